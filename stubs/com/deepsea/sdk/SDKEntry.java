// Stand-in for the game SDK (sign-in and billing): logs each call under "SDKEntry" and answers locally.
package com.deepsea.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.EditText;

import com.deepsea.login.LoginResult;
import com.deepsea.sdk.callback.ExitCallback;
import com.deepsea.sdk.callback.InitCallback;
import com.deepsea.sdk.callback.LoginCallback;
import com.deepsea.sdk.callback.LogoutCallback;
import com.deepsea.sdk.callback.PayCallback;

import java.util.Arrays;
import java.util.HashMap;

public class SDKEntry
{
	private static final SDKEntry instance = new SDKEntry();
	private static boolean paid;
	private String account;
	private LogoutCallback logoutCallback;

	public static SDKEntry getSdkInstance()
	{
		return instance;
	}

	/** For tests only: whether pay answers paid. */
	public static void setPaid(boolean isPaid)
	{
		paid = isPaid;
	}

	private static void log(String method, Object... values)
	{
		Log.i("SDKEntry", method + " " + Arrays.toString(values));
	}

	public void initSdk(Activity activity, boolean first, InitCallback callback, boolean last)
	{
		log("initSdk", first, last);
		callback.onInitSuccess(0, "init");
	}

	public void sdkOnCreate(Activity activity)
	{
		log("sdkOnCreate");
	}

	public void sdkOnStart(Activity activity)
	{
		log("sdkOnStart");
	}

	public void sdkOnPause(Activity activity)
	{
		log("sdkOnPause");
	}

	public void sdkOnStop(Activity activity)
	{
		log("sdkOnStop");
	}

	public void sdkOnDestroy(Activity activity)
	{
		log("sdkOnDestroy");
	}

	public void handleResult(int requestCode, int resultCode, Intent data)
	{
		log("handleResult", requestCode, resultCode, data);
	}

	public void login(Activity activity, final LoginCallback callback)
	{
		log("login");
		final EditText id = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle("Account id").setView(id).setPositiveButton("Login", (dialog, which) ->
		{
			String uid = id.getText().toString().trim();
			if (uid.isEmpty())
			{
				callback.onLoginFailed(1, "account id is empty");
				return;
			}
			account = uid;
			callback.onLoginSuccess(0, new LoginResult(uid));
		}).show();
	}

	public void setSDKLogoutListener(Activity activity, LogoutCallback callback)
	{
		log("setSDKLogoutListener");
		logoutCallback = callback;
	}

	public void logOut()
	{
		log("logOut", account);
		if (account == null)
		{
			logoutCallback.onLogoutFailed();
			return;
		}
		account = null;
		logoutCallback.onLogoutSuccess();
	}

	public void pay(HashMap<String, Object> order, PayCallback callback, Activity activity)
	{
		log("pay", order);
		if (paid)
		{
			callback.onPaySuccess(0, "paid " + order.get("game_no"));
		}
		else
		{
			callback.onPayFailed(1, "unpaid");
		}
	}

	public void uploadUserInfo(int type, Activity activity, String... values)
	{
		log("uploadUserInfo " + type, (Object[]) values);
	}

	public void showUserCenter(Activity activity)
	{
		log("showUserCenter", account);
	}

	public void exitGame(Activity activity, final ExitCallback callback)
	{
		log("exitGame");
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> callback.onExit(true))
				.setNegativeButton("Cancel", (dialog, which) -> callback.onExit(false)).show();
	}
}
