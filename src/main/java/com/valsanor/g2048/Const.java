/*
 * Holds fixed string constants: three channel identifiers and a platform identifier.
 */
package com.valsanor.g2048;

public class Const {

	/**
	 * 百度渠道
	 */
	public static final String BAIDU_CHID = "k-baidu";

	/**
	 * 腾讯应用宝渠道
	 */
	public static final String QQ_CHID = "k-3gqq";

	/**
	 * 木蚂蚁渠道
	 */
	public static final String MMY_CHID = "k-mumayi";

	/**
	 * 平台标识
	 */
	public static final String COOID = "YOUR_COOID";

}
