/*
 * Static helpers that read and write small game values in two private SharedPreferences stores.
 * "Settings" holds boolean flags under the key "solve_" plus a number, which are only read here.
 * "pintu" holds the integers "first", "second" and "score" and the boolean "Guide". Each call
 * reopens its store, and the class keeps no state of its own.
 */
package com.selnedex.xiaohuaxian;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
	public static final String STORE_NAME = "Settings";

	public static boolean getIsSovle(Context context, int number) {
		SharedPreferences mySharedPreferences = context.getSharedPreferences(
				STORE_NAME, Activity.MODE_PRIVATE);
		// For number 3 the key is "solve_3"; a key that was never stored yields false.
		return mySharedPreferences.getBoolean("solve_" + number, false);
	}

	public static boolean getSovleLevel(Context context, int number) {
		SharedPreferences mySharedPreferences = context.getSharedPreferences(
				STORE_NAME, Activity.MODE_PRIVATE);
		// Reads the same key as getIsSovle but defaults to true, so the two differ only for
		// numbers never stored.
		return mySharedPreferences.getBoolean("solve_" + number, true);
	}

	public static void saveLevel(Context mContext, int param) {
		SharedPreferences mySharedPreferences = mContext.getSharedPreferences(
				"pintu", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt("first", param);
		// commit writes synchronously before returning, so a read right after sees the new value.
		editor.commit();
	}

	public static void saveSecond(Context mContext, int param) {
		SharedPreferences mySharedPreferences = mContext.getSharedPreferences(
				"pintu", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt("second", param);
		editor.commit();
	}

	public static void saveScore(Context mContext, int param) {
		SharedPreferences mySharedPreferences = mContext.getSharedPreferences(
				"pintu", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt("score", param);
		editor.commit();
	}

	public static void saveGuide(Context mContext, boolean isGuide) {
		SharedPreferences mySharedPreferences = mContext.getSharedPreferences(
				"pintu", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putBoolean("Guide", isGuide);
		editor.commit();
	}

	public static boolean getGuide(Context mContext) {
		SharedPreferences mySharedPreferences = mContext.getSharedPreferences(
				"pintu", Activity.MODE_PRIVATE);
		// Returns false until saveGuide has stored a value.
		return mySharedPreferences.getBoolean("Guide", false);
	}

}
