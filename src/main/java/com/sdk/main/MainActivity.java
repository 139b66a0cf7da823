/*
 * Demo activity for the SDK. onCreate sets a full-screen, no-title window that keeps the screen
 * on, binds seven buttons to one click handler and starts the SDK singleton with init and logout
 * callbacks. onClick maps each button id to one SDK call: login, logout, user center, payment, or
 * one of three user-info uploads. The lifecycle methods, activity results and the back key are all
 * passed to the same sdk instance. Login success writes uid, and a later payment reads it.
 */
package com.sdk.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.deepsea.login.LoginResult;
import com.deepsea.sdk.SDKEntry;
import com.deepsea.sdk.callback.ExitCallback;
import com.deepsea.sdk.callback.InitCallback;
import com.deepsea.sdk.callback.LoginCallback;
import com.deepsea.sdk.callback.LogoutCallback;
import com.deepsea.sdk.callback.PayCallback;
import com.srdjb.yg008.R;

import java.util.HashMap;

public class MainActivity extends Activity implements View.OnClickListener
{
	/**
	 * Set once in onCreate; every click handler and lifecycle override uses it, so all of them
	 * rely on onCreate having run first.
	 */
	private SDKEntry sdk;
	private Button login_btn;
	private Button upload_btn;
	private Button pay_btn;
	private Button logOut;
	private Button userCenter;
	private Button enter_game;
	private Button upgrade_btn;

	/**
	 * Starts at "10086" and is replaced only when login reports code 0; payment sends whatever
	 * value is current.
	 */
	private String uid = "10086";
	/**
	 * Nothing here assigns uname, so payment always sends an empty string for it.
	 */
	private String uname = "";

	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android needs requestWindowFeature before setContentView adds content; calling it
		// afterwards throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// Field names do not match the ids they are bound to. onClick switches on ids, so the id
		// decides the action: the button in upload_btn (id pay_btn) does the 101 upload, and the
		// one in pay_btn (id tv_agree) pays.
		login_btn = findViewById(R.id.rl_register_agree);
		upload_btn = findViewById(R.id.pay_btn);
		pay_btn = findViewById(R.id.tv_agree);
		logOut = findViewById(R.id.second);
		userCenter = findViewById(R.id.rg_user_list);
		enter_game = findViewById(R.id.find_pwd_confirm_btn);
		upgrade_btn = findViewById(R.id.nto_sh_update_progress_view);
		upgrade_btn.setOnClickListener(this);
		enter_game.setOnClickListener(this);
		login_btn.setOnClickListener(this);
		upload_btn.setOnClickListener(this);
		pay_btn.setOnClickListener(this);
		logOut.setOnClickListener(this);
		userCenter.setOnClickListener(this);

		// 初始化sdk
		sdk = SDKEntry.getSdkInstance();
		// All three init callbacks are empty, so this screen never reacts to the init result.
		// sdkOnCreate runs right after initSdk returns.
		sdk.initSdk(this, true, new InitCallback()
		{

			@Override
			public void onInitFailed(int code, String msg)
			{
			}

			@Override
			public void onInitError(String error)
			{
			}

			@Override
			public void onInitSuccess(int code, String msg)
			{
			}
		}, true);

		sdk.sdkOnCreate(this);
		sdk.setSDKLogoutListener(this, new LogoutCallback()
		{

			@Override
			public void onLogoutFailed()
			{

			}

			@Override
			public void onLogoutSuccess()
			{

			}
		});
	}

	@Override
	public void onClick(View view)
	{
		// Each case matches one id registered in onCreate. Any other id falls to default and does
		// nothing.
		switch (view.getId())
		{
			case R.id.nto_sh_update_progress_view:
				// The three upload cases differ only in the first argument (101, 102 or 103) and
				// the last one. Case 101 uses the current time for the last argument; 102 and 103
				// use fixed strings.
				sdk.uploadUserInfo(103, this, "11", "深海游戏", "1", "1", "10", "1", "1", "1010101010000");
				break;
			case R.id.rl_register_agree:
				// 登录验证
				sdk.login(this, new LoginCallback()
				{

					@Override
					public void onLoginSuccess(int code, LoginResult loginResult)
					{
						// A success callback with any code other than 0 leaves uid unchanged and
						// shows no toast.
						if (code == 0)
						{
							uid = loginResult.getUid();
							Toast.makeText(MainActivity.this, "LoginSuccessed:uid=" + uid, Toast.LENGTH_LONG).show();
						}
					}

					@Override
					public void onLoginFailed(int code, String msg)
					{
						Toast.makeText(MainActivity.this, "LoginFailed:msg=" + msg, Toast.LENGTH_LONG).show();
					}

					@Override
					public void onLoginError(String msg)
					{
						Toast.makeText(MainActivity.this, "LoginError:msg=" + msg, Toast.LENGTH_LONG).show();
					}
				});
				break;
			case R.id.second:
				sdk.logOut();
				break;
			case R.id.pay_btn:
				//角色上报
				sdk.uploadUserInfo(101, this, "11", "深海游戏", "1", "1", "10", "1", "1", "" + System.currentTimeMillis());
				break;
			case R.id.tv_agree:
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("uid", uid);
				map.put("uname", uname);
				map.put("role_id", "11");
				map.put("role_name", "solo");
				map.put("role_level", "1");
				map.put("server_id", "1");
				map.put("server_name", "1");
				// game_no is built from the current time in milliseconds, so clicks made at
				// different times send different values.
				map.put("game_no", "" + System.currentTimeMillis());
				map.put("pay_money", "1");
				map.put("order_desc", "111");
				map.put("order_name", "111");
				map.put("product_name", "钻石");
				map.put("productId", "gtest_pay_01");
				map.put("ext", "111");
				// Only success gives feedback; failure and error are ignored.
				sdk.pay(map, new PayCallback()
				{
					@Override
					public void onPaySuccess(int code, String msg)
					{
						Toast.makeText(MainActivity.this, "code=" + code + ",msg=" + msg, Toast.LENGTH_LONG).show();
					}

					@Override
					public void onPayFailed(int code, String msg)
					{

					}

					@Override
					public void onPayError(String msg)
					{

					}
				}, this);
				break;
			case R.id.rg_user_list:
				sdk.showUserCenter(this);
				break;
			case R.id.find_pwd_confirm_btn:
				sdk.uploadUserInfo(102, this, "11", "深海游戏", "1", "1", "10", "1", "1", "1010101001000");
				break;
			default:
				break;
		}
	}

	@Override
	protected void onStart()
	{
		// The SDK is notified before super in onStart, onStop and onDestroy, but after super in
		// onPause.
		sdk.sdkOnStart(this);
		super.onStart();
	}

	@Override
	protected void onStop()
	{

		sdk.sdkOnStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{

		sdk.sdkOnDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{

		super.onPause();
		sdk.sdkOnPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, whatever its requestCode, goes to the SDK after the framework has handled
		// it.
		sdk.handleResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed is never called, so Back alone does not finish the activity. The
		// process ends through System.exit(0) only when the SDK reports needExit as true.
		this.sdk.exitGame(this, new ExitCallback()
		{
			@Override
			public void onExit(boolean needExit)
			{
				if (needExit)
				{
					System.exit(0);
				}
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		// Only delegates to the framework, so a configuration change gets default handling here.
		super.onConfigurationChanged(newConfig);
	}

}
