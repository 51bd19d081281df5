/*
 * Opens LevelActivity as the menu's play button does and reads the grid's item views. One test
 * stores solve_3 while the screen is up and runs it from pause back to resume, checking that level
 * 3 takes the solved colour while level 4 stays grey; the other taps the fifth item and follows
 * its intent into GameActivity.
 */
package com.selnedex.xiaohuaxian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {
	ActivityController<LevelActivity> controller;
	GridView grid;

	/** Opens the level grid as the menu's play button does. */
	@Before
	public void openFromMenu() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.menu_button_play).performClick();
		controller = Robolectric.buildActivity(LevelActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
		grid = (GridView) controller.get().findViewById(R.id.level_grid);
	}

	TextView text(int position) {
		// getChildAt counts only visible views, so the first visible position is subtracted to
		// reach an adapter position.
		return (TextView) grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(R.id.text);
	}

	@Test
	public void seventyLevelsWithTheSolvedOnesMarkedWhenTheScreenComesBack() {
		assertEquals(70, grid.getAdapter().getCount());
		assertEquals(Color.DKGRAY, text(2).getCurrentTextColor());
		controller.get().getSharedPreferences(GameActivity.STORE_NAME, 0).edit().putBoolean("solve_3", true).commit();
		// The full round trip reaches onResume, whose notifyDataSetChanged rebinds the items.
		controller.pause().stop().restart().start().resume();
		// Lets the grid lay out its rebound items before they are read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("第3关", text(2).getText().toString());
		assertEquals(Color.rgb(0x27, 0xAE, 0x60), text(2).getCurrentTextColor());
		assertEquals("第4关", text(3).getText().toString());
		assertEquals(Color.DKGRAY, text(3).getCurrentTextColor());
	}

	@Test
	public void aTapPlaysThatLevel() {
		// Position 4 is level 5, and the id matches LevelAdapter.getItemId.
		grid.performItemClick(grid.getChildAt(4), 4, 4);
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(5, intent.getIntExtra("level", 0));
		GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		assertEquals("第5关", game.puzzle_title.getText().toString());
	}
}
