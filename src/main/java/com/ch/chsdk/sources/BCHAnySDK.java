package com.ch.chsdk.sources;

/**
 * A channel SDK source: the hooks through which com.ch.chsdk.core.CHSDKInstace drives one
 * channel's vendor SDK.
 */
public abstract class BCHAnySDK {
	public abstract void sdkInit();
	public abstract void sdkLogin();
	public abstract void sdkEnterGame(int Level);
	public abstract void sdkUpLevel(int Level);
	public abstract void sdkPay(String OutPayNo, int ProductID, String ProductName, int Money, int GMoney);
	public abstract void sdkLogout();
	public abstract void sdkPause();
	public abstract void sdkStop();
	public abstract void sdkResume();
	public abstract void sdkDestroy();
}
