/*
 * Decides whether ads are shown and which kind, using MobclickAgent config parameters with local
 * fallbacks. It paces interstitials by a call counter kept in the "Start" shared preferences.
 * Every show method first asks isload(Context), and only "1" lets an ad through. The counter
 * methods read the count, maybe show, then store the count plus one, passing through the shared
 * static start field.
 */
package com.selnedex.qhad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.valsanor.base.NetWorkUtils;

public class MyUtils {

	public static final String DATA_NAME = "Start";
	public static final String PARMA = "start_num";
	public static final String PARMA_BANNER = "start_num_banner";
	/**
	 * Compared in seconds, so isload() divides the current milliseconds by 1000 first.
	 */
	public static long TIME = 1435917600L;
	public static int start = -1;
	public static int startBanner = -1;

	public static String isShowAD = "isShowAd3";
	public static String showAd = "1";
	public static String hindAd = "2";

	public static boolean isload() { // 是否大于7.3号
		return System.currentTimeMillis() / 1000 - TIME > 0;
	}

	/**
	 * Returns the remote "isShowAd3" value as it is when present; only a null or empty value falls
	 * back to the time check, giving "1" after TIME and "2" up to it.
	 */
	public static String isload(Context context) { // 判断广告是否开启，如果协议没收到则按时间判断
		String value = MobclickAgent.getConfigParams(context, isShowAD);
		if (value == null || value.equalsIgnoreCase("") || value.length() == 0) {
			if (isload()) {
				value = showAd;
			} else {
				value = hindAd;
			}
		}
		return value;
	}

	public static void showAppWallOrInerstitial(Activity context) {
		String value = MobclickAgent.getConfigParams(context, "isShowAPPWALL");
		if (value == null || value.equalsIgnoreCase("") || value.length() == 0) {
			// 协议没收到 默认插屏
			showInerstitial(context);
		} else {
			if (value.equalsIgnoreCase("1")) {
				showAppWall(context);
			} else {
				showInerstitial(context);
			}
		}
	}

	public static void showAppWallOrInerstitial2(Activity context) {
		String value = MobclickAgent
				.getConfigParams(context, "isShowAPPWALL2");
		if (value == null || value.equalsIgnoreCase("") || value.length() == 0) {
			// 协议没收到 默认列表墙
			showAppWall(context);
		} else {
			if (value.equalsIgnoreCase("1")) {
				showAppWall(context);
			} else {
				showInerstitial(context);
			}
		}

	}

	/**
	 * Stored counts 0 and 1 show an interstitial, and after that only odd counts do; so calls
	 * reading 0, 1, 3, 5 show and calls reading 2, 4 do not.
	 */
	public static void showInerstitialByStart(Activity context) {
		start = getStart(context, PARMA);
		if (start == -1) {
			showInerstitial(context);
		} else {
			if (start < 2) {
				showInerstitial(context);
			} else { // start >= 2
				if (start % 2 == 1) { // 奇数
					showInerstitial(context);
				}
			}
		}
		start++;
		setStart(context, PARMA, start);
	}

	/**
	 * Only shows a toast when offline; callers still go on to request the ad.
	 */
	private static void checkNet(Context context) {// 调用点内部检查无网络
		boolean iswork = NetWorkUtils.isNetworkAvailable(context);
		if (!iswork) {
			Toast.makeText(context, "请先连接网络", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Works like showInerstitialByStart, but from count 2 on only counts leaving remainder 1 when
	 * divided by 3 show, that is 4, 7, 10.
	 */
	public static void showInerstitialByThrid(Activity context) {
		start = getStart(context, PARMA);
		if (start == -1) {
			showInerstitial(context);
		} else {
			if (start < 2) {
				showInerstitial(context);
			} else { // start >= 2
				if (start % 3 == 1) { // 4.7.10.13......
					showInerstitial(context);
				}
			}
		}
		start++;
		setStart(context, PARMA, start);
	}

	/**
	 * Any value other than "1", compared ignoring case, suppresses the ad.
	 */
	public static void showInerstitial(Activity context) {
		if (isload(context).equalsIgnoreCase("1")) {
			checkNet(context);
			YYUtils.showInerstitial(context);
		}
	}

	public static void showBanner(Activity context, ViewGroup container) {
		if (isload(context).equalsIgnoreCase("1")) {
			YYUtils.showBanner(context, container);
		}
	}

	public static void showAppWall(Activity context) {
		if (isload(context).equalsIgnoreCase("1")) {
			checkNet(context);
			YYUtils.showInerstitial(context);
		}
	}

	/** 保存一个整型数值 */
	public static void setStart(Context context, String parmaName, int start) {
		SharedPreferences mySharedPreferences = context.getSharedPreferences(
				DATA_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt(parmaName, start);
		editor.commit();
	}

	/**
	 * Returns 0 when the key was never stored, so the first counter call reads 0, not -1.
	 */
	public static int getStart(Context context, String parmaName) {
		SharedPreferences mySharedPreferences = context.getSharedPreferences(
				DATA_NAME, Activity.MODE_PRIVATE);
		return mySharedPreferences.getInt(parmaName, 0);
	}

}
