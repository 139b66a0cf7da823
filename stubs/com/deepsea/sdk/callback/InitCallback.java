// Stand-in for a game SDK callback.
package com.deepsea.sdk.callback;

public interface InitCallback
{
	void onInitFailed(int code, String msg);

	void onInitError(String error);

	void onInitSuccess(int code, String msg);
}
