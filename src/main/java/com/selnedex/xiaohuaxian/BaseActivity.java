/*
 * Base for activities that share a header with a title, left and right buttons, plus an optional
 * broadcast that finishes every activity registered for it. Subclasses call initHeader after
 * setting a layout that contains R.id.header. They do this before setTitle, setRight or setLeft,
 * which do nothing without it. initFinishBroadcastReceiver registers the receiver that onDestroy
 * later unregisters.
 */
package com.selnedex.xiaohuaxian;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Header;

public abstract class BaseActivity extends FragmentActivity {
	protected Header mHeader;

	protected ImageButton mBtnLeft;
	protected Button mBtnRight;
	/** 震动的时间.  */
	private static final int VIBRATE_DURATION = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Unregisters only if initFinishBroadcastReceiver ran, since unregistering a receiver that was
	 * never registered throws.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mFinishBroadcastReceiver != null) {
			unregisterReceiver(mFinishBroadcastReceiver);
		}
	}

	/**
	 * By default the header's left button finishes the activity; setLeft can replace that
	 * listener.
	 */
	protected void initHeader() {
		mHeader = (Header) findViewById(R.id.header);
		if (mHeader == null)
			return;
		mHeader.findViewById(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	protected void setTitle(String title) {
		if (mHeader == null)
			return;
		TextView tvTitle = (TextView) mHeader.findViewById(R.id.tvTitle);
		tvTitle.setText(title);
	}

	/**
	 * The right button is looked up once and cached. A null title or listener keeps the current
	 * text or listener, but the button is still made visible.
	 */
	protected void setRight(String title, View.OnClickListener clickListener) {
		if (mHeader == null)
			return;
		if (mBtnRight == null)
			mBtnRight = (Button) mHeader.findViewById(R.id.btnRight);
		mBtnRight.setVisibility(View.VISIBLE);
		if (title != null)
			mBtnRight.setText(title);
		if (clickListener != null)
			mBtnRight.setOnClickListener(clickListener);
	}

	protected void setLeft(View.OnClickListener clickListener) {
		if (mHeader == null)
			return;
		if (mBtnLeft == null)
			mBtnLeft = (ImageButton) mHeader.findViewById(R.id.btnLeft);
		mBtnLeft.setVisibility(View.VISIBLE);
		if (clickListener != null)
			mBtnLeft.setOnClickListener(clickListener);
	}
	
	private void vibrate(long duration) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = { 0, duration };
        // -1 表示不重复震动
        vibrator.vibrate(pattern, -1);
    }
	
	/**
	 * Stays null until initFinishBroadcastReceiver runs, which is what onDestroy checks.
	 */
	BroadcastReceiver mFinishBroadcastReceiver;// 任何Activity都可能收到这个广播，然后finish自身
	protected String ACTION_FINISH = "finish_broadcast";
	
	/**
	 * 每个Activity注册一个广播
	 */
	protected void initFinishBroadcastReceiver() {
		mFinishBroadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				BaseActivity.this.finish();
			}
		};
		registerReceiver(mFinishBroadcastReceiver, new IntentFilter(
				ACTION_FINISH));
	}
	
	/**
	 * 注册了广播的Activity收到后都会finish
	 */
	protected void sendFinishBroadcastReceiver() {
		Intent intent = new Intent(ACTION_FINISH);
		sendBroadcast(intent);
	}
	public boolean OnKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
