package com.ch.chsdk.biz.control;

import com.ch.chsdk.core.CHSDKInstace;

/**
 * Keeps the signed-in user in the SDK layer and tells the game, through callBack, of a logout.
 */
public class UserControl {
	public static UserCallBack callBack;

	public interface UserCallBack {
		void Logout(String UserID, String UserName);
	}

	public static void Login(String UserID, String UserName, String Token) {
		CHSDKInstace.uEntity.UserID = UserID;
		CHSDKInstace.uEntity.UserName = UserName;
	}
}
