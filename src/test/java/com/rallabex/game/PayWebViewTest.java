/*
 * Opens PayWebView on a url extra while the game runs and checks the page loads inside the WebView
 * with a spinner, bad certificates are refused, and each way of leaving finishes the activity and
 * clears PublicFunc.isPaying. The WebViewClient, WebChromeClient and the JavaScript bridge named
 * android are taken from the WebView's shadow and called directly, as the page or the engine
 * would.
 */
package com.rallabex.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class PayWebViewTest {
	private static final String URL = "https://pay.example/order";

	private PayWebView open() throws Exception {
		StartApp.start(); // the game is running, its native library loaded, when it opens a pay page
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayWebView.class).putExtra("url", URL);
		// setup runs the activity through create, start and resume, so the WebView has loaded the
		// url before the tests look at it.
		return Robolectric.buildActivity(PayWebView.class, intent).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loadsPageInsideWithSpinnerAndRefusesBadCertificates() throws Exception {
		PayWebView pay = open();
		WebView web = pay.m_webView;
		ShadowWebView shadow = shadowOf(web);
		assertEquals(URL, shadow.getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// isPaying is set while the pay page is open; each closing path below clears it.
		assertTrue(PublicFunc.isPaying);

		WebViewClient client = shadow.getWebViewClient();
		client.onPageFinished(web, URL);
		idle();
		// Returning true keeps the link inside this WebView, which then loads it itself and shows
		// the spinner.
		assertTrue(client.shouldOverrideUrlLoading(web, URL + "/next"));
		idle();
		assertEquals(URL + "/next", shadow.getLastLoadedUrl());
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertTrue(spinner.isShowing());
		client.onPageFinished(web, URL + "/next");
		idle();
		// Finishing the second page hides the spinner that the new load showed.
		assertFalse(spinner.isShowing());

		// A one-element array, since the anonymous handler can only change a captured effectively
		// final variable through its contents.
		boolean[] cancelled = {false};
		client.onReceivedSslError(web, new SslErrorHandler() {
			@Override
			public void cancel() {
				cancelled[0] = true;
			}
		}, null);
		// cancel being called means the page with a bad certificate is not loaded.
		assertTrue(cancelled[0]);
	}

	@Test
	public void pageCancelReportsAndCloses() throws Exception {
		PayWebView pay = open();
		// The bridge is the object registered under the name android, which page scripts call.
		Object bridge = shadowOf(pay.m_webView).getJavascriptInterface("android");
		Method js = bridge.getClass().getMethod("js", String.class);
		assertTrue(js.isAnnotationPresent(JavascriptInterface.class)); // else a page never reaches it
		// Lets reflection call the method even when the bridge's class is not public.
		js.setAccessible(true);
		js.invoke(bridge, "PAY_CANCEL");
		idle();
		assertTrue(pay.isFinishing());
		assertFalse(PublicFunc.isPaying);
	}

	@Test
	public void windowCloseCloses() throws Exception {
		PayWebView pay = open();
		// A page closing its own window finishes the activity like a cancel does.
		shadowOf(pay.m_webView).getWebChromeClient().onCloseWindow(pay.m_webView);
		idle();
		assertTrue(pay.isFinishing());
		assertFalse(PublicFunc.isPaying);
	}

	@Test
	public void backAsksOkClosesCancelStays() throws Exception {
		PayWebView pay = open();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Back is consumed and a confirm dialog is shown instead of closing at once.
		assertTrue(pay.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(pay.isFinishing());
		// Cancelling leaves the page open and the payment still running.
		assertTrue(PublicFunc.isPaying);

		pay.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(pay.isFinishing());
		assertFalse(PublicFunc.isPaying);
	}
}
