/*
 * Starts the app the way a device launcher would and prints what its main menu offers. It asks the
 * package manager for the launch intent and turns that intent's component name into an Activity
 * class. It then takes that activity through create, start and resume with Robolectric and prints
 * the text of each visible Button beside menu_button_goon. Nothing is asserted, so the run fails
 * only when a step throws.
 */
package com.selnedex.xiaohuaxian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, no test: run it by name (see README). It starts the manifest's launcher activity
 * under Robolectric, with the manifest's App, and prints the menu buttons that show.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// Robolectric builds this Application from the manifest, so the class name printed below
		// is the manifest's App class.
		Context app = RuntimeEnvironment.getApplication();
		// This is null when no activity has the MAIN/LAUNCHER filter, and the next line then
		// throws NullPointerException.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println(app.getClass().getName() + " started " + launcher.getName());
		// The menu is found as the parent of a known button. Only that parent's direct children
		// are listed, so buttons nested deeper are never printed.
		ViewGroup menu = (ViewGroup) activity.findViewById(R.id.menu_button_goon).getParent();
		for (int i = 0; i < menu.getChildCount(); i++) {
			View child = menu.getChildAt(i);
			// GONE and INVISIBLE buttons are skipped, so only the buttons a player would see are
			// printed.
			if (child instanceof Button && child.getVisibility() == View.VISIBLE) {
				System.out.println("button: " + ((Button) child).getText());
			}
		}
	}
}
