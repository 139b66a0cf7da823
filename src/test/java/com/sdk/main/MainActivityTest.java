/*
 * Robolectric tests that drive MainActivity through its views and dialogs and check the results in
 * two places: the lines the SDKEntry stub logs under the tag "SDKEntry", and the latest toast. The
 * field initializers give each test a freshly set-up activity. The SDK object and its paid flag
 * are static, so the @After method resets them.
 */
package com.sdk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.deepsea.sdk.SDKEntry;
import com.srdjb.yg008.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * setup() takes the activity through create, start and resume, so every test begins with a
	 * resumed activity.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();

	/**
	 * The static singleton keeps its signed-in account and paid flag across tests, so both are
	 * cleared here so that no test depends on another.
	 */
	@After
	public void signOut()
	{
		SDKEntry.setPaid(false);
		SDKEntry.getSdkInstance().logOut();
	}

	private String sdkLog()
	{
		// Messages are joined in logging order, one per line, so tests can match call sequences
		// with a regex.
		return ShadowLog.getLogsForTag("SDKEntry").stream().map(item -> item.msg).collect(Collectors.joining("\n"));
	}

	private void click(int id)
	{
		activity.findViewById(id).performClick();
	}

	private void clickDialog(int button)
	{
		// The button listener and the dismissal arrive through the main looper, so idling it runs
		// them before the caller asserts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void login(String id)
	{
		click(R.id.rl_register_agree);
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(id);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void startsAndForwardsLifecycleToSdk()
	{
		assertTrue(activity.findViewById(R.id.nto_sh_update_progress_view).isShown());
		activity.startActivityForResult(new Intent("pick"), 7);
		shadowOf(activity).receiveResult(new Intent("pick"), Activity.RESULT_OK, null);
		controller.pause().stop().destroy();
		// "(?s)" lets ".*" span lines, so only the order of the calls is checked; RESULT_OK is -1
		// and the result data is null, giving "[7, -1, null]".
		assertTrue(sdkLog().matches("(?s)initSdk.*sdkOnCreate.*sdkOnStart.*handleResult \\[7, -1, null].*sdkOnPause.*sdkOnStop.*sdkOnDestroy.*"));
	}

	@Test
	public void loginUidIsSentWithPay()
	{
		login("42");
		assertEquals("LoginSuccessed:uid=42", ShadowToast.getTextOfLatestToast());
		SDKEntry.setPaid(true);
		click(R.id.tv_agree);
		assertTrue(sdkLog().contains("uid=42"));
		// With paid set, the stub answers onPaySuccess with code 0.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("code=0,msg="));
	}

	@Test
	public void blankLoginFailsAndPayKeepsDefaultUid()
	{
		// A single space trims to empty, which the stub reports as a login failure.
		login(" ");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("LoginFailed:msg="));
		click(R.id.tv_agree);
		// With no successful login, the pay order is expected to carry uid=10086.
		assertTrue(sdkLog().contains("uid=10086"));
	}

	@Test
	public void roleReportsSendTheirTypes()
	{
		click(R.id.pay_btn);
		click(R.id.find_pwd_confirm_btn);
		click(R.id.nto_sh_update_progress_view);
		// "[^\n]*" keeps each match within one log line and "\n" makes the three reports
		// consecutive; types 101, 102 and 103 follow the click order, and the first report ends in
		// a 13-digit value.
		assertTrue(sdkLog().matches("(?s).*uploadUserInfo 101 \\[[^\n]*, \\d{13}]\nuploadUserInfo 102 [^\n]*1010101001000]\nuploadUserInfo 103 [^\n]*1010101010000]"));
	}

	@Test
	public void logOutEndsTheAccount()
	{
		login("42");
		click(R.id.rg_user_list);
		click(R.id.second);
		click(R.id.rg_user_list);
		// After logOut the stub's account is null, so the second user-centre call logs [null].
		assertTrue(sdkLog().endsWith("showUserCenter [42]\nlogOut [42]\nshowUserCenter [null]"));
	}

	@Test
	public void backShowsExitDialogAndCancelKeepsRunning()
	{
		activity.onBackPressed();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		clickDialog(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(activity.isFinishing());
	}
}
