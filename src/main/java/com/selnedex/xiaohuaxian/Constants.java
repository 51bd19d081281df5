/*
 * Preference key names for sound, level and coin count, plus the total of 70 levels.
 */
package com.selnedex.xiaohuaxian;

/**
 * Preference的Key值
 */

public class Constants {
	public static final String PREF_SOUND = "Sound";
	public static final String PREF_LEVEL = "Level";
	public static final String PREF_COIN_COUNT = "CoinCount";
	public static final int ALL_LEVEL = 70; //总关数
}
