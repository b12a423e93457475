/* Stand-in for the CaoHua vendor SDK's login callback. */
package com.chsdk.callback;

public interface UserLoginCallBack {
	void Success(long UserID, String Token);

	void Fail(String info);

	void Canel();
}
