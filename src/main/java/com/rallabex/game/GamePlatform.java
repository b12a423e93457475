package com.rallabex.game;

import android.app.Activity;

/**
 * The channel platform that Client talks to. This build's platform is CaoHua, so getInstance
 * gives the GamePlatformCaohua instance.
 */
public class GamePlatform 
{
	public static GamePlatform getInstance()
	{
		return GamePlatformCaohua.getInstance();
	}
	
	public void Init(Activity activity)
	{
	}
	
	public void onPause()
	{
	}
	
	public void onResume()
	{
	}
	
	public void Release()
	{
	}
	
	/**
	 * True when the platform's SDK handles the back key itself.
	 */
	public boolean isSdkProcess_KeyBack()
	{
		return false;
	}
}
