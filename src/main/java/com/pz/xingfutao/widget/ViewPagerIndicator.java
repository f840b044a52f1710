/*
 * Draws one dot per page of a CircleScrollView and redraws whenever the pager selects a page; the
 * adapter's count gives the number of dots and the current item gives the larger, brighter one.
 */
package com.pz.xingfutao.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dot for each page of a CircleScrollView, the current page's dot marked; it follows the pager.
 */
public class ViewPagerIndicator extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private CircleScrollView<?> pager;

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCircleScrollView(CircleScrollView<?> pager) {
		this.pager = pager;
		// This sets the pager's only page-change listener, replacing any set earlier.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				invalidate();
			}
		});
		invalidate();
	}

	private int getPageCount() {
		return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getPageCount();
		float radius = getHeight() / 4f;
		float step = radius * 4;
		// Dots are centred: the radius is a quarter of the height and centres are 4 radii apart.
		// Example: width 100 and height 20 give radius 5 and step 20, so 3 dots sit at x 30, 50
		// and 70.
		float x = (getWidth() - step * (count - 1)) / 2;
		for (int i = 0; i < count; i++, x += step) {
			paint.setColor(i == pager.getCurrentItem() ? 0xFFFFFFFF : 0x80FFFFFF);
			canvas.drawCircle(x, getHeight() / 2f, i == pager.getCurrentItem() ? radius * 1.4f : radius, paint);
		}
	}
}
