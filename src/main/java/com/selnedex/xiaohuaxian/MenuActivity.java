/*
 * Main menu. onCreate loads the sound effects, applies the stored "Sound" setting, requests an
 * update check, and shows the "more" and 2048 buttons and a banner only when SevenUtils.isload
 * matches SevenUtils.showAd. Every button shares one click handler, which plays a click sound and
 * then opens the game at the first unsolved level, the level list, the 2048 game, the about
 * dialog, the coin screen or the settings, or shows an interstitial. Analytics sessions are opened
 * in onResume and closed in onPause.
 */
package com.selnedex.xiaohuaxian;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.valsanor.g2048.MainActivity;

public final class MenuActivity extends Activity implements View.OnClickListener {

	Button menu_button_play;
	Button menu_button_about;
	Button menu_button_goon;
	Button menu_button_coins,menu_button_settings,menu_button_more,menu_button_2048;
	
	SharedPreferences mSettings;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		
		menu_button_goon = (Button)findViewById(R.id.menu_button_goon);
		menu_button_play = (Button)findViewById(R.id.menu_button_play);
		menu_button_about = (Button)findViewById(R.id.menu_button_about);
		menu_button_coins = (Button)findViewById(R.id.menu_button_coins);
		menu_button_settings = (Button)findViewById(R.id.menu_button_settings);
		menu_button_more = (Button)findViewById(R.id.menu_button_more);
		menu_button_2048 = (Button) findViewById(R.id.menu_button_2048);
		
		menu_button_goon.setOnClickListener(this);
		menu_button_play.setOnClickListener(this);
		menu_button_about.setOnClickListener(this);
		menu_button_coins.setOnClickListener(this);
		menu_button_settings.setOnClickListener(this);
		menu_button_more.setOnClickListener(this);
		menu_button_2048.setOnClickListener(this);
		
		mSettings = getSharedPreferences(GameActivity.STORE_NAME, MODE_PRIVATE);
		// SoundUtils is loaded here before any click plays a sound; the on/off flag is on when no
		// "Sound" value is stored.
		SoundUtils.load(this);
		SoundUtils.soundOn = mSettings.getBoolean("Sound", true);
		UmengUpdateAgent.update(this);
		// The comparison ignores case. When it fails, the two extra buttons are removed from the
		// layout and no banner is shown.
		if(SevenUtils.isload(this).equalsIgnoreCase(SevenUtils.showAd)){
			menu_button_more.setVisibility(View.VISIBLE);
			menu_button_2048.setVisibility(View.VISIBLE);
			SevenUtils.showBannerByGame(this, (ViewGroup)findViewById(R.id.viewAd));
		}else{
			menu_button_more.setVisibility(View.GONE);
			menu_button_2048.setVisibility(View.GONE);
		}
		
		SevenUtils.showInerstitialByHome(MenuActivity.this);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below, so each visible period of the menu counts as
		// one session.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	public void onClick(View v) {
		SoundUtils.playClick();
		switch(v.getId()){
			case R.id.menu_button_goon:
				Intent mintent = new Intent(this, GameActivity.class);
				// start at the first unsolved level
				for(int i=1;i<=Constants.ALL_LEVEL;i++){
						// Levels are checked from 1 upward, and the first unset flag is the level
						// started. If all Constants.ALL_LEVEL flags are set, the loop ends and no
						// activity starts.
						if(!mSettings.getBoolean("solve_"+i, false)){
							mintent.putExtra("level",i);
							startActivity(mintent);
							overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
							break;
						}
				}
				break;
			case R.id.menu_button_play:
				startActivity(new Intent(this, LevelActivity.class));
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				break;
			case R.id.menu_button_2048:
				startActivity(new Intent(this, MainActivity.class));
				break;
			case R.id.menu_button_about:
				DialogUtils.showAbout(this);
				break;
			case R.id.menu_button_coins:
				Intent intent = new Intent(this, GoldActivity.class);
				startActivity(intent);
				break;
			case R.id.menu_button_settings:
				startActivity(new Intent(this, SettingActivity.class));
				break;
			// This button only shows the home interstitial; no other screen opens.
			case R.id.menu_button_more:
				SevenUtils.showInerstitialByHome(this);
				break;
		}
	}

}
