/*
 * Produces a shuffled sliding-puzzle layout as a row-major array, in which 0 marks the empty cell.
 * The solved layout is scrambled only by legal moves of the empty cell, so the result can always
 * be slid back to order.
 */
package com.selnedex.xiaohuaxian;

import java.util.Random;

public class PuzzleUtils {
	/**
	 * Returns rows*cols values. The solved order is 1..n-1 with 0 in the last cell, so a 2x2 board
	 * starts as 1, 2, 3, 0. Random moves that would leave the board are skipped, which means fewer
	 * than 1000 moves take effect.
	 */
	public static int[] generateSolvableNumbers(final int rows, final int cols) {
		final int[] numbers = new int[rows * cols];
		final int[][] board = new int[rows][cols];
		for (int i = 0; i < numbers.length; i++) {
			// (i+1) % n puts 0 only in the last cell, where i = n-1.
			board[i / cols][i % cols] = (i+1) % numbers.length;
		}
		
		// shuffle by random moves of the empty tile so the board stays solvable
		final Random rand = new Random();
		// The empty cell starts bottom-right, matching where the 0 was placed above.
		int zi = rows - 1, zj = cols - 1;
		for (int i = 0; i < 1000; i++) {
			switch (rand.nextInt(4)) {
			case 0:
				if (zi > 0) {
					swap(board, zi - 1, zj, zi, zj);
					zi--;
				}
				break;
			case 1:
				if (zi < rows - 1) {
					swap(board, zi + 1, zj, zi, zj);
					zi++;
				}
				break;
			case 2:
				if (zj > 0) {
					swap(board, zi, zj - 1, zi, zj);
					zj--;
				}
				break;
			case 3:
				if (zj < cols - 1) {
					swap(board, zi, zj + 1, zi, zj);
					zj++;
				}
				break;
			}

			// The board is flattened after every move, and the returned array holds the last copy.
			for (int j = 0; j < numbers.length; j++) {
				numbers[j] = board[j / cols][j % cols];
			}
		}

		return numbers;
	}
	private static void swap(final int[][] board, final int i1, final int j1, final int i2, final int j2) {
		final int tem = board[i1][j1];
		board[i1][j1] = board[i2][j2];
		board[i2][j2] = tem;
	}

	/**
	 * Generates a 3x4 layout and discards the result.
	 */
	public static void main(String[] args) {
		PuzzleUtils.generateSolvableNumbers(3, 4);
	}
}
