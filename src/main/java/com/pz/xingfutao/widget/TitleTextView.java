/*
 * A TextView for the title bar whose weight can be switched between bold and normal.
 */
package com.pz.xingfutao.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/** The title bar's title: a TextView that can be set bold. */
public class TitleTextView extends TextView {

	public TitleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBold(boolean bold) {
		// The style is applied to the default typeface, so any custom font set earlier is
		// replaced.
		setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
	}
}
