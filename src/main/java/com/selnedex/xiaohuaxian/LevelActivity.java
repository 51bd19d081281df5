/*
 * Fills a GridView with Constants.ALL_LEVEL items through LevelAdapter, each showing the asset
 * picture named after its level and a title coloured by SPUtils.getIsSovle. Grid positions start
 * at 0 and levels at 1, so every step adds one, including the "level" extra the tap handler passes
 * to GameActivity. onResume rebinds the visible items, so levels solved in a game show when the
 * grid comes back.
 */
package com.selnedex.xiaohuaxian;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Level choice: a grid of every level's picture, solved ones in green. A tap plays that level.
 */
public class LevelActivity extends BaseActivity {

	GridView mGrid;
	BaseAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level);

		initHeader();
		setTitle(getString(R.string.level_title));

		mGrid = (GridView) findViewById(R.id.level_grid);
		mAdapter = new LevelAdapter();
		mGrid.setAdapter(mAdapter);
		mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SoundUtils.playClick();
				Intent intent = new Intent(LevelActivity.this, GameActivity.class);
				// GameActivity reads the level from this extra; position 0 is level 1.
				intent.putExtra("level", position + 1);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Levels solved meanwhile are marked when the screen comes back.
		mAdapter.notifyDataSetChanged();
	}

	class LevelAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return Constants.ALL_LEVEL;
		}

		@Override
		public Object getItem(int position) {
			// Items are level numbers, one more than their position, while item ids stay the
			// position.
			return position + 1;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled item views come back as they were left, so every field set below must be
			// set on each call.
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.simple_level_item, parent, false);
			}
			int level = position + 1;
			ImageView image = (ImageView) convertView.findViewById(R.id.image);
			// A refresh for the solved marks keeps the picture an item already shows.
			if (!Integer.valueOf(level).equals(image.getTag())) {
				image.setTag(level);
				try {
					// The tag is already set, so a picture that fails to load is not tried again
					// on a refresh; the failure clears the image so a recycled item doesn't keep
					// another level's picture.
					InputStream is = getAssets().open(level + ".jpg");
					image.setImageBitmap(BitmapFactory.decodeStream(is));
					is.close();
				} catch (IOException e) {
					image.setImageDrawable(null);
				}
			}
			TextView text = (TextView) convertView.findViewById(R.id.text);
			text.setText("第" + level + "关");
			// The solved flag is read on every bind, which is why notifyDataSetChanged alone
			// updates the marks.
			text.setTextColor(SPUtils.getIsSovle(LevelActivity.this, level) ? Color.rgb(0x27, 0xAE, 0x60) : Color.DKGRAY);
			return convertView;
		}
	}
}
