/*
 * Cocos2d-x game activity that loads the native game library and, in onCreate, initialises
 * PublicFunc and GamePlatform. Pause, stop, resume and destroy are forwarded to CHSDKInstace and
 * GamePlatform. Back is handed to the platform first and otherwise needs a second press within two
 * seconds before it logs out through the Caohua platform.
 */
package com.rallabex.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.ch.chsdk.core.CHSDKInstace;
import com.ch.chsdk.djssg.caohua.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class Client extends Cocos2dxActivity{

	private long mkeyTime=0;
	static {
		// Runs when the class is initialised, so the native code is loaded before any activity
		// instance is created.
		System.loadLibrary("game_shared");
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PublicFunc.Log("MNSdkInit finish!!!", "enter Game!!!!");
		MNSdkInit();
		// 保持屏幕常亮
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		
	}
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {		
		super.onPause();
		CHSDKInstace.CH_SDKPause();
		GamePlatform.getInstance().onPause();
	}
	@Override
	protected void onStop() {	
		super.onStop();
		CHSDKInstace.CH_SDKStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CHSDKInstace.CH_SDKResume();
		GamePlatform.getInstance().onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroy sends the same stop call as onStop, then releases GamePlatform.
		CHSDKInstace.CH_SDKStop();
		GamePlatform.getInstance().Release();
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Asks for an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
	
	public void MNSdkInit()
	{
		
		PublicFunc.Log("MNSdkInit finish!!!", "enter Game!!!!");

		// PublicFunc is given the context before GamePlatform is initialised, so its spinner
		// already exists by then.
		PublicFunc.getInstance().Init(getContext());
		GamePlatform.getInstance().Init(this);
	
	}
	
	/**
	 * OK closes the activity with finish; Cancel only closes the dialog.
	 */
	public void AlertDialog()
	{
		new AlertDialog.Builder(Client.this)
		.setMessage(getString(R.string.AlertMsg))
		.setPositiveButton(getString(R.string.AlertOk),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.dismiss();
						finish();
					}
				}
				)
		.setNegativeButton(getString(R.string.AlertCancel),
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(
						DialogInterface dialog,
						int which) {
						dialog.cancel();
					}
				}).show();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (GamePlatform.getInstance().isSdkProcess_KeyBack()) //其他平台处理
			{
				//不做处理
			}
			else                                   
			{
			    // Example: mkeyTime starts at 0, so a press at 10000 ms is more than 2000 ms
			    // later; it is stored and the toast appears. A press at 11500 ms is 1500 ms later,
			    // so the logout call runs.
			    if ((System.currentTimeMillis() - mkeyTime) > 2000) {  
			       	mkeyTime = System.currentTimeMillis();  
			       	Toast.makeText(this, R.string.double_click_exit_game, Toast.LENGTH_LONG).show();  
			    } else {
					//调用SDK本身的弹窗
			    	GamePlatformCaohua.getInstance().doSdkLogoutAccount();
				}
			}
			// Back never reaches super.onKeyDown, so the activity's own Back handling is skipped
			// on every path.
			return false;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
}
