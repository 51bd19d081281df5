/*
 * Shows a title-less dialog holding one image, loaded from the app assets as "<level>.jpg" while
 * the dialog is built; the window wraps the image, is centred, and closes on a tap on the image or
 * outside it.
 */
package com.selnedex;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.selnedex.xiaohuaxian.R;

import java.io.IOException;
import java.io.InputStream;

public class ImgeDialog extends Dialog {

	Context context;
	
	ImageView mShow;
	
	public ImgeDialog(Context context,int mLevel) {
		super(context);
		this.context = context;
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The content view must be set before initUI, because initUI looks up R.id.show inside it.
		setContentView(R.layout.dialog_image);		
		initUI(mLevel);
	}
	
	public void showDialog() {
		setCanceledOnTouchOutside(true);
		this.show();
	}
	
	@SuppressLint("NewApi")
	private void initUI(int level) {
		mShow = (ImageView) findViewById(R.id.show);
		
		// For level 3 the asset opened is "3.jpg"; if it cannot be opened, null is passed as the
		// drawable.
		mShow.setImageDrawable(getImageFromAssetsFile(level+".jpg"));
		mShow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.CENTER);
		setCanceledOnTouchOutside(true);
	}
	
	
	/**
	 * Opens the named asset and decodes it into a bitmap wrapped with the context's resources,
	 * closing the stream on every path; an IOException is printed and gives null.
	 */
	private BitmapDrawable getImageFromAssetsFile(String fileName) {
		AssetManager am = context.getResources().getAssets();
		InputStream is = null;
		try {
			is = am.open(fileName);
			return new BitmapDrawable(
					context.getResources(), BitmapFactory.decodeStream(is));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {

				}
			}
		}
		return null;
	}
}
