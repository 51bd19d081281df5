/*
 * Checks the ad helpers MyUtils and the two SevenUtils classes under Robolectric, counting an ad
 * as shown for each log entry under the YYUtils tag. The tests cover how getTime parses, the time
 * gate behind each isload, the default ad type of each app, the counter that start and third
 * interstitials share, and the app wall's warning when there is no network.
 */
package com.selnedex.qhad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;

import com.selnedex.xiaohuaxian.SevenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AdGatingTest {
	Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Ads shown so far in this test, as the number of YYUtils log entries; the count is never
	 * reset here.
	 */
	int shown() {
		return ShadowLog.getLogsForTag("YYUtils").size();
	}

	@Test
	public void getTimeReadsTheDeviceZoneAndGivesZeroOnABadDate() {
		// The default zone is shared by the whole process, so finally puts it back for later
		// tests.
		TimeZone zone = TimeZone.getDefault();
		try {
			TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
			// The expected seconds hold only for the GMT+08:00 zone set above; a string in any
			// other form gives 0.
			assertEquals(1457776800, SevenUtils.getTime("2016-03-12-18-00-00"));
			assertEquals(1450173600, com.valsanor.g2048.SevenUtils.getTime("2015-12-15-18-00-00"));
			assertEquals(0, SevenUtils.getTime("12.03.2016"));
			assertEquals(0, com.valsanor.g2048.SevenUtils.getTime("soon"));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	boolean gate(int i) {
		// Index 0, 1 and 2 pick the gate of MyUtils, the g2048 SevenUtils and this app's
		// SevenUtils, in the order of the dates below.
		return i == 0 ? MyUtils.isload() : i == 1 ? com.valsanor.g2048.SevenUtils.isload() : SevenUtils.isload();
	}

	/** These classes then read Robolectric's clock, which starts in 1970 and only moves on. */
	@Test
	@Config(instrumentedPackages = { "com.selnedex.qhad.MyUtils", "com.selnedex.xiaohuaxian.SevenUtils", "com.valsanor.g2048.SevenUtils" })
	public void adsTurnOnJustAfterEachFixedDate() {
		// With Robolectric's clock still before every date, these calls show nothing.
		MyUtils.showAppWall(activity);
		SevenUtils.showInerstitialByHome(activity);
		assertEquals(0, shown());
		long[] dates = { MyUtils.TIME, com.valsanor.g2048.SevenUtils.getTime("2015-12-15-18-00-00"), SevenUtils.getTime("2016-03-12-18-00-00") };
		for (int i = 0; i < 3; i++) {
			// At exactly the date the gate is still shut and one second later it is open, so only
			// a time strictly after the date counts.
			SystemClock.setCurrentTimeMillis(dates[i] * 1000);
			assertFalse(gate(i));
			SystemClock.setCurrentTimeMillis(dates[i] * 1000 + 1000);
			assertTrue(gate(i));
		}
		MyUtils.showAppWall(activity);
		SevenUtils.showInerstitialByHome(activity);
		// With the clock now past every date, each of the same two calls shows one ad.
		assertEquals(2, shown());
	}

	@Test
	public void adTypeWithoutConfigIsSspHereAndGdtIn2048() {
		// With nothing stored the two apps fall back to different types, and the g2048 banner then
		// shows nothing even with a null container.
		assertEquals(SevenUtils.TYPE_SSP, SevenUtils.isShowAdType(activity, SevenUtils.isShowAdType));
		assertEquals(com.valsanor.g2048.SevenUtils.TYPE_GDT, com.valsanor.g2048.SevenUtils.isShowAdType(activity, com.valsanor.g2048.SevenUtils.isShowAdType));
		com.valsanor.g2048.SevenUtils.showBanner(activity, null);
		assertEquals(0, shown());
	}

	String shows(int times, boolean third) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < times; i++) {
			int before = shown();
			if (third)
				MyUtils.showInerstitialByThrid(activity);
			else
				MyUtils.showInerstitialByStart(activity);
			// Appends 1 for a call that showed an ad and 0 for one that didn't.
			s.append(shown() - before);
		}
		return s.toString();
	}

	@Test
	public void startAndThirdShareOneCounterAndSkipBetweenShows() {
		// Five third calls carry on the pattern the six start calls began, so both advance one
		// stored counter, which ends at 6 + 5 = 11.
		assertEquals("110101", shows(6, false));
		assertEquals("01001", shows(5, true));
		assertEquals(11, activity.getSharedPreferences(MyUtils.DATA_NAME, 0).getInt(MyUtils.PARMA, -1));
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void withoutNetworkTheAppWallWarnsAndStillAsks() {
		// With no active network the app wall raises its warning toast, yet one ad is still
		// logged.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MyUtils.showAppWallOrInerstitial2(activity);
		assertEquals("请先连接网络", ShadowToast.getTextOfLatestToast());
		assertEquals(1, shown());
	}
}
