/*
 * Tests BaseActivity's finish broadcast and its header buttons on screens Robolectric builds. A
 * broadcast sent from one screen must close only screens that called initFinishBroadcastReceiver,
 * and setRight and setLeft must show their buttons and keep the earlier text and listener when
 * given null.
 */
package com.selnedex.xiaohuaxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

	/** A screen that registers for the finish broadcast; no screen of the app does yet. */
	public static class Registered extends BaseActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// This is the only change from BaseActivity, so isFinishing shows whether the receiver
			// ran.
			initFinishBroadcastReceiver();
		}
	}

	@Test
	public void finishBroadcastClosesOnlyScreensThatRegistered() {
		ActivityController<Registered> registered = Robolectric.buildActivity(Registered.class).setup();
		ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
		settings.get().sendFinishBroadcastReceiver();
		// The broadcast is delivered through the main looper, which has to idle before the screens
		// are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(registered.get().isFinishing());
		assertFalse(settings.get().isFinishing());
		registered.destroy();
		settings.destroy();
	}

	@Test
	public void setRightAndSetLeftShowTheirButtonsAndKeepTheLastOnNull() {
		SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
		final int[] clicks = new int[1];
		View.OnClickListener count = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicks[0]++;
			}
		};
		Button right = (Button) screen.findViewById(R.id.btnRight);
		View left = screen.findViewById(R.id.btnLeft);
		// Hidden first, so the later VISIBLE check proves that setLeft shows it.
		left.setVisibility(View.GONE);
		screen.setRight("OK", count);
		// The null calls come after the real ones; the assertions show they change neither text
		// nor listener.
		screen.setRight(null, null);
		screen.setLeft(count);
		screen.setLeft(null);
		assertEquals(View.VISIBLE, right.getVisibility());
		assertEquals(View.VISIBLE, left.getVisibility());
		assertEquals("OK", right.getText().toString());
		right.performClick();
		left.performClick();
		// One click from each button reaches count, so neither null call dropped a listener, and
		// the left button no longer closes the screen.
		assertEquals(2, clicks[0]);
		assertFalse(screen.isFinishing());
	}
}
