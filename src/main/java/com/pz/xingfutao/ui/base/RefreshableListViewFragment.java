/*
 * Places a ListView in the content frame and watches it for two gestures. A touch listener detects
 * a pull down from the top of the list. A scroll listener detects the moment the last row is
 * reached. Subclasses override onHeaderRefresh and onFooterRefresh, and call
 * onHeaderRefreshComplete when done. downY carries the start of a pull between touch events, and
 * atEnd remembers whether the previous scroll callback was already at the end.
 */
package com.pz.xingfutao.ui.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.pz.xingfutao.R;

/**
 * A title screen holding a ListView. Pulling the list down while it is at its top calls
 * onHeaderRefresh(); scrolling to its last row calls onFooterRefresh(), once each time the end is reached.
 */
public class RefreshableListViewFragment extends BaseTitleFragment {

	/** How far, in pixels, the list must be pulled down to refresh. */
	private static final float PULL_DISTANCE = 120;

	protected ListView list;
	private View header;
	/**
	 * -1 means no pull is being measured; it is reset on every up or cancel.
	 */
	private float downY = -1;
	/**
	 * Lets onFooterRefresh fire only when the list moves into the end state, not on every scroll
	 * callback while it stays there.
	 */
	private boolean atEnd;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(R.layout.fragment_refreshable_list);
		list = (ListView) content.findViewById(R.id.list);
		header = content.findViewById(R.id.refresh_header);
		// The list sees a drag once it takes the gesture from the row under the finger, so the pull
		// is measured from the first event seen while the list is at its top.
		list.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getActionMasked();
				if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					// Starting at y=200 with the list at its top and releasing at y=350 gives 150
					// > 120, so the refresh fires; a cancel never refreshes.
					if (action == MotionEvent.ACTION_UP && downY >= 0 && event.getY() - downY > PULL_DISTANCE && atTop()) {
						header.setVisibility(View.VISIBLE);
						onHeaderRefresh();
					}
					downY = -1;
				} else if (downY < 0 && atTop()) {
					downY = event.getY();
				}
				// Returning false leaves scrolling and row clicks to the list itself.
				return false;
			}
		});
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// first > 0 means a list that fits on one screen, or an empty one, never counts as
				// reaching its end.
				boolean end = total > 0 && first > 0 && first + visible >= total;
				if (end && !atEnd) {
					onFooterRefresh();
				}
				atEnd = end;
			}
		});
	}

	private boolean atTop() {
		// The list is at its top when position 0 is the first visible row and that row has not
		// scrolled above the top padding; an empty list counts as at its top.
		return list.getFirstVisiblePosition() == 0
				&& (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= list.getPaddingTop());
	}

	protected void onHeaderRefresh() {
	}

	protected void onFooterRefresh() {
	}

	/** Hides the refresh header that a pull showed. */
	public void onHeaderRefreshComplete() {
		header.setVisibility(View.GONE);
	}
}
