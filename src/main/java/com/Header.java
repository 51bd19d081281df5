/*
 * Inflates widget_header straight into itself when built from XML, so its back button, title and
 * right button become this layout's own children.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.selnedex.xiaohuaxian.R;

/**
 * The screens' header: back button, title and an optional right button (layout widget_header).
 */
public class Header extends RelativeLayout {

	public Header(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.widget_header, this);
	}
}
