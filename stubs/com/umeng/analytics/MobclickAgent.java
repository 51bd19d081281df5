package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics and online-config service, which no registry serves with these
 * members and whose servers are not here. No parameters ever arrive, so every key reads "" and the
 * callers' fallbacks apply; sessions are not reported anywhere.
 */
public class MobclickAgent {

	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		return "";
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
