/*
 * Tests the 2048 game through its UI. Before each test the menu is opened, its 2048 button is
 * clicked, and MainActivity is built from the intent that click started. Each test then overwrites
 * the activity's grid and fakes swipes on its board view. The asserts read package-visible fields
 * such as grid, cells, scoreText, bestText, messageText and the buttons, and they rely on the next
 * move using the replaced grid.
 */
package com.valsanor.g2048;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selnedex.xiaohuaxian.MenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity game;

	/** Opens the game as the menu's 2048 button does. */
	@Before
	public void openFromMenu() {
		// setup() runs create through resume, so the menu's views exist before the click.
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(com.selnedex.xiaohuaxian.R.id.menu_button_2048).performClick();
		// Robolectric only records the started intent and does not launch it, so the game is built
		// by hand from that intent.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		game = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/**
	 * A swipe is down at (100,100), a move halfway, then up at the full offset, all sharing one
	 * down time. The tests only use ±200 along one axis, and a negative dx means left.
	 */
	void swipe(float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		game.board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		game.board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx / 2, 100 + dy / 2, 0));
		game.board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
	}

	/**
	 * Counting non-zero cells shows whether a move spawned a new tile.
	 */
	int tiles() {
		int n = 0;
		for (int[] row : game.grid)
			for (int v : row)
				if (v != 0) n++;
		return n;
	}

	@Test
	public void menuButtonOpensGameWithTwoTiles() {
		// A new game must hold exactly two tiles, each 2 or 4.
		assertEquals(2, tiles());
		for (int[] row : game.grid)
			for (int v : row)
				assertTrue(v == 0 || v == 2 || v == 4);
		assertEquals(game.getString(R.string.score) + ": 0", game.scoreText.getText().toString());
	}

	@Test
	public void swipeMergesEqualNeighboursOnceAndAddsScoreAndATile() {
		// Left swipe trace: row 0 becomes 4,4, because the new 4 is not merged again with the old
		// 4. Row 1 becomes 4,4. That leaves four tiles plus one spawned, and the score is
		// 4+4+4=12.
		game.grid = new int[][] { { 2, 2, 4, 0 }, { 2, 2, 2, 2 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 } };
		swipe(-200, 0);
		assertEquals(4, game.grid[0][0]);
		assertEquals(4, game.grid[0][1]);
		assertEquals(4, game.grid[1][0]);
		assertEquals(4, game.grid[1][1]);
		assertEquals(5, tiles());
		assertEquals(game.getString(R.string.score) + ": 12", game.scoreText.getText().toString());
		// The cell TextViews must show the new grid after the move.
		assertEquals("4", game.cells[1][1].getText().toString());

		// A down swipe merges the two 8s in column 0 into 16 at [3][0], while the 16 at [3][3]
		// stays put. That leaves two tiles plus a spawned one, and the score grows from 12 to 28.
		game.grid = new int[][] { { 0, 0, 0, 0 }, { 8, 0, 0, 0 }, { 0, 0, 0, 0 }, { 8, 0, 0, 16 } };
		swipe(0, 200);
		assertEquals(16, game.grid[3][0]);
		assertEquals(16, game.grid[3][3]);
		assertEquals(3, tiles());
		assertEquals(game.getString(R.string.score) + ": 28", game.scoreText.getText().toString());
	}

	@Test
	public void swipeThatChangesNothingAddsNoTile() {
		// Neither the left nor the up swipe can move 2,4 in the top-left corner. A tile spawned by
		// a move that changes nothing would raise the count above 2.
		game.grid = new int[][] { { 2, 4, 0, 0 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 } };
		swipe(-200, 0);
		swipe(0, -200);
		assertArrayEquals(new int[] { 2, 4, 0, 0 }, game.grid[0]);
		assertEquals(2, tiles());
	}

	@Test
	public void fullBoardWithoutMergeIsGameOver() {
		// A full checkerboard has no empty cell and no equal neighbours, so any swipe ends the
		// game.
		game.grid = new int[][] { { 2, 4, 2, 4 }, { 4, 2, 4, 2 }, { 2, 4, 2, 4 }, { 4, 2, 4, 2 } };
		// Clearing the log first means that only the interstitial call triggered by this swipe can
		// satisfy the last assert.
		ShadowLog.clear();
		swipe(200, 0);
		assertEquals(View.VISIBLE, game.messageText.getVisibility());
		assertEquals(game.getString(R.string.game_over), game.messageText.getText().toString());
		assertEquals(View.GONE, game.goOnButton.getVisibility());
		assertTrue(ShadowLog.getLogsForTag("YYUtils").stream().anyMatch(l -> l.msg.startsWith("showInerstitial")));
	}

	@Test
	public void reaching2048SaysYouWinAndPlayGoesOn() {
		// 1024+1024 merges into 2048, which must show the win message and the go-on button.
		game.grid = new int[][] { { 1024, 1024, 0, 0 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 } };
		swipe(-200, 0);
		assertEquals(2048, game.grid[0][0]);
		assertEquals(game.getString(R.string.you_win), game.messageText.getText().toString());
		assertEquals(View.VISIBLE, game.goOnButton.getVisibility());

		// After go on, a later move with a 2048 still on the board must not bring the message
		// back.
		game.goOnButton.performClick();
		assertEquals(View.GONE, game.messageText.getVisibility());
		game.grid = new int[][] { { 2048, 0, 0, 2 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 } };
		swipe(-200, 0);
		assertEquals(2, game.grid[0][1]);
		assertEquals(View.GONE, game.messageText.getVisibility());
	}

	@Test
	public void bestScoreOutlivesNewGame() {
		// 8+8 merges for a score of 16, which sets the best score. The new game then resets the
		// score and tiles but not the best.
		game.grid = new int[][] { { 8, 8, 0, 0 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 } };
		swipe(-200, 0);
		game.newGameButton.performClick();
		assertEquals(2, tiles());
		assertEquals(game.getString(R.string.score) + ": 0", game.scoreText.getText().toString());
		assertEquals(game.getString(R.string.high_score) + ": 16", game.bestText.getText().toString());

		// A fresh menu and game still show 16, so the best score is kept outside the activity
		// instance.
		openFromMenu();
		assertEquals(game.getString(R.string.high_score) + ": 16", game.bestText.getText().toString());
	}
}
