/*
 * Shows any view as a full-screen popup over an activity: the view is wrapped in a FrameLayout
 * that fills the window and is placed in it by gravity, and the PopupWindow's background colour
 * fills the rest.
 */
package com.pz.xingfutao.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Shows a view in a PopupWindow over the whole activity, on a background colour.
 */
public class PopupWindowDispatcher {

	private final Context context;

	private PopupWindowDispatcher(Context context) {
		this.context = context;
	}

	/**
	 * Builds a new dispatcher on each call; nothing is cached, so each one keeps its own context.
	 */
	public static PopupWindowDispatcher getInstance(Context context) {
		return new PopupWindowDispatcher(context);
	}

	/**
	 * Places view at gravity inside a full-screen window; when dismissOnTouch is set, a tap anywhere
	 * closes it. The listener, if any, hears of the dismissal.
	 */
	public void popupView(View view, PopupWindow.OnDismissListener listener, int gravity,
			boolean dismissOnTouch, int backgroundColor, int x, int y) {
		FrameLayout frame = new FrameLayout(context);
		frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
		// The focusable flag follows dismissOnTouch, so a popup that closes on tap also takes
		// focus and key input.
		final PopupWindow window = new PopupWindow(frame, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, dismissOnTouch);
		window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
		window.setOnDismissListener(listener);
		if (dismissOnTouch) {
			frame.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					window.dismiss();
				}
			});
		}
		// The context must be an Activity for this cast; the popup is anchored to its decor view
		// and offset by x and y from the gravity position.
		window.showAtLocation(((Activity) context).getWindow().getDecorView(), gravity, x, y);
	}
}
