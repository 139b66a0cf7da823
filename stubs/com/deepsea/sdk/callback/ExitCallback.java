// Stand-in for a game SDK callback.
package com.deepsea.sdk.callback;

public interface ExitCallback
{
	void onExit(boolean needExit);
}
