// Stand-in for a game SDK callback.
package com.deepsea.sdk.callback;

public interface LogoutCallback
{
	void onLogoutFailed();

	void onLogoutSuccess();
}
