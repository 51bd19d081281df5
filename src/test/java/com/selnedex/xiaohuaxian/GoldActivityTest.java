/*
 * Opens GoldActivity from the menu's coins button and checks the stored CoinCount, the shake sound
 * and the falling coins. ShadowMediaPlayer must know the shake resource before the screen starts,
 * and every player it creates is kept so the first can be checked as playing. The coins are
 * compared through two canvas descriptions taken half a second apart.
 */
package com.selnedex.xiaohuaxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnedex.bengpao.flake.FlakeView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GoldActivityTest {
	List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	/** The host's media: Robolectric prepares only the sounds it is told of. */
	@Before
	public void registerShakeSound() {
		// 500 ms long with no preparation delay, so the player can start at once.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.selnedex.xiaohuaxian/" + R.raw.shake),
				new ShadowMediaPlayer.MediaInfo(500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	static String[] drawn(View view) {
		// A shadow canvas records each draw as one line of description, here one line per
		// drawBitmap.
		Canvas canvas = new Canvas();
		view.draw(canvas);
		return shadowOf(canvas).getDescription().split("\n");
	}

	@Test
	public void coinsButtonShowsTheStoredCoinsWithEightFallingCoinsAndTheShakeSound() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.getSharedPreferences(GameActivity.STORE_NAME, 0).edit().putInt("CoinCount", 7).commit();
		menu.findViewById(R.id.menu_button_coins).performClick();
		GoldActivity gold = Robolectric.buildActivity(GoldActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		assertEquals("7", ((TextView) gold.findViewById(R.id.tv_money)).getText().toString());
		assertTrue(players.get(0).isPlaying());

		// The flake view is the first child of the container.
		View flakes = ((ViewGroup) gold.findViewById(R.id.container)).getChildAt(0);
		assertTrue(flakes instanceof FlakeView);
		String[] before = drawn(flakes);
		// Half a second of looper time runs about 31 frames of 16 ms, so every coin's position has
		// changed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		String[] after = drawn(flakes);
		// Eight lines means eight flakes, each drawn once and nothing else drawn.
		assertEquals(8, before.length);
		assertEquals(8, after.length);
		for (int i = 0; i < 8; i++) {
			assertTrue(before[i].contains("drawable/gold_coin at ("));
			assertNotEquals(before[i], after[i]);
		}
	}
}
