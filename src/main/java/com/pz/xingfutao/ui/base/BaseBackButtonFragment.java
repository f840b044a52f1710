/*
 * Turns the base title screen into one with a back arrow: once the base view is built it shows the
 * title and the left button, and a tap on that button (bit 2) closes the screen.
 */
package com.pz.xingfutao.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pz.xingfutao.R;

/** A title screen whose left button goes back to the screen below. */
public class BaseBackButtonFragment extends BaseTitleFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// This replaces the mode the base chose from a pushed title, so the title stays visible
		// even when no title was pushed.
		setMode(MODE_TITLE | MODE_LEFT_BUTTON);
		getLeftButton().setImageResource(R.drawable.zuo1);
		return view;
	}

	@Override
	protected void onClick(int view_id) {
		if (view_id == MODE_LEFT_BUTTON) {
			dismiss();
		}
	}
}
