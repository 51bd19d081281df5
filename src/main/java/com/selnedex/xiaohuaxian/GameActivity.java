/*
 * Runs one puzzle level. onCreate wires the views and the puzzle listener, reads the level from
 * the launching intent and calls loadImage, which picks a grid size and loads that level's image.
 * When the puzzle view reports it is solved, the level is flagged in the shared "Settings"
 * preferences, a congratulation text appears and three coin images animate upward. Each coin that
 * finishes its move adds one to the stored "CoinCount", and the coin that brings the total to a
 * multiple of 3 triggers onNext, which loads the following level.
 */
package com.selnedex.xiaohuaxian;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ganmingzhu.android.gujianpuzzle.SwapPuzzleView;
import com.selnedex.ImgeDialog;

import java.util.Random;

public class GameActivity extends Activity implements View.OnClickListener{

	public static final String TAG = "GameActivity";
	/**
	 * congrats() picks one entry at random and appends "！".
	 */
	public static final String[] CONGRATS_STR = {"OK","太棒了","继续前进"};
	
	/**
	 * Preferences file shared with GoldActivity and MenuActivity; it holds "CoinCount", "Sound"
	 * and one "solve_<level>" flag per solved level.
	 */
	public static final String STORE_NAME = "Settings";
	
	RelativeLayout mContentLayout;
	
	SwapPuzzleView mPuzzleView;
	TextView puzzle_title,coins_count;
	ImageView[] mEarnedCoins = new ImageView[3];
	TextView mCongratsText;
	Animation mCongratsAnim;
	ImageButton mButtonAgain;
	ImageButton mButtonLook;
	Button mButtonBack;
	
	int mLevel;
	/**
	 * Incremented only inside the delayed runnable in onNext, one second after each level advance,
	 * so it counts advances made while this activity is open.
	 */
	int levelsAdvanced=0;
	SharedPreferences mSettings;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);
		
		mSettings = getSharedPreferences(STORE_NAME, MODE_PRIVATE);
		
		mContentLayout = (RelativeLayout)findViewById(R.id.contentLayout);
		
		puzzle_title = (TextView) findViewById(R.id.puzzle_title);
		coins_count = (TextView) findViewById(R.id.coins_count);
		mCongratsText = (TextView)findViewById(R.id.congrats_text);
		mButtonLook = (ImageButton)findViewById(R.id.button_look);
		mButtonAgain = (ImageButton)findViewById(R.id.button_again);
		mPuzzleView = (SwapPuzzleView)findViewById(R.id.swapPuzzleView);
		
		mEarnedCoins[0] = (ImageView)findViewById(R.id.coins_earned_1);
		mEarnedCoins[1] = (ImageView)findViewById(R.id.coins_earned_2);
		mEarnedCoins[2] = (ImageView)findViewById(R.id.coins_earned_3);
		
		mCongratsAnim = AnimationUtils.loadAnimation(this, R.anim.congrats);
		
		mPuzzleView.setPuzzleSolvedListener(new SwapPuzzleView.PuzzleListener(){
			@Override
			public void onStep(int curStep) {
				SoundUtils.playSlide();
			}

			@Override
			public void onSolved() {
				congrats();
				earnedCoin();
				SharedPreferences.Editor edit = mSettings.edit();
				// MenuActivity's continue button scans these flags in order to find the first
				// unsolved level.
				edit.putBoolean("solve_"+mLevel, true);
				edit.commit();
			}
		});
		
		mButtonAgain.setOnClickListener(this);
		mButtonLook.setOnClickListener(this);
		
		// Without a "level" extra the game starts at level 1.
		mLevel = getIntent().getIntExtra("level", 1);
		loadImage(mLevel);
		
		// Shows the current total at start; each finished coin animation updates this text.
		int coins = mSettings.getInt("CoinCount", 0);
		coins_count.setText(""+coins);
		
		SevenUtils.showInerstitialByGameExit(GameActivity.this);
		SevenUtils.showBannerByGame(this, (ViewGroup)findViewById(R.id.viewAd));
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		SoundUtils.playClick();
		switch(v.getId()){
			case R.id.button_look:
				ImgeDialog d = new ImgeDialog(this,mLevel);
				d.show();
				SevenUtils.showInerstitialByGameExit(GameActivity.this);
				break;
				
			case R.id.button_again:
				loadImage(mLevel);
				break;
		}
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * Hides the congratulation text and coins from a previous round first. Grid by level: 1–2 is
	 * 2x2, 3–9 is 2x2 or 3x3 at random, 10–29 is 3x3, 30–39 is 3x3 or 4x4 at random, 40–49 is 4x4,
	 * and anything else, including 0 or a negative level, is 5x5. Because the coin flip happens on
	 * every call, pressing "again" on level 35 can change the grid size.
	 */
	private void loadImage(int level){
		setSolvedViews(View.GONE);
		puzzle_title.setText("第" + level + "关");
		if (1 <= level && level < 3) {
			mPuzzleView.setRows(2);
			mPuzzleView.setCols(2);
		} else if(3 <= level && level < 10) {
			if (new Random().nextInt(2) == 0) {
				mPuzzleView.setRows(2);
				mPuzzleView.setCols(2);
			} else {
				mPuzzleView.setRows(3);
				mPuzzleView.setCols(3);
			}
		} else if(10 <= level && level < 30){
			mPuzzleView.setRows(3);
			mPuzzleView.setCols(3);
		} else if(30 <= level && level < 40){
			if (new Random().nextInt(2) == 0) {
				mPuzzleView.setRows(4);
				mPuzzleView.setCols(4);
			} else {
				mPuzzleView.setRows(3);
				mPuzzleView.setCols(3);
			}
		} else if(40 <= level && level < 50) {
			mPuzzleView.setRows(4);
			mPuzzleView.setCols(4);
		} else {
			mPuzzleView.setRows(5);
			mPuzzleView.setCols(5);
		}

		// The asset name comes straight from the level number, so level 12 loads "12.jpg".
		mPuzzleView.loadImage(level + ".jpg");
	}
	/**
	 * After Constants.ALL_LEVEL it wraps around to level 1 instead of going past the last level.
	 */
	private void onNext() {
		if(mLevel==Constants.ALL_LEVEL){
			mLevel=1;
		}else{
			mLevel++;
		}
		loadImage(mLevel);

		mContentLayout.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The call runs on every fifth level advance in this activity
				// (levelsAdvanced 4, 9, 14 ...), one second after the new level loads.
				if (levelsAdvanced%5==4) {
					SevenUtils.showInerstitialByGameExit(GameActivity.this);
				}
				levelsAdvanced++;
			}
		}, 1000);
	}
	
	private void congrats() {
		setSolvedViews(View.VISIBLE);
		mCongratsText.setText(CONGRATS_STR[new Random().nextInt(CONGRATS_STR.length)] + "！");
		mCongratsText.startAnimation(mCongratsAnim);
		SoundUtils.playCongrats();
	}
	/**
	 * For each coin i, a one-second fade-in starts at once, and a 200 ms decelerating move starts
	 * after 1000 + 150·i ms, that is 1000, 1150 and 1300 ms. The pick-up sound is posted with the
	 * same delay so that it lines up with each move.
	 */
	private void earnedCoin() {
		for (int i = 0; i < mEarnedCoins.length; i++) {
			final ImageView iv = mEarnedCoins[i];
			float density = getResources().getDisplayMetrics().density;
			int coinSize = (int)(density * 40);
			// The X target is half the layout width minus i coin sizes, and the Y target is the
			// layout height less two coin sizes, moving upward. With density 2, a coin size of 80
			// px and a width of 1080, the X offsets are 540, 460 and 380.
			Animation moveCoinAnim = new TranslateAnimation(
					0,
					mContentLayout.getWidth() / 2 - coinSize * i,
					0,
					-mContentLayout.getHeight() + coinSize * 2
			);
			moveCoinAnim.setInterpolator(new DecelerateInterpolator());
			moveCoinAnim.setDuration(200);
			final long delay = 1000 + i * 150;
			moveCoinAnim.setStartOffset(delay);
			
			Animation fadeIn = new AlphaAnimation(0, 1);
			fadeIn.setInterpolator(new DecelerateInterpolator());
			fadeIn.setDuration(1000);
			
			AnimationSet animation = new AnimationSet(false);
			animation.addAnimation(fadeIn);
			animation.addAnimation(moveCoinAnim);
			
			iv.startAnimation(animation);
			iv.postDelayed(new Runnable(){
				@Override
				public void run() {
					SoundUtils.playCoinPickUp();
				}
			}, delay);
			// The listener sits on the move part only, so the coin is counted when the move
			// finishes and not when the fade finishes.
			moveCoinAnim.setAnimationListener(new Animation.AnimationListener(){
				@Override
				public void onAnimationStart(Animation animation) {
				}
				@Override
				public void onAnimationEnd(Animation animation) {
					int coins = mSettings.getInt("CoinCount", 0);
					coins++;
					SharedPreferences.Editor edit = mSettings.edit();
					edit.putInt("CoinCount", coins);
					edit.commit();
					coins_count.setText(""+coins);
					// Starting from 3 coins, the totals become 4, 5 and 6, and the third coin
					// advances the level. Starting from 4, the second coin, which brings the total
					// to 6, advances it.
					if(coins%3==0){
						onNext();
					}
				}
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			// A ViewGroup still draws a child that has an animation attached, so the coin stays
			// visible while it animates and is hidden after the animation ends.
			iv.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Adds getLeft up the parent chain until the parent is the root view, which gives the X
	 * position relative to the root.
	 */
	private int getRelativeLeft(View myView) {  
        if (myView.getParent() == myView.getRootView())  
            return myView.getLeft();  
        else  
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());  
    }  
	/**
	 * Works like getRelativeLeft, using getTop for the Y position.
	 */
	private int getRelativeTop(View myView) {  
        if (myView.getParent() == myView.getRootView())  
            return myView.getTop();  
        else  
            return myView.getTop() + getRelativeTop((View) myView.getParent());  
    }
	
	/**
	 * Shows or hides the congratulation text and all three coins together.
	 */
	private void setSolvedViews(int visibility) {
		mCongratsText.setVisibility(visibility);
		for (ImageView iv : mEarnedCoins) {
			iv.setVisibility(visibility);
		}
		
	}
	/**
	 * Adds a left-to-right slide animation on top of the normal finish.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
	}
}
