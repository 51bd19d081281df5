/*
 * Decides whether to show ads through the YYUtils calls, using remote config values read with
 * MobclickAgent, with a fixed-time fallback when no value is set. Interstitials depend on a string
 * value keyed by the app channel; banners depend on an integer type read under the isShowAdType
 * key.
 */
package com.valsanor.g2048;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.selnedex.qhad.YYUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SevenUtils {
	public static int TYPE_WJ = 1;
	public static int TYPE_AI = 2;
	public static int TYPE_APPX = 3;
	public static int TYPE_GDT = 4;
	public static int TYPE_SSP = 5;
	public static int TYPE_MYAD = 6;
	public static int TYPE_360 = 7;
	public static String showAd = "1";
	public static String hindAd = "2";
	public static String isShowAdType = "isShowAdType_2048";

	public static boolean isload() {
		long time = (System.currentTimeMillis() / 1000);
		// Both sides are seconds since the epoch; getTime returns 0 when parsing fails, so the
		// comparison then passes.
		int time2 = getTime("2015-12-15-18-00-00");
		return (time - time2) > 0;
	}

	public static int getTime(String date) {
		int time = 0;

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		Date d1;
		try {
			d1 = format.parse(date);
			// 毫秒ms
			long l1 = d1.getTime();
			// Keeps the first 10 digits of the millisecond count, which equal seconds while it has
			// 13 digits, e.g. 1000000000000 ms gives 1000000000.
			time = Integer.valueOf(String.valueOf(l1).substring(0, 10));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return time;
	}

	public static String isload(Context context) {
		String channel = AnalyticsConfig.getChannel(context);
		String value = MobclickAgent.getConfigParams(context,
				channel);
		// When the channel has no remote value, the time check picks showAd after the fixed moment
		// and hindAd before it.
		if (value == null || value.equalsIgnoreCase("")
				|| value.length() == 0) {
			if (isload()) {
				value = showAd;
			} else {
				value = hindAd;
			}
		}
		return value;
	}

	public static int isShowAdType(Context context, String key) {
		int type = TYPE_GDT;
		String value = MobclickAgent.getConfigParams(context, key);
		if (value != null && !value.equalsIgnoreCase("")
				&& value.length() != 0) {
			// A non-numeric value makes Integer.valueOf throw NumberFormatException.
			type = Integer.valueOf(value);
		}
		return type;
	}

	public static void showInerstitial(Activity context) {
		// Any value other than showAd, compared ignoring case, skips the interstitial.
		if (isload(context).equalsIgnoreCase(showAd)) {

			YYUtils.showInerstitial(context);
		}
	}


	public static void showBanner(Activity context, ViewGroup adLayout) {
		// With no remote value the type stays TYPE_GDT (4), so no banner is shown.
		if (isShowAdType(context, isShowAdType) == TYPE_APPX) {

			YYUtils.showBanner(context, adLayout);
		}

	}

}
