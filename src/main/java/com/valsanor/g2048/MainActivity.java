/*
 * Builds the whole screen in code, keeps the board in grid and redraws every cell from it in show.
 * A touch on the board picks a direction and calls move, which packs and merges each of the four
 * lines through cell, adds a tile if anything moved, saves a new best score and may stop play with
 * a message. stopped blocks move until go_on or new_game clears it, and newGame resets everything
 * except best.
 */
package com.valsanor.g2048;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * The 4x4 2048 game, its views made in code: a swipe on the board slides every tile that way and
 * merges two equal neighbours once per move into their sum, which adds to the score.
 */
public class MainActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
	/**
	 * These index cell's cases; any other value acts as RIGHT.
	 */
	static final int UP = 0, RIGHT = 1, DOWN = 2, LEFT = 3;
	/** Tile colours by the power of two, 0 for an empty cell. */
	static final int[] COLORS = { 0xffcdc1b4, 0xffeee4da, 0xffede0c8, 0xfff2b179, 0xfff59563,
			0xfff67c5f, 0xfff65e3b, 0xffedcf72, 0xffedcc61, 0xffedc850, 0xffedc53f, 0xffedc22e,
			0xff3c3a32 };

	/**
	 * grid[r][c] holds the tile value, 0 for an empty cell; newGame replaces the whole array.
	 */
	int[][] grid;
	/**
	 * best is loaded in onCreate and written back whenever score passes it.
	 */
	int score, best;
	/** True once 2048 was reached, so you_win shows only once a game. */
	boolean won;
	/** True while you_win or game_over shows; moves wait for go_on or new_game. */
	boolean stopped;
	float downX, downY;
	TextView scoreText, bestText, messageText;
	TextView[][] cells = new TextView[4][4];
	Button newGameButton, goOnButton;
	LinearLayout board;
	SharedPreferences mSettings;
	Random random = new Random();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSettings = getSharedPreferences("g2048", MODE_PRIVATE);
		best = mSettings.getInt("best", 0);
		// 64dp in pixels, the fixed height of every cell; widths share each row equally through
		// weight 1.
		int size = (int) (64 * getResources().getDisplayMetrics().density);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xfffaf8ef);
		scoreText = new TextView(this);
		bestText = new TextView(this);
		messageText = new TextView(this);
		messageText.setTextSize(24);
		newGameButton = new Button(this);
		newGameButton.setText(R.string.new_game);
		newGameButton.setOnClickListener(this);
		goOnButton = new Button(this);
		goOnButton.setText(R.string.go_on);
		goOnButton.setOnClickListener(this);
		root.addView(scoreText);
		root.addView(bestText);
		root.addView(newGameButton);
		root.addView(messageText);
		root.addView(goOnButton);

		board = new LinearLayout(this);
		board.setOrientation(LinearLayout.VERTICAL);
		board.setBackgroundColor(0xffbbada0);
		board.setOnTouchListener(this);
		for (int r = 0; r < 4; r++) {
			LinearLayout row = new LinearLayout(this);
			for (int c = 0; c < 4; c++) {
				TextView cell = new TextView(this);
				cell.setGravity(Gravity.CENTER);
				cell.setTextSize(22);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, size, 1);
				params.setMargins(4, 4, 4, 4);
				row.addView(cell, params);
				cells[r][c] = cell;
			}
			board.addView(row);
		}
		root.addView(board);

		// An empty container handed to SevenUtils.showBanner, placed under the board.
		LinearLayout adLayout = new LinearLayout(this);
		root.addView(adLayout);
		setContentView(root);
		SevenUtils.showBanner(this, adLayout);
		newGame();
	}

	void newGame() {
		grid = new int[4][4];
		score = 0;
		won = false;
		stopped = false;
		messageText.setVisibility(View.GONE);
		goOnButton.setVisibility(View.GONE);
		// Two starting tiles; show has to follow, since addTile changes only grid.
		addTile();
		addTile();
		show();
	}

	/** Puts a 2, one time in ten a 4, on a random empty cell. */
	void addTile() {
		// Counts the empty cells, picks one uniformly as n, then counts empties down in row order
		// so the n-th one gets the tile. Example: with 3 empties and n = 1 the second empty cell
		// is filled; n then goes negative, so no later cell is filled.
		int empty = 0;
		for (int[] row : grid)
			for (int v : row)
				if (v == 0) empty++;
		if (empty == 0) return;
		int n = random.nextInt(empty);
		for (int r = 0; r < 4; r++)
			for (int c = 0; c < 4; c++)
				if (grid[r][c] == 0 && n-- == 0) grid[r][c] = random.nextInt(10) == 0 ? 4 : 2;
	}

	/** The j-th cell of line i, counted from the edge the tiles move to. */
	static int[] cell(int direction, int i, int j) {
		// Maps line i and step j to {row, col}. Example: RIGHT with i = 2 and j = 0 gives {2, 3},
		// the rightmost cell of row 2, since tiles move to that edge.
		switch (direction) {
		case UP:
			return new int[] { j, i };
		case DOWN:
			return new int[] { 3 - j, i };
		case LEFT:
			return new int[] { i, j };
		default:
			return new int[] { i, 3 - j };
		}
	}

	void move(int direction) {
		if (stopped) return;
		boolean changed = false, reached = false;
		for (int i = 0; i < 4; i++) {
			int[] line = new int[4];
			// Tiles are read from the target edge and packed into line; a tile equal to the last
			// unmerged one doubles it instead. Example: 2, 2, 2, 0 becomes 4, 2, 0, 0 and adds 4
			// to score, and 4, 4, 4, 4 becomes 8, 8, 0, 0.
			int n = 0, last = 0;
			for (int j = 0; j < 4; j++) {
				int[] p = cell(direction, i, j);
				int v = grid[p[0]][p[1]];
				if (v == 0) continue;
				if (v == last) {
					// A merged tile takes no further merge in this move.
					line[n - 1] = v * 2;
					score += v * 2;
					// Only a merge that makes exactly 2048 counts; later ones set reached again,
					// but won keeps the message from repeating.
					reached |= v * 2 == 2048;
					last = 0;
				} else {
					line[n++] = v;
					last = v;
				}
			}
			// Writes the packed line over all four cells, zeroing the rest; changed records
			// whether any cell differs, so a swipe that moves nothing adds no tile.
			for (int j = 0; j < 4; j++) {
				int[] p = cell(direction, i, j);
				changed |= grid[p[0]][p[1]] != line[j];
				grid[p[0]][p[1]] = line[j];
			}
		}
		if (changed) addTile();
		// commit writes at once, every time a new best is reached.
		if (score > best) {
			best = score;
			mSettings.edit().putInt("best", best).commit();
		}
		show();
		// you_win keeps go_on visible so play can resume on the same board; game_over hides it,
		// leaving only new_game.
		if (reached && !won) {
			won = true;
			stop(R.string.you_win, View.VISIBLE);
		}
		// Checked after the win, so a board that reaches 2048 and is stuck at once ends on
		// game_over, whose text replaces you_win.
		if (!canMove()) {
			stop(R.string.game_over, View.GONE);
			SevenUtils.showInerstitial(this);
		}
	}

	boolean canMove() {
		// Any empty cell, or a cell equal to its right or lower neighbour, allows a move; checking
		// right and down from every cell covers each adjacent pair once.
		for (int r = 0; r < 4; r++)
			for (int c = 0; c < 4; c++)
				if (grid[r][c] == 0 || (c < 3 && grid[r][c] == grid[r][c + 1])
						|| (r < 3 && grid[r][c] == grid[r + 1][c])) return true;
		return false;
	}

	void stop(int message, int goOn) {
		// Touches still arrive; it is move that returns early while stopped is set.
		stopped = true;
		messageText.setText(message);
		messageText.setVisibility(View.VISIBLE);
		goOnButton.setVisibility(goOn);
	}

	void show() {
		scoreText.setText(getString(R.string.score) + ": " + score);
		bestText.setText(getString(R.string.high_score) + ": " + best);
		for (int r = 0; r < 4; r++)
			for (int c = 0; c < 4; c++) {
				int v = grid[r][c];
				cells[r][c].setText(v == 0 ? "" : "" + v);
				// Dark text for 2, 4 and empty cells, light text from 8 up.
				cells[r][c].setTextColor(v < 8 ? 0xff776e65 : 0xfff9f6f2);
				// The index is the power of two: 2 gives 1, 2048 gives 11. An empty cell has 32
				// trailing zeros, so % 32 maps it to 0, and 4096 and above share the last colour.
				cells[r][c].setBackgroundColor(COLORS[Math.min(Integer.numberOfTrailingZeros(v) % 32, 12)]);
			}
	}

	@Override
	public void onClick(View v) {
		if (v == newGameButton) {
			newGame();
		} else if (v == goOnButton) {
			// Resumes the same board; won stays true, so you_win does not come back.
			stopped = false;
			messageText.setVisibility(View.GONE);
			goOnButton.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX, dy = event.getY() - downY;
			// A touch shorter than the slop is a tap, not a swipe.
			if (Math.max(Math.abs(dx), Math.abs(dy)) > ViewConfiguration.get(this).getScaledTouchSlop()) {
				// The longer axis decides; screen y grows downward, so a positive dy is DOWN.
				if (Math.abs(dx) > Math.abs(dy)) move(dx > 0 ? RIGHT : LEFT);
				else move(dy > 0 ? DOWN : UP);
			}
		}
		// Consuming ACTION_DOWN is what lets the matching ACTION_UP reach this listener.
		return true;
	}
}
