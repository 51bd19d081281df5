/*
 * Drives GameActivity as the menu's continue button opens it: continue picks the first unsolved
 * level, a solved board stores solve_N, and after the coins fly the count rises by three and the
 * next level loads. solve taps round a 2x2 board until mCongratsText shows, which works whatever
 * the shuffle because the gap passes every arrangement; the 5x5 level is cut down to 2x2 first.
 */
package com.selnedex.xiaohuaxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.selnedex.ImgeDialog;

import java.io.IOException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	MenuActivity menu;

	@Before
	public void openMenu() {
		menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	void storeSolved(int last) {
		// Marks levels 1 to last as solved in the same store the continue button reads.
		SharedPreferences.Editor edit = menu.getSharedPreferences(GameActivity.STORE_NAME, 0).edit();
		for (int i = 1; i <= last; i++)
			edit.putBoolean("solve_" + i, true);
		edit.commit();
	}

	/** Opens the game as the menu's continue button does. */
	GameActivity goOn() {
		menu.findViewById(R.id.menu_button_goon).performClick();
		// The menu only starts an intent; building the game from that intent gives it the menu's
		// extras.
		return Robolectric.buildActivity(GameActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	/** Taps the cells of a 2x2 board round the square: the gap follows and passes every arrangement. */
	void solve(GameActivity game) {
		View board = game.findViewById(R.id.swapPuzzleView);
		// Taps are placed by fractions of the board's size, so it must already be laid out.
		assertTrue(board.getWidth() > 0);
		// Cells in row order are 0 1 over 2 3, so this order walks round the square with each tap
		// next to the last.
		int[] round = { 0, 1, 3, 2 };
		for (int tap = 0; game.mCongratsText.getVisibility() != View.VISIBLE; tap++) {
			// A bound on taps, so a board that never solves fails instead of looping for ever.
			assertTrue("unsolved after 20 taps", tap < 20);
			int cell = round[tap % 4];
			// The centre of the cell: column cell % 2 and row cell / 2, each half the board.
			// Example: cell 3 is at 0.75 of the width and 0.75 of the height.
			board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
					(cell % 2 + 0.5f) * board.getWidth() / 2, (cell / 2 + 0.5f) * board.getHeight() / 2, 0));
		}
	}

	String title(GameActivity game) {
		return game.puzzle_title.getText().toString();
	}

	@Test
	public void solvingTheFirstLevelStoresItAndThreeFlyingCoinsLoadTheNext() {
		GameActivity game = goOn();
		assertEquals("第1关", title(game));
		solve(game);
		assertTrue(game.mSettings.getBoolean("solve_1", false));
		// Still 0 right after solving; the count only rises once the coins have flown.
		assertEquals("0", game.coins_count.getText().toString());

		// Two seconds of main-looper time let the coins fly and the next level load.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(3, game.mSettings.getInt("CoinCount", 0));
		assertEquals("3", game.coins_count.getText().toString());
		assertEquals("第2关", title(game));
		assertEquals(View.GONE, game.mCongratsText.getVisibility());
	}

	@Test
	public void continueSkipsSolvedLevelsAndTheLastGoesOnToTheFirst() {
		storeSolved(69);
		GameActivity game = goOn();
		assertEquals("第70关", title(game));
		// Its 5x5 board can't be solved blind: the same picture on a 2x2 board.
		game.mPuzzleView.setRows(2);
		game.mPuzzleView.setCols(2);
		game.mPuzzleView.loadImage("70.jpg");
		solve(game);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(game.mSettings.getBoolean("solve_70", false));
		// After the last level continue comes back round to level 1.
		assertEquals("第1关", title(game));
	}

	@Test
	public void againGivesAFreshBoardOfTheSameLevel() {
		GameActivity game = goOn();
		solve(game);
		game.findViewById(R.id.button_again).performClick();
		assertEquals("第1关", title(game));
		assertEquals(View.GONE, game.mCongratsText.getVisibility());
		// A solved board takes no taps; the fresh one does.
		solve(game);
	}

	@Test
	public void lookShowsTheLevelsPictureAndATapClosesIt() throws IOException {
		// With level 1 solved, continue opens level 2, so look must show 2.jpg.
		storeSolved(1);
		GameActivity game = goOn();
		game.findViewById(R.id.button_look).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ImgeDialog);
		assertTrue(dialog.isShowing());
		ImageView show = (ImageView) dialog.findViewById(R.id.show);
		// Compares pixels against the asset decoded directly.
		assertTrue(BitmapFactory.decodeStream(game.getAssets().open("2.jpg")).sameAs(((BitmapDrawable) show.getDrawable()).getBitmap()));

		show.performClick();
		assertFalse(dialog.isShowing());
	}
}
