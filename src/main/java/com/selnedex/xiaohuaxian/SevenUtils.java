/*
 * Decides whether ads are shown and passes ad requests to YYUtils. isload(Context) asks
 * MobclickAgent for a config value keyed by the app's channel. When that value is unset, it falls
 * back to a time gate that returns showAd once a fixed moment has passed. Each show method
 * compares the result to showAd, ignoring case, and shows a banner or interstitial only on a
 * match.
 */
package com.selnedex.xiaohuaxian;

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
	
	/**
	 * Type codes returned by isShowAdType.
	 */
	public static int TYPE_WJ = 1;
	public static int TYPE_360 = 2;
	public static int TYPE_APPX = 3;
	public static int TYPE_GDT = 4;
	public static int TYPE_SSP = 5;
	
	/**
	 * The fallback results of isload(Context); only showAd enables ads.
	 */
	public static String showAd = "1";
	public static String hindAd = "2";
	
	public static String isShowAdType = "baidu_c_type";
	public static String isShowAdType2 = "baidu_c_type2";
	public static String isShowAdType3 = "baidu_c_type3";
	public static String isShowAdType4 = "baidu_c_type4";
	public static String isShowAdType5 = "baidu_c_type5";
	public static String isShowAdType6 = "baidu_c_type6";
	
	/**
	 * Compares the current time in whole seconds with the moment from getTime and is true only
	 * when now is strictly later. If parsing failed, getTime gives 0, so the result is true.
	 */
	public static boolean isload(){
		// 到指定时间之后才加载广告
		long pretime = System.currentTimeMillis() / 1000;
		int preT = getTime("2016-03-12-18-00-00");
		long v = pretime - preT;
		if(v > 0){
			return true;
		} 
		return false;
	}
	
	/**
	 * Parses in the device's default time zone. It keeps the first ten digits of the millisecond
	 * value, which equals dividing by 1000 for a 13-digit value: 1234567890123 becomes 1234567890.
	 * Returns 0 on ParseException.
	 */
	public static int getTime(String user_time) {
		String re_time = null;
		
		int d = 0;
		SimpleDateFormat sdf = new SimpleDateFormat(
				"yyyy-MM-dd-HH-mm-ss");
		Date d1;
		try {
			d1 = sdf.parse(user_time);
			long l = d1.getTime();
			String str = String.valueOf(l);
			re_time = str.substring(0, 10);
			d = Integer.valueOf(re_time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * Also writes the YYUtils position IDs on every call.
	 */
	public static String isload(Context context){
		String channel = AnalyticsConfig.getChannel(context);
		String value = MobclickAgent.getConfigParams(context,channel);
		init(context);
		// Null or empty counts as unset; any other value is returned unchanged, even one that is
		// neither showAd nor hindAd.
		if(value == null || value.equalsIgnoreCase("") || value.length() == 0){
			if(isload()){
				value = showAd;
			}else{
				value = hindAd;
			}
		}
		return value;
	}
	
	public static void init(Context context){
		YYUtils.BannerPosID = "YOUR_BANNER_POS_ID";
		YYUtils.InterteristalPosID = "YOUR_INTERSTITIAL_POS_ID";
	}
	
	/**
	 * Returns TYPE_SSP when the parameter is unset; a non-numeric value makes Integer.valueOf
	 * throw NumberFormatException.
	 */
	public static int isShowAdType(Context context, String type){
		String value = MobclickAgent.getConfigParams(context,type);
		if(value == null || value.equalsIgnoreCase("") || value.length() == 0){
			return TYPE_SSP;
		}
		return Integer.valueOf(value);
	}
	
	/**
	 * Like every show method here, this calls isload(Context) anew, so a changed config takes
	 * effect on the next request.
	 */
	public static void showInerstitialByHome(Activity context){
		if(isload(context).equalsIgnoreCase(showAd)){
			YYUtils.showInerstitial(context);
		}
	}
	
	public static void showAppwallByHome(Activity context){
		if(isload(context).equalsIgnoreCase(showAd)){
			YYUtils.showInerstitial(context);
		}
	}
	
	public static void showAppwallByExit(Activity context){
		if(isload(context).equalsIgnoreCase(showAd)){
			YYUtils.showInerstitial(context);
		}
	}
	
	public static void showAppwallBySon(Activity context){
		if(isload(context).equalsIgnoreCase(showAd)){
			YYUtils.showInerstitial(context);
		}
	}
	
	public static void showBannerByGame(Activity context, ViewGroup viewAd){
		if(isload(context).equalsIgnoreCase(showAd)){
			YYUtils.showBanner(context, viewAd);
		}
	}
	
	public static void showInerstitialByGameExit(Activity context){
		if(isload(context).equalsIgnoreCase(showAd)){
			YYUtils.showInerstitial(context);
		}
	}
}
