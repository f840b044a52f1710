/*
 * Sizes an ImageView by its width: the measured height follows the drawable's aspect ratio, with
 * vertical padding added outside the image area.
 */
package com.pz.xingfutao.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/** An ImageView that takes the width it is given and a height that keeps its image's aspect. */
public class FitWidthImageView extends ImageView {

	public FitWidthImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		// Without a drawable, or without a positive intrinsic size, there is no ratio, so the
		// normal measuring applies.
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = View.MeasureSpec.getSize(widthMeasureSpec);
		int inner = width - getPaddingLeft() - getPaddingRight();
		// Example: width 360, padding 0 and a 720 × 360 image give 360 * 360 / 720 = 180; integer
		// division rounds down.
		int height = inner * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth() + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(width, height);
	}
}
