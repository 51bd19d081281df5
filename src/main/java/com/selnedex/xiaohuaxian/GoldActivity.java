/*
 * Shows the coin total stored in the shared "Settings" preferences over a FlakeView animation with
 * eight flakes, and plays a sound once when opened. The MediaPlayer releases itself when playback
 * completes, so no reference is kept. The total is read only in onCreate, so coins earned later
 * appear only when the activity is created again.
 */
package com.selnedex.xiaohuaxian;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnedex.bengpao.flake.FlakeView;

@SuppressLint("NewApi")
public class GoldActivity extends Activity {
	private FlakeView flakeView;// 声明一个FlakeView
	private TextView mTvMoney;
	SharedPreferences mSettings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSettings = getSharedPreferences(GameActivity.STORE_NAME, MODE_PRIVATE);
		flakeView = new FlakeView(this);// 新建FlakeView对象
		
		setContentView(R.layout.activity_gold);
		((LinearLayout) findViewById(R.id.container)).addView(flakeView);
		mTvMoney = (TextView) findViewById(R.id.tv_money);
		flakeView.addFlakes(8);
		
		flakeView.setLayerType(View.LAYER_TYPE_NONE, null);
		// MediaPlayer.create returns null when the resource cannot be prepared, and the calls below
		// would then throw.
		MediaPlayer mPlayer = MediaPlayer.create(this, R.raw.shake);
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Releasing the player here frees it after its single playback, since onCreate
				// keeps no reference to it.
				mp.release();
			}
		});
		mPlayer.start();

		
		int coins = mSettings.getInt("CoinCount", 0);
		mTvMoney.setText("" + coins);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
