/*
 * Opens SettingActivity from the menu and checks the header, the sound toggle, the reset dialog,
 * the rate button and the about dialog. The sound state lives both in the Settings preferences and
 * in the static SoundUtils.soundOn, and setUp turns the latter on so every test starts with sound
 * on. The level flags that reset clears are stored in Settings here as well.
 */
package com.selnedex.xiaohuaxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	MenuActivity menu;
	SharedPreferences settings;

	@Before
	public void setUp() {
		// soundOn is static and survives between tests, so it is set before each one.
		SoundUtils.soundOn = true;
		menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		settings = menu.getSharedPreferences("Settings", 0);
	}

	private SettingActivity openSettings() {
		menu.findViewById(R.id.menu_button_settings).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
	}

	private int soundIcon(SettingActivity screen) {
		Button sound = (Button) screen.findViewById(R.id.settings_button_sound);
		// The left compound drawable is the sound icon, and the shadow reports the resource it was
		// made from.
		return shadowOf(sound.getCompoundDrawables()[0]).getCreatedFromResId();
	}

	@Test
	public void headerShowsTheTitleAndBackCloses() {
		SettingActivity screen = openSettings();
		assertEquals(screen.getString(R.string.settings_title), ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
		screen.findViewById(R.id.btnLeft).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void soundTogglesTheStoredSwitchTheIconAndSoundUtils() {
		SettingActivity screen = openSettings();
		assertEquals(R.drawable.settings_icon_sound_on, soundIcon(screen));

		screen.findViewById(R.id.settings_button_sound).performClick();
		// Each default is the opposite of the expected value, so a missing key fails the check.
		assertFalse(settings.getBoolean("Sound", true));
		assertFalse(SoundUtils.soundOn);
		assertEquals(R.drawable.settings_icon_sound_off, soundIcon(screen));

		screen.findViewById(R.id.settings_button_sound).performClick();
		assertTrue(settings.getBoolean("Sound", false));
		assertTrue(SoundUtils.soundOn);
		assertEquals(R.drawable.settings_icon_sound_on, soundIcon(screen));
	}

	@Test
	public void resetAsksFirstAndClearsOnlyOnYes() {
		settings.edit().putBoolean("solve_1", true).putBoolean("solve_70", true).commit();
		SettingActivity screen = openSettings();

		screen.findViewById(R.id.settings_button_reset).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// No leaves the flags in place.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dialog's click work runs on the main looper, which is idled before the flags are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(settings.getBoolean("solve_1", false));

		screen.findViewById(R.id.settings_button_reset).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(settings.getBoolean("solve_1", true));
		assertFalse(settings.getBoolean("solve_70", true));
		// After yes both the first and the last level flags are gone, and a toast confirms it.
		assertEquals("重置关卡成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateUsOpensTheMarketPage() {
		SettingActivity screen = openSettings();
		screen.findViewById(R.id.settings_button_rate_us).performClick();
		Intent market = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.selnedex.xiaohuaxian", market.getDataString());

		// With checkActivities on, an intent that no activity handles fails to start, so the
		// screen shows its not-found toast instead.
		shadowOf(screen.getApplication()).checkActivities(true);
		screen.findViewById(R.id.settings_button_rate_us).performClick();
		assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aboutShowsTheVersionName() {
		menu.findViewById(R.id.menu_button_about).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		// The about dialog shows the app's version name.
		assertEquals("version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
	}
}
