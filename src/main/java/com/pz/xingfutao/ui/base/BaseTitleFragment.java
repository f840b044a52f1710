/*
 * Builds every screen from one layout holding a title bar and a content frame. Subclasses choose
 * which bar controls show with setMode, swap in their layout with setContentView, and move between
 * loading, content and empty states with setStatus. Each bar control is wired by bindControl to
 * call onClick with its mode bit. startFragmentWithBackEnabled stores a title on the new fragment
 * before the TabActivity adds it, and onCreateView reads it then. The hosting activity must be a
 * TabActivity for dismiss and push to work.
 */
package com.pz.xingfutao.ui.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pz.xingfutao.R;
import com.pz.xingfutao.ui.tab.TabActivity;
import com.pz.xingfutao.widget.TitleTextView;

/**
 * A screen with a title bar over its content. The bar's controls are chosen by mode bits: 1 title,
 * 2 left image button, 4 right image button, 16 left text button; a tapped control calls
 * onClick with its bit. A failed request that is handed to this fragment is shown to the user.
 */
public class BaseTitleFragment extends Fragment implements Response.ErrorListener {

	public static final int MODE_TITLE = 1;
	public static final int MODE_LEFT_BUTTON = 2;
	public static final int MODE_RIGHT_BUTTON = 4;
	public static final int MODE_LEFT_TEXT_BUTTON = 16;

	public static final int STATUS_LOADING = 2;
	public static final int STATUS_CONTENT = 4;

	/**
	 * Protected so that subclasses can look up their own views inside it once setContentView has
	 * run.
	 */
	protected View content;
	private View root;
	private FrameLayout contentFrame;
	private View emptyView;
	/**
	 * Written by startFragmentWithBackEnabled before the fragment is added, and read in
	 * onCreateView.
	 */
	private String pushedTitle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		root = inflater.inflate(R.layout.fragment_base_title, container, false);
		contentFrame = (FrameLayout) root.findViewById(R.id.content_frame);
		bindControl(R.id.title_left_button, MODE_LEFT_BUTTON);
		bindControl(R.id.title_right_button, MODE_RIGHT_BUTTON);
		bindControl(R.id.title_left_text_button, MODE_LEFT_TEXT_BUTTON);
		// onCreateView runs again each time TabActivity re-attaches a detached screen, so
		// references into the previous root are cleared.
		content = null;
		emptyView = null;
		// With no pushed title the whole bar is hidden; subclasses that call setMode afterwards
		// override this.
		setMode(pushedTitle == null || pushedTitle.isEmpty() ? 0 : MODE_TITLE);
		getTitleView().setText(pushedTitle);
		return root;
	}

	private void bindControl(int id, final int bit) {
		root.findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The qualifier is needed because, inside the anonymous listener, a plain onClick
				// would resolve to the listener's own onClick(View).
				BaseTitleFragment.this.onClick(bit);
			}
		});
	}

	/** Called with the bit of the title bar control that was tapped. */
	protected void onClick(int view_id) {
	}

	public void setContentView(int layout) {
		// The previous layout is removed first, so the frame holds at most one content view.
		if (content != null) {
			contentFrame.removeView(content);
		}
		// contentFrame is passed to supply layout parameters, but attachToRoot is false and the
		// view is added explicitly on the next line.
		content = LayoutInflater.from(getActivity()).inflate(layout, contentFrame, false);
		contentFrame.addView(content);
	}

	public void setContentViewWithMode(int layout, int mode) {
		setContentView(layout);
		setMode(mode);
	}

	public void setMode(int mode) {
		// Mode 0 hides the whole bar; mode 3 (title and left button) shows those two controls and
		// hides the other two.
		root.findViewById(R.id.title_bar).setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
		show(R.id.title_text, mode & MODE_TITLE);
		show(R.id.title_left_button, mode & MODE_LEFT_BUTTON);
		show(R.id.title_right_button, mode & MODE_RIGHT_BUTTON);
		show(R.id.title_left_text_button, mode & MODE_LEFT_TEXT_BUTTON);
	}

	private void show(int id, int bit) {
		root.findViewById(id).setVisibility(bit != 0 ? View.VISIBLE : View.GONE);
	}

	public void hideTitleBar() {
		root.findViewById(R.id.title_bar).setVisibility(View.GONE);
	}

	public TitleTextView getTitleView() {
		return (TitleTextView) root.findViewById(R.id.title_text);
	}

	public ImageButton getLeftButton() {
		return (ImageButton) root.findViewById(R.id.title_left_button);
	}

	public ImageButton getRightButton() {
		return (ImageButton) root.findViewById(R.id.title_right_button);
	}

	public TextView getLeftTextButton() {
		return (TextView) root.findViewById(R.id.title_left_text_button);
	}

	/**
	 * 2 shows the loading state; 4 shows the content, or getEmptyStateView() in its place when
	 * isContentEmpty() says so.
	 */
	public void setStatus(int status) {
		// Calls made before onCreateView has built the root are ignored.
		if (root == null) {
			return;
		}
		boolean loading = status == STATUS_LOADING;
		root.findViewById(R.id.loading).setVisibility(loading ? View.VISIBLE : View.GONE);
		// Emptiness is checked only when not loading: with status 4 and isContentEmpty() true, the
		// content is hidden and the empty view is added.
		boolean empty = !loading && isContentEmpty();
		if (content != null) {
			content.setVisibility(loading || empty ? View.GONE : View.VISIBLE);
		}
		if (emptyView != null) {
			// Any earlier empty view is removed first, so repeated calls never stack several of
			// them.
			contentFrame.removeView(emptyView);
			emptyView = null;
		}
		// emptyView keeps whatever the hook returned, so the next call can remove it; it stays
		// null when the hook supplies no view.
		if (empty && (emptyView = getEmptyStateView()) != null) {
			contentFrame.addView(emptyView);
		}
	}

	/**
	 * Subclasses override this to report that there is nothing to show; setStatus consults it.
	 */
	protected boolean isContentEmpty() {
		return false;
	}

	protected View getEmptyStateView() {
		return null;
	}

	/** Closes this screen: the tab's stack goes back to the screen below. */
	public void dismiss() {
		((TabActivity) getActivity()).popFragment();
	}

	/** Opens fragment on top of the current tab; a non-empty title becomes its title. */
	public void startFragmentWithBackEnabled(BaseTitleFragment fragment, String title, Context context) {
		// The title is set directly on the new fragment; the cast on the next line requires
		// context to be the TabActivity.
		fragment.pushedTitle = title;
		((TabActivity) context).pushFragment(fragment);
	}

	public boolean isAttachedToActivity() {
		// Network callbacks can arrive after the screen has left; this is false then, and
		// getActivity() must not be used.
		return isAdded() && getActivity() != null;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (isAttachedToActivity()) {
			// Shows a short failure toast, then drops the loading state so the screen is no longer
			// stuck on it.
			Toast.makeText(getActivity(), "网络请求失败，请稍后再试", Toast.LENGTH_SHORT).show();
			setStatus(STATUS_CONTENT);
		}
	}
}
