/*
 * Checks the shared PublicFunc helpers on a started Client: showDial shows and hides a spinner,
 * checkNetwork warns with an alert while no network is active, and restartApp starts the launch
 * activity again. The network is cut by setting the shadow ConnectivityManager's active network to
 * null, which APNUtil reads as not connected.
 */
package com.rallabex.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ch.chsdk.djssg.caohua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PublicFuncTest {
	@Test
	public void showDialShowsAndHidesSpinner() throws Exception {
		StartApp.start();
		// An empty message still shows the spinner; the same call with false hides that dialog.
		PublicFunc.getInstance().showDial(true, "");
		Dialog spinner = ShadowDialog.getLatestDialog();
		assertTrue(spinner.isShowing());
		PublicFunc.getInstance().showDial(false, "");
		assertFalse(spinner.isShowing());
	}

	@Test
	public void checkNetworkWarnsWhileDisconnected() throws Exception {
		Client client = (Client) StartApp.start().get();
		// Robolectric's default network counts as connected, so no warning appears.
		assertTrue(PublicFunc.getInstance().checkNetwork());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		ConnectivityManager cm = (ConnectivityManager) client.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, isNetworkAvailable sees null and answers false.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(PublicFunc.getInstance().checkNetwork());
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(client.getString(R.string.NetWorkTitle), shadowOf(warning).getMessage().toString());
		warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After the negative button the warning is shown again as a new dialog while the network
		// stays down.
		assertNotSame(warning, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void restartAppStartsLaunchIntentOnTop() throws Exception {
		Client client = (Client) StartApp.start().get();
		PublicFunc.getInstance().restartApp();
		Intent restart = shadowOf(client).getNextStartedActivity();
		assertEquals(client.getPackageManager().getLaunchIntentForPackage(client.getPackageName()).getComponent(), restart.getComponent());
		// The mask lets the intent carry other flags as long as both of these are set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP,
				restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
}
