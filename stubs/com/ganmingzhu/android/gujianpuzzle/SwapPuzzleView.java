package com.ganmingzhu.android.gujianpuzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selnedex.xiaohuaxian.PuzzleUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Small working replacement for another author's sliding-puzzle widget, which no registry serves.
 * The picture is cut into rows x cols tiles; the board comes from PuzzleUtils (0 is the gap), a tap
 * on a tile beside the gap slides it there, and the board solved as 1..n-1 then 0 takes no more
 * taps until the next loadImage.
 */
public class SwapPuzzleView extends View {

	public interface PuzzleListener {
		void onStep(int curStep);

		void onSolved();
	}

	private int rows = 3;
	private int cols = 3;
	private int[] board;
	private int step;
	private boolean solved;
	private Bitmap picture;
	private PuzzleListener listener;
	private final Rect src = new Rect(), dst = new Rect();

	public SwapPuzzleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public void setCols(int cols) {
		this.cols = cols;
	}

	public void setPuzzleSolvedListener(PuzzleListener listener) {
		this.listener = listener;
	}

	public void loadImage(String assetName) {
		InputStream is = null;
		try {
			is = getContext().getAssets().open(assetName);
			picture = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			picture = null;
		}
		board = PuzzleUtils.generateSolvableNumbers(rows, cols);
		step = 0;
		solved = false;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, width);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (board == null || picture == null)
			return;
		int cellW = getWidth() / cols, cellH = getHeight() / rows;
		int tileW = picture.getWidth() / cols, tileH = picture.getHeight() / rows;
		for (int cell = 0; cell < board.length; cell++) {
			int home = board[cell] - 1;
			if (home < 0)
				continue;
			src.set(home % cols * tileW, home / cols * tileH, (home % cols + 1) * tileW, (home / cols + 1) * tileH);
			dst.set(cell % cols * cellW + 1, cell / cols * cellH + 1, (cell % cols + 1) * cellW - 1, (cell / cols + 1) * cellH - 1);
			canvas.drawBitmap(picture, src, dst, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN || board == null || solved || getWidth() == 0)
			return true;
		int col = Math.min(cols - 1, (int) event.getX() * cols / getWidth());
		int row = Math.min(rows - 1, (int) event.getY() * rows / getHeight());
		int cell = row * cols + col, gap = 0;
		while (board[gap] != 0)
			gap++;
		if (Math.abs(cell / cols - gap / cols) + Math.abs(cell % cols - gap % cols) != 1)
			return true;
		board[gap] = board[cell];
		board[cell] = 0;
		step++;
		invalidate();
		if (listener != null)
			listener.onStep(step);
		for (int i = 0; i < board.length; i++) {
			if (board[i] != (i + 1) % board.length)
				return true;
		}
		solved = true;
		if (listener != null)
			listener.onSolved();
		return true;
	}
}
