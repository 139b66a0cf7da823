// Stand-in for a game SDK callback.
package com.deepsea.sdk.callback;

import com.deepsea.login.LoginResult;

public interface LoginCallback
{
	void onLoginSuccess(int code, LoginResult loginResult);

	void onLoginFailed(int code, String msg);

	void onLoginError(String msg);
}
