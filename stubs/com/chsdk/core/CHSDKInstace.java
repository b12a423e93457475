/*
 * Stand-in for the CaoHua vendor SDK, a sign-in and billing service that is not rebuilt here.
 * Login signs in a new local account, pay answers unpaid, and the rest print what they get.
 */
package com.chsdk.core;

import android.content.Context;

import com.chsdk.callback.HttpDataCallBack;
import com.chsdk.callback.UserLoginCallBack;
import com.chsdk.callback.UserPayCallBack;
import com.chsdk.entity.UserEntity;

import java.util.UUID;

public class CHSDKInstace {
	public static UserEntity uEntity;
	private static Context context;
	private static long lastUserID;

	public static void CH_SDKInit(Context ctx) {
		context = ctx;
		System.out.println("CaoHua stand-in: init for " + ctx.getPackageName());
	}

	public static void CH_UserRegLoginPanel(UserLoginCallBack callBack, boolean autoLogin) {
		if (context == null) {
			callBack.Fail("SDK not initialised");
			return;
		}
		long userID = ++lastUserID;
		uEntity = new UserEntity();
		uEntity.UserName = "player" + userID;
		callBack.Success(userID, UUID.randomUUID().toString());
	}

	public static void CH_UserLogout() {
		System.out.println("CaoHua stand-in: logout " + (uEntity == null ? "" : uEntity.UserName));
		uEntity = null;
	}

	public static void CH_EnterGame(int ServerNo, String ServerName, String RoleID, String RoleName, HttpDataCallBack callBack) {
		System.out.println("CaoHua stand-in: enter game server " + ServerNo + " " + ServerName + " role " + RoleID + " " + RoleName);
	}

	public static void CH_UserUpLevel(int ServerNo, String RoleName, int Level, HttpDataCallBack callBack) {
		System.out.println("CaoHua stand-in: level up server " + ServerNo + " role " + RoleName + " level " + Level);
	}

	public static void CH_PayActionPanel(String OutPayNo, int ServerNo, int Money, int GMoney, String GMName, UserPayCallBack callBack) {
		System.out.println("CaoHua stand-in: pay order " + OutPayNo + " server " + ServerNo + " money " + Money + " game money " + GMoney + " " + GMName + ": unpaid");
	}
}
