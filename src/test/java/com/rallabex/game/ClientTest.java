/*
 * Starts the app as a launcher would and checks through Robolectric shadows what Client does: its
 * engine view and screen-on flag, the SDK layer's set-up, the lifecycle hooks it forwards, the
 * double back press that logs out and restarts, and its exit dialog. System.out is captured around
 * each test because the SDK sources and the vendor SDK report their calls by printing, so
 * assertions read that text.
 */
package com.rallabex.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ch.chsdk.biz.control.UserControl;
import com.ch.chsdk.core.CHSDKInstace;
import com.ch.chsdk.djssg.caohua.R;
import com.ch.chsdk.sources.SCaoHuaSDK;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class ClientTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;

	@Before
	public void captureOutput() {
		// Autoflush makes each println reach the buffer at once, so out.toString() holds
		// everything printed so far.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restoreOutput() {
		// Restored after each test so later tests print to the real console again.
		System.setOut(stdout);
	}

	@Test
	public void startShowsEngineViewAndInitialisesSdk() throws Exception {
		Client client = (Client) StartApp.start().get();
		ViewGroup content = client.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertNotEquals(0, client.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The SDK layer received the Client activity itself as its context, which shows Client
		// passed itself to CH_SDKInit.
		assertSame(client, CHSDKInstace.Context);
		assertSame(GamePlatformCaohua.getInstance(), GamePlatform.getInstance());
		// GamePlatformCaohua.Init made the shared platform instance the logout callback.
		assertSame(GamePlatform.getInstance(), UserControl.callBack);
		// The vendor SDK's init line carries the package name of the context it got.
		assertTrue(out.toString().contains("init for com.ch.chsdk.djssg.caohua"));
	}

	@Test
	public void lifecycleReachesSdkHooks() throws Exception {
		ActivityController<?> controller = StartApp.start();
		// Drops the init output of start so only the lifecycle hooks are compared.
		out.reset();
		controller.pause().resume().pause().stop().destroy();
		// destroy adds a second Stop ahead of Destroy, which is why Stop appears twice; replaceAll
		// cuts from any @ to the end of its line, and since the dot does not match a newline the
		// line breaks stay.
		assertEquals("NEW SDK Pause\nNEW SDK Resume\nNEW SDK Pause\nNEW SDK Stop\nNEW SDK Stop\nNEW SDK Destroy\n",
				out.toString().replaceAll("@.*", ""));
	}

	@Test
	public void backTwiceWithin2000msLogsOutAndRestarts() throws Exception {
		Client client = (Client) StartApp.start().get();
		// Signs in first so the logout has a user; the UserID and UserName it leaves in the SDK
		// layer's uEntity form the expected log message read back on the second press.
		new SCaoHuaSDK().sdkLogin();
		String user = CHSDKInstace.uEntity.UserID + " " + CHSDKInstace.uEntity.UserName;
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first press is not consumed; it only shows the hint toast and starts nothing.
		assertFalse(client.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(client.getString(R.string.double_click_exit_game), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(client).getNextStartedActivity());

		client.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The second press shows no further toast, so the count stays at 1.
		assertEquals(1, ShadowToast.shownToastCount());
		// The vendor logout printed the signed-in name, which begins with player.
		assertTrue(out.toString().contains("logout player"));
		assertNull(com.chsdk.core.CHSDKInstace.uEntity);
		// The log under this tag shows the vendor logout came back through UserControl.callBack to
		// GamePlatformCaohua.Logout.
		assertEquals(user, ShadowLog.getLogsForTag("GamePlatformCaohua Logout").get(0).msg);
		Intent restart = shadowOf(client).getNextStartedActivity();
		assertEquals(Client.class.getName(), restart.getComponent().getClassName());
	}

	@Test
	public void exitDialogOkFinishesCancelStays() throws Exception {
		Client client = (Client) StartApp.start().get();
		client.AlertDialog();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(client.getString(R.string.AlertMsg), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the work the click left on the main looper, so dismissal and finishing have
		// happened before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(client.isFinishing());

		client.AlertDialog();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Only the positive button finishes Client.
		assertTrue(client.isFinishing());
	}
}
