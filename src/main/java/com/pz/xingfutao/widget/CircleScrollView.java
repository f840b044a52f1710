/*
 * A self-advancing ViewPager: one Runnable reposts itself every SCROLL_INTERVAL milliseconds and
 * moves one page on, while the attach and detach callbacks start and stop it.
 */
package com.pz.xingfutao.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that, once startAutoScroll() is called, turns to the next page every few seconds
 * while it is on screen, wrapping round from the last page to the first.
 */
public class CircleScrollView<T> extends ViewPager {

	public static final long SCROLL_INTERVAL = 4000;

	private boolean autoScroll;

	private final Runnable turn = new Runnable() {
		@Override
		public void run() {
			int count = getAdapter() == null ? 0 : getAdapter().getCount();
			if (count > 1) {
				// The modulo wraps the last page to the first: with 3 pages, item 2 goes to (2 +
				// 1) % 3 = 0.
				setCurrentItem((getCurrentItem() + 1) % count, true);
			}
			postDelayed(this, SCROLL_INTERVAL);
		}
	};

	public CircleScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAutoScroll() {
		autoScroll = true;
		// Removing first keeps repeated calls from queueing a second copy of the runnable, which
		// would double the pace.
		removeCallbacks(turn);
		postDelayed(turn, SCROLL_INTERVAL);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoScroll) {
			startAutoScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(turn);
		super.onDetachedFromWindow();
	}
}
