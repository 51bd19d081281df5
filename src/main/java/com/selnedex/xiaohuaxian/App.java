/*
 * Refreshes MobclickAgent online config and initialises SevenUtils when the application starts.
 */
package com.selnedex.xiaohuaxian;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;

public class App extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		MobclickAgent.updateOnlineConfig(this);
		SevenUtils.init(this);
	}

}
