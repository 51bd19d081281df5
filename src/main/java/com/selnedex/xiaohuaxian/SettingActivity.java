/*
 * Settings screen with three buttons: toggle sound, reset level progress, and open this app's
 * store page. The sound flag is kept under key "Sound" (default true) in the preferences file
 * named by GameActivity.STORE_NAME. onCreate reads it to pick the button icon, and onClick flips
 * both the stored value and SoundUtils.soundOn. Every click ends with the click sound.
 */
package com.selnedex.xiaohuaxian;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

public class SettingActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Assigned in onCreate and read in onClick, so clicks rely on onCreate having run first.
	 */
	SharedPreferences mSettings;
	Button settings_button_sound;
	Button settings_button_reset;
	Button settings_button_rate_us;
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		
		initHeader();
		
		setTitle(getString(R.string.settings_title));
		
		settings_button_sound = (Button)findViewById(R.id.settings_button_sound);
		settings_button_reset = (Button)findViewById(R.id.settings_button_reset);
		settings_button_rate_us = (Button)findViewById(R.id.settings_button_rate_us);
		
		settings_button_sound.setOnClickListener(this);
		settings_button_reset.setOnClickListener(this);
		settings_button_rate_us.setOnClickListener(this);
		
		mSettings = getSharedPreferences(GameActivity.STORE_NAME, MODE_PRIVATE);
		boolean soundOn = mSettings.getBoolean("Sound", true);
		if(soundOn){
			settings_button_sound.setCompoundDrawablesWithIntrinsicBounds(R.drawable.settings_icon_sound_on, 0, 0, 0);
		}else{
			settings_button_sound.setCompoundDrawablesWithIntrinsicBounds(R.drawable.settings_icon_sound_off, 0, 0, 0);
		}
		
		// The banner appears only when SevenUtils decides ads are shown.
		SevenUtils.showBannerByGame(this, (ViewGroup) findViewById(R.id.viewAd));
	}
	
	@Override
	public void onClick(View v) {
		// The reset dialog's callback reuses this editor later, after the user confirms.
		SharedPreferences.Editor editor = mSettings.edit();
		switch (v.getId()) {
		case R.id.settings_button_sound:
			// The stored preference, not SoundUtils.soundOn, decides the new state: stored true
			// becomes false in both places.
			boolean soundOn = mSettings.getBoolean("Sound", true);
			SoundUtils.soundOn = !soundOn;
			editor.putBoolean("Sound", !soundOn);
			editor.commit();
			// soundOn still holds the old value, so a sound that was on now shows the off icon.
			if(soundOn)
				settings_button_sound.setCompoundDrawablesWithIntrinsicBounds(R.drawable.settings_icon_sound_off, 0, 0, 0);
			else
				settings_button_sound.setCompoundDrawablesWithIntrinsicBounds(R.drawable.settings_icon_sound_on, 0, 0, 0);
			break;
		case R.id.settings_button_reset:
			AlertDialog.Builder dialog = new AlertDialog.Builder(SettingActivity.this).setTitle("提示").setMessage("重置关卡游戏将回到第1关，确定重置吗？");
			dialog.setPositiveButton("是", new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					// Clears keys solve_1 through solve_ALL_LEVEL inclusive; with ALL_LEVEL 3 that
					// is solve_1, solve_2 and solve_3.
					for(int i = 1; i <= Constants.ALL_LEVEL;i ++){
						editor.putBoolean("solve_"+i, false);
						editor.commit();
					}
					Toast.makeText(SettingActivity.this, "重置关卡成功", Toast.LENGTH_SHORT).show();
					dialogInterface.dismiss();
				}
			}).setNegativeButton("否", null).show();
			break;
		case R.id.settings_button_rate_us:
			String packageName = getPackageName();
			// Builds a market: URI from the app's own package name; if no app handles it, the
			// exception below shows a toast instead of crashing.
			Uri uri = Uri.parse("market://details?id=" + packageName);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(it);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(SettingActivity.this, "未找到应用市场", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		
		// This runs after the switch, so switching sound off gives a silent click and switching it
		// on gives an audible one.
		SoundUtils.playClick();
	}
}
