package com.selnedex.qhad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

/**
 * Plain stand-in for the ad network bridge: no ad is shown; each call writes one log line naming
 * the call and the pos id it would use.
 */
public class YYUtils {

	public static String BannerPosID;
	public static String InterteristalPosID;

	public static void showInerstitial(Activity context) {
		Log.i("YYUtils", "showInerstitial " + InterteristalPosID);
	}

	public static void showBanner(Activity context, ViewGroup container) {
		Log.i("YYUtils", "showBanner " + BannerPosID);
	}
}
