/*
 * Binds the game to the CaoHua channel: Init registers this object as the SDK layer's logout
 * callback and then initialises the layer with a new SCaoHuaSDK. Release and doSdkLogoutAccount
 * forward to that layer, and a logout reported back through UserControl logs the user and restarts
 * the app.
 */
package com.rallabex.game;

import android.app.Activity;

import com.ch.chsdk.biz.control.UserControl;
import com.ch.chsdk.core.CHSDKInstace;
import com.ch.chsdk.sources.SCaoHuaSDK;

/**
 * The CaoHua platform: drives SCaoHuaSDK through the SDK layer and restarts the game when the
 * account logs out.
 */
public class GamePlatformCaohua extends GamePlatform implements UserControl.UserCallBack
{
	static GamePlatformCaohua instance=null;
	
	public static GamePlatformCaohua getInstance()
	{
		if (instance==null)
		{
			instance= new GamePlatformCaohua();
		}
		return instance;
	}
	
	@Override
	public void Init(Activity activity)
	{
		// Registered before CH_SDKInit so that a logout raised by the source already finds this
		// object.
		UserControl.callBack = this;
		CHSDKInstace.CH_SDKInit(activity, new SCaoHuaSDK());
	}
	
	@Override
	public void Release()
	{
		CHSDKInstace.CH_SDKDestroy();
	}
	
	public void doSdkLogoutAccount()
	{
		CHSDKInstace.CH_UserLogout();
	}
	
	@Override
	public void Logout(String UserID, String UserName)
	{
		PublicFunc.Log("GamePlatformCaohua Logout", UserID + " " + UserName);
		PublicFunc.getInstance().restartApp();
	}
}
