/*
 * Checks that the menu, running under App, shows all seven buttons while SevenUtils.isload is
 * true, asks for one banner and one interstitial on start, and that the more button asks for
 * another interstitial. Ad requests are counted by the start of their YYUtils log messages.
 */
package com.selnedex.xiaohuaxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Before
	public void setUp() {
		SoundUtils.soundOn = true;
		// The log is shared across tests, so it is cleared before calls are counted.
		ShadowLog.reset();
	}

	private int adCalls(String call) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YYUtils")) {
			if (item.msg.startsWith(call))
				count++;
		}
		return count;
	}

	@Test
	public void startShowsEveryButtonWhileAdsAreOnAndMoreAsksForAnInterstitial() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof App);
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();

		int[] buttons = { R.id.menu_button_goon, R.id.menu_button_play, R.id.menu_button_about,
				R.id.menu_button_coins, R.id.menu_button_settings, R.id.menu_button_more, R.id.menu_button_2048 };
		assertTrue(SevenUtils.isload());
		for (int id : buttons) {
			assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
		}
		assertEquals(1, adCalls("showBanner"));
		// Matched by call name and position id; the more button's call below is counted by name
		// alone, which covers both.
		assertEquals(1, adCalls("showInerstitial YOUR_INTERSTITIAL_POS_ID"));

		menu.findViewById(R.id.menu_button_more).performClick();
		assertEquals(2, adCalls("showInerstitial"));
	}
}
