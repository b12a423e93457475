/*
 * Launches the app as a launcher does and returns the activity controller, so each test starts
 * from the activity the manifest names rather than a fixed class. Tests use get() on the
 * controller for the activity or drive its later lifecycle themselves.
 */
package com.rallabex.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: launches the app as a launcher does, from the package's launch intent
 * (mvn test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	static ActivityController<? extends Activity> start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launch component is not an Activity.
		Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// Stops after resume, leaving pause, stop and destroy to the caller.
		return Robolectric.buildActivity(activity, launch).create().start().resume();
	}

	@Test
	public void run() throws Exception {
		// flattenToShortString gives the launched component's package and class name.
		System.out.println("Started " + start().get().getComponentName().flattenToShortString());
	}
}
