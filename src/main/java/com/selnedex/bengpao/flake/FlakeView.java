/*
 * Animates coins with a Runnable that reposts itself every frame. Each frame moves every flake
 * down by its speed, sends those past the bottom back above the top, and invalidates so onDraw
 * paints the coin at each flake's scaled position. The loop starts in onAttachedToWindow and ends
 * in onDetachedFromWindow, and addFlakes only adds entries to the list both of them read.
 */
package com.selnedex.bengpao.flake;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.selnedex.xiaohuaxian.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Coins falling down the view, each from a random place at its own speed, back at the top once
 * past the bottom. They move while the view is attached.
 */
public class FlakeView extends View {
	/**
	 * About sixty frames a second, and also the time step of the position update.
	 */
	private static final int FRAME_MS = 16;

	private final Bitmap coin;
	private final Random random = new Random();
	/** Each flake is {x, y, speed}: x and y as fractions of the view, speed in view heights a second. */
	private final ArrayList<float[]> flakes = new ArrayList<float[]>();

	private final Runnable fall = new Runnable() {
		@Override
		public void run() {
			// The coin's height as a fraction of the view, so a wrapped coin restarts just out of
			// sight above the top; before layout the height is 0 and the division is skipped.
			float coinHeight = getHeight() == 0 ? 0 : (float) coin.getHeight() / getHeight();
			for (float[] flake : flakes) {
				// Example: speed 0.3 moves 0.3 * 16 / 1000 = 0.0048 of the view's height a frame.
				flake[1] += flake[2] * FRAME_MS / 1000;
				if (flake[1] > 1) {
					flake[1] = -coinHeight;
				}
			}
			invalidate();
			postDelayed(this, FRAME_MS);
		}
	};

	public FlakeView(Context context) {
		super(context);
		coin = BitmapFactory.decodeResource(getResources(), R.drawable.gold_coin);
	}

	public void addFlakes(int quantity) {
		for (int i = 0; i < quantity; i++) {
			// Speeds run from 0.1 up to just under 0.5 view heights a second.
			flakes.add(new float[] { random.nextFloat(), random.nextFloat(), 0.1f + random.nextFloat() * 0.4f });
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		post(fall);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the pending callback ends the repost chain; without this the detached view
		// would keep posting frames.
		removeCallbacks(fall);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (float[] flake : flakes) {
			// x is scaled into the width less the coin's width, so a coin never sticks out on the
			// right; y is not, so a coin leaves through the bottom before it wraps.
			canvas.drawBitmap(coin, flake[0] * (getWidth() - coin.getWidth()), flake[1] * getHeight(), null);
		}
	}
}
