/*
 * Checks static game helpers against Robolectric's in-memory SharedPreferences and SoundPool. It
 * covers SPUtils reading solved flags from the game store and writing level, second, score and
 * guide to the "pintu" store. It also covers SoundUtils playing nothing while soundOn is false,
 * and PuzzleUtils boards being permutations that can reach the solved order. Each test starts from
 * empty stores, but SoundUtils keeps static state, which the sound test sets back to on before it
 * ends.
 */
package com.selnedex.xiaohuaxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void solvedLevelsAreReadFromTheGameStoreWithTwoDefaults() {
		Context c = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the reads below see both keys. No key is written for
		// level 4.
		c.getSharedPreferences(GameActivity.STORE_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean("solve_3", true).putBoolean("solve_5", false).commit();
		assertTrue(SPUtils.getIsSovle(c, 3));
		assertTrue(SPUtils.getSovleLevel(c, 3));
		assertFalse(SPUtils.getSovleLevel(c, 5));
		// Level 4 has no key: getIsSovle then gives false while getSovleLevel gives true, and
		// these are the two defaults the test name refers to.
		assertFalse(SPUtils.getIsSovle(c, 4));
		assertTrue(SPUtils.getSovleLevel(c, 4));
	}

	@Test
	public void pintuStoreKeepsLevelSecondScoreAndGuide() {
		Context c = RuntimeEnvironment.getApplication();
		// A fresh store must report the guide as not yet shown.
		assertFalse(SPUtils.getGuide(c));
		SPUtils.saveLevel(c, 12);
		SPUtils.saveSecond(c, 34);
		SPUtils.saveScore(c, 56);
		SPUtils.saveGuide(c, true);
		// Reading the raw store pins the key names: the level is stored under "first", not
		// "level".
		SharedPreferences pintu = c.getSharedPreferences("pintu", Context.MODE_PRIVATE);
		assertEquals(12, pintu.getInt("first", 0));
		assertEquals(34, pintu.getInt("second", 0));
		assertEquals(56, pintu.getInt("score", 0));
		assertTrue(SPUtils.getGuide(c));
	}

	@Test
	public void mutedSoundsStartNothing() {
		SoundUtils.load(RuntimeEnvironment.getApplication());
		// The shadow records played resources instead of making sound. Clearing it means that only
		// plays made after this point are counted.
		ShadowSoundPool pool = shadowOf(SoundUtils.soundPool);
		pool.clearPlayed();
		SoundUtils.soundOn = false;
		SoundUtils.playSlide();
		// A muted play must return 0, the value SoundPool.play itself uses for "no stream".
		assertEquals(0, SoundUtils.play(SoundUtils.congratsSound, true));
		assertFalse(pool.wasResourcePlayed(R.raw.slide));
		assertFalse(pool.wasResourcePlayed(R.raw.correct_answer));
		SoundUtils.soundOn = true;
		SoundUtils.playSlide();
		assertTrue(pool.wasResourcePlayed(R.raw.slide));
	}

	@Test
	public void eachBoardHoldsEveryTileOnceAndIsSolvable() {
		// Non-square sizes come in both orientations, so mixing up rows and columns would be
		// caught.
		int[][] sizes = { { 2, 2 }, { 3, 3 }, { 4, 4 }, { 5, 5 }, { 3, 4 }, { 4, 3 } };
		for (int[] size : sizes) {
			int rows = size[0], cols = size[1];
			// Boards are random, so each size is tried 50 times.
			for (int run = 0; run < 50; run++) {
				int[] board = PuzzleUtils.generateSolvableNumbers(rows, cols);
				assertEquals(rows * cols, board.length);
				boolean[] seen = new boolean[board.length];
				int inversions = 0, gapRow = -1;
				for (int i = 0; i < board.length; i++) {
					// A repeated value fails here, and a value outside 0..n-1 throws on the seen
					// index.
					assertFalse(seen[board[i]]);
					seen[board[i]] = true;
					if (board[i] == 0)
						gapRow = i / cols;
					else
						for (int j = i + 1; j < board.length; j++)
							if (board[j] != 0 && board[j] < board[i])
								inversions++;
				}
				// The goal is 1..n-1 then the gap: an odd width needs even inversions, an even
				// width counts the gap's rows above the bottom too.
				int parity = cols % 2 == 1 ? inversions : inversions + rows - 1 - gapRow;
				// Example on a 2x2 board: [2,1,3,0] has one inversion with the gap in row 1, so
				// 1+2-1-1=1 and the board is rejected. [1,2,0,3] gives 0 and is accepted.
				assertEquals(Arrays.toString(board), 0, parity % 2);
			}
		}
	}
}
