/*
 * Singleton holding payment and login result codes, a loading spinner tied to the context given in
 * Init, debug logging, a network check dialog and an app restart. isPaying is a static flag that
 * PayWebView sets while its payment page is open.
 */
package com.rallabex.game;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.Window;

import com.ch.chsdk.djssg.caohua.R;

public class PublicFunc 
{
	/**
	 * Pay and login results share the same scheme: 1 success, 0 error, -1 cancel.
	 */
	public static final int PAY_SUCCESS = 1;	//支付
	public static final int PAY_ERROR = 0;
	public static final int PAY_CANCEL = -1;
	
	public static final int LOGIN_SUCCESS = 1;	//登录
	public static final int LOGIN_ERROR = 0;
	public static final int LOGIN_CANCEL = -1;
	
	static PublicFunc instance=null;	
	private static boolean m_bShowLoading=false;
	static boolean debugMode=true;
	public static boolean isPaying=false;
	private ProgressDialog mSpinner=null;
	private Context mCtx = null;   
	
	/**
	 * Created on the first call; every later call returns the same object.
	 */
	public static PublicFunc getInstance()
	{
		
		if (instance==null)
		{
			instance= new PublicFunc();
		}
		return instance;
	}
	/**
	 * Until this runs, mSpinner and mCtx are null, so showDial shows nothing and restartApp does
	 * nothing.
	 */
	public void Init(Context ctx)
	{
		mCtx = ctx;
		mSpinner = new ProgressDialog( ctx);
		mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSpinner.setMessage("Loading...");		
	}
	public  void showDial(boolean bShow,String msg)
	{
		// The message is replaced on every show request, but show is called only when the spinner
		// is not already marked as shown.
		if(bShow){
			if(mSpinner != null) mSpinner.setMessage(msg);
			if(!m_bShowLoading){
				if(mSpinner != null) mSpinner.show();
				m_bShowLoading=true;
			}
		}else if(mSpinner != null && m_bShowLoading){			
				mSpinner.hide();	
				m_bShowLoading=false;			
		}
	}
	
	public static void Log(String tag,String msg){
		// debugMode starts as true, so messages are sent to Logcat unless it is changed.
		if(debugMode)
		{
			Log.d(tag, msg);
		}
	}
	
	public boolean checkNetwork()
	{
		boolean isNetAvail = APNUtil.isNetworkAvailable(mCtx);
		if(!isNetAvail)
		{
			AlertDialog.Builder ab = new AlertDialog.Builder(mCtx);
			ab.setMessage(R.string.NetWorkTitle);
			// Pressing the button runs the check again, so the dialog comes back for as long as
			// the network is down.
			ab.setNegativeButton( R.string.Exit, new DialogInterface.OnClickListener() {	
					@Override
					public void onClick(DialogInterface dialog, int which) {										
						checkNetwork();						
					}
				});			
			ab.show();
		}
		// Returns the state at the time of the call, before the user has touched the dialog.
		return isNetAvail;
	}
	
	public void restartApp()
	{	
		if (mCtx != null)
		{
			PublicFunc.Log("PublicFunc restartApp","restart ing ........");
			Intent intent = 
				mCtx.getPackageManager().getLaunchIntentForPackage(mCtx.getPackageName());  
			// NEW_TASK lets a non-activity context start the launcher activity; CLEAR_TOP clears
			// activities above an existing instance of it.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mCtx.startActivity(intent); 
		}
	}
}
