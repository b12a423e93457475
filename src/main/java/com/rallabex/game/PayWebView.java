/*
 * Activity that shows a payment page in a WebView, loaded from the "url" extra of its intent. UI
 * changes go through one Handler: callers post a Message whose Bundle holds a "msgId", and the
 * handler either closes the page or shows or hides the loading spinner. The page can end the
 * payment by calling the "android" JavaScript bridge, which reports PAY_CANCEL to native code and
 * closes the activity. Back asks for confirmation first. PublicFunc.isPaying is set while this
 * activity is open and cleared in removeWebView.
 */
package com.rallabex.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.ch.chsdk.djssg.caohua.R;

public class PayWebView extends Activity{
	WebView m_webView=null;
	FrameLayout m_webLayout=null; 
	/**
	 * Message ids stored under the "msgId" Bundle key, not in Message.what.
	 */
	private static final int HANDLER_REMOVE_CHARGE_WEBVIEW = 1;
	private static final int HANDLER_SHOW_LOADINGVIEW = 2;
	private Handler m_pHandler=null;
	/**
	 * Both are static, so the spinner and its shown flag are shared by all instances of this
	 * activity.
	 */
	private static ProgressDialog mSpinner=null;
	private static boolean m_bShowLoading=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PublicFunc.isPaying=true;
		// Hides PublicFunc's own spinner so that only this activity's spinner is visible.
		PublicFunc.getInstance().showDial(false,"");
		m_webLayout = new FrameLayout(this);
		addContentView(m_webLayout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
		
		mSpinner = new ProgressDialog(this);
		mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mSpinner.setMessage("Loading...");
		//1、实例Handler
		setSDKHandler();
		showLoadingMsg(true);
		String url=this.getIntent().getStringExtra("url");
		openWebview(url);
	}
	
	public void removeWebviewMsg()
	{
		//2、在外面创建Message对象
		Message msg = m_pHandler.obtainMessage();
		//3、写要传递的数据
		Bundle b = new Bundle();
		b.putInt("msgId", HANDLER_REMOVE_CHARGE_WEBVIEW);
		msg.setData(b);
		//4、把数据发给Handler
		m_pHandler.sendMessage(msg);
	}
	
	public void showLoadingMsg(boolean bShow)
	{
		//2、在外面创建Message对象
		Message msg = m_pHandler.obtainMessage();
		//3、写要传递的数据
		Bundle b = new Bundle();
		b.putInt("msgId", HANDLER_SHOW_LOADINGVIEW);
		b.putBoolean("type", bShow);
		msg.setData(b);
		//4、把数据发给Handler
		m_pHandler.sendMessage(msg);
	}
	
	@SuppressLint("HandlerLeak")
	public void setSDKHandler()
	{
		
		// Created with no Looper argument, so it is bound to the thread running onCreate, the main
		// thread; messages are handled there one by one, in the order they were sent.
		m_pHandler = new Handler() {  
			@SuppressLint("HandlerLeak")
			@Override  
		   	public void handleMessage(Message m) { 
		        //6、取出Bundle
				int msgId = m.getData().getInt("msgId");
				switch(msgId)
				{
				case HANDLER_REMOVE_CHARGE_WEBVIEW:
				{
					removeWebView();
				}break;
				case HANDLER_SHOW_LOADINGVIEW:
				{
					boolean bShow = m.getData().getBoolean("type");
					showLoading(bShow);
				}break;
				// Any other id is ignored.
				default:
				{
					
				}
				}
		    } 
		};
	}
	
	public void openWebview(String strUrl){
		// Called from onCreate on the UI thread, so runOnUiThread runs this block at once instead
		// of queueing it.
		runOnUiThread(new Runnable()
		{
			@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
			@Override
			public void run()
			{
				m_webView = new WebView(PayWebView.this);
				m_webView.getSettings().setJavaScriptEnabled(true);
				m_webView.getSettings().setSupportZoom(false);
				m_webView.getSettings().setBuiltInZoomControls(false);
				m_webView.loadUrl(strUrl);
				m_webView.requestFocus();
				// Exposed to page script as window.android. Any call to js reports a cancel
				// whatever its argument; closing goes through the handler because bridge methods
				// are not called on the main thread.
				m_webView.addJavascriptInterface(new Object() {
	                @JavascriptInterface
	                public void js(String action) {
	                	NativeFunc.nativeOnPayResult(PublicFunc.PAY_CANCEL);
	                	removeWebviewMsg();
			        }
			    }, "android");
			    
				WebViewClient pWebViewClient = new WebViewClient()
				{
					// Each navigation shows the spinner and loads the new URL in this same
					// WebView; returning true stops the default handling.
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url)
					{
						showLoadingMsg(true);
						view.loadUrl(url);
						return true;
					}
					
					@Override   
					public void onPageFinished(WebView view, String url) {  
						
						showLoadingMsg(false);
					}
					
					// Cancelling the handler stops loading any page whose certificate fails.
					@Override
					public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {   
						// Refuse pages with invalid certificates
						handler.cancel();
					}   
				};
				
				// A window.close from the page closes the activity without reporting a pay result.
				WebChromeClient webChromeClient = new WebChromeClient(){
					@Override
					public void onCloseWindow(WebView window) {
						removeWebviewMsg();
					}
				};
				
				m_webView.setWebViewClient(pWebViewClient);
				m_webView.setWebChromeClient(webChromeClient);
				m_webLayout.addView(m_webView);
			}
		});
	}
	
	public void removeWebView()
	{
		// The spinner is dismissed before finish so it does not outlive the activity, and the
		// shared flag is cleared so that the next pay page shows its spinner.
		if(mSpinner != null)mSpinner.dismiss();
		m_bShowLoading=false;
		finish();
		PublicFunc.isPaying=false;
	}
	
	public void showLoading(boolean show){
		// Example: showLoading(true) twice shows the spinner once, because the second call sees
		// the flag already set. hide keeps the dialog so it can be shown again.
		if(show && !m_bShowLoading){
			mSpinner.show();
			m_bShowLoading=true;
		}else if(!show && mSpinner != null && m_bShowLoading){
			mSpinner.hide();
			m_bShowLoading=false;
		}
	}
	
	
	public void AlertDialog()
	{
		new AlertDialog.Builder(PayWebView.this)
		.setMessage(getString(R.string.AlertMsg))
		.setPositiveButton(getString(R.string.AlertOk),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						// OK reports a cancelled payment to native code before closing.
						NativeFunc.nativeOnPayResult(PublicFunc.PAY_CANCEL);
						removeWebView();
					}
				}
				)
		.setNegativeButton(getString(R.string.AlertCancel),
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(	DialogInterface dialog,	int which) {
					dialog.cancel();
					}
				}).show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog();
			// Returning true consumes Back, so the page never closes without the confirmation.
			return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
}
