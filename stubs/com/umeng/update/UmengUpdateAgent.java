package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update service, whose servers are not here: it finds no update.
 */
public class UmengUpdateAgent {

	/**
	 * Returns at once, whereas the Umeng SDK's update queries its server and prompts the user when
	 * a newer version exists.
	 */
	public static void update(Context context) {
	}
}
