/*
 * Keeps a stack of screens for each tab id in a SparseArray. switchTab hides the old tab's top
 * screen, then shows or adds the new tab's top, creating a root screen when the tab has none.
 * pushFragment detaches the top screen and adds the new one; popFragment removes the top and
 * re-attaches the one below. removeFragmentsAndSwitchTo clears stacks and resets currentTab, so
 * that switchTab rebuilds the view. Every transaction runs at once through commit, so the stacks
 * and the FragmentManager agree before the next call, and the back key pops before falling back to
 * the default.
 */
package com.pz.xingfutao.ui.tab;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.pz.xingfutao.R;
import com.pz.xingfutao.ui.base.BaseTitleFragment;
import com.pz.xingfutao.ui.tab.fragments.TabStoreFragment;
import com.pz.xingfutao.ui.tab.fragments.TabWebViewForumFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: a tab bar over the store (tab 3, shown first) and the forum (tab 1). Each tab keeps
 * its own stack of screens; only the top of the current tab is shown. A screen that another covers
 * is detached, so that it is created and resumed again when it comes back on top.
 */
public class TabActivity extends Activity {

	public static final int TAB_FORUM = 1;
	public static final int TAB_STORE = 3;

	private final SparseArray<List<BaseTitleFragment>> stacks = new SparseArray<List<BaseTitleFragment>>();
	/**
	 * -1 means no tab has been shown; top(-1) is null, so the first switch has nothing to hide.
	 */
	private int currentTab = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab);
		bindTab(R.id.tab_store, TAB_STORE);
		bindTab(R.id.tab_forum, TAB_FORUM);
		switchTab(TAB_STORE);
	}

	private void bindTab(int id, final int tab) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switchTab(tab);
			}
		});
	}

	private List<BaseTitleFragment> stack(int tab) {
		// Stacks are created lazily the first time a tab is used.
		List<BaseTitleFragment> stack = stacks.get(tab);
		if (stack == null) {
			stacks.put(tab, stack = new ArrayList<BaseTitleFragment>());
		}
		return stack;
	}

	private BaseTitleFragment top(int tab) {
		List<BaseTitleFragment> stack = stacks.get(tab);
		// Returns null for a tab with no stack or an empty one.
		return stack == null || stack.isEmpty() ? null : stack.get(stack.size() - 1);
	}

	/** Shows tab's top screen, creating the tab's root screen when its stack is empty. */
	public void switchTab(int tab) {
		// A repeated tap on the current tab does nothing.
		if (tab == currentTab) {
			return;
		}
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		if (top(currentTab) != null) {
			transaction.hide(top(currentTab));
		}
		BaseTitleFragment next = top(tab);
		if (next == null) {
			// Any tab id other than TAB_FORUM gets a store root.
			next = tab == TAB_FORUM ? new TabWebViewForumFragment() : new TabStoreFragment();
			stack(tab).add(next);
		}
		// A tab's top screen that was shown before was only hidden, so it is shown again; a new
		// root is added to the content area.
		if (next.isAdded()) {
			transaction.show(next);
		} else {
			transaction.add(R.id.tab_content, next);
		}
		currentTab = tab;
		findViewById(R.id.tab_store).setSelected(tab == TAB_STORE);
		findViewById(R.id.tab_forum).setSelected(tab == TAB_FORUM);
		commit(transaction);
	}

	/** The screen on top of the current tab. */
	public BaseTitleFragment getLastFragment() {
		return top(currentTab);
	}

	/** Opens fragment over the current tab's top screen. */
	public void pushFragment(BaseTitleFragment fragment) {
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// Detaching tears down the covered screen's view but keeps the instance, so its
		// onCreateView runs again when it is re-attached.
		transaction.detach(getLastFragment());
		transaction.add(R.id.tab_content, fragment);
		// The stack is updated in the same step, so getLastFragment now returns the new screen.
		stack(currentTab).add(fragment);
		commit(transaction);
	}

	/** Closes the current tab's top screen and shows the one below; a tab's root stays. */
	public boolean popFragment() {
		List<BaseTitleFragment> stack = stack(currentTab);
		// With only the root left, this returns false, and onBackPressed falls through to the
		// default behaviour.
		if (stack.size() < 2) {
			return false;
		}
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// Once the top is removed from the list, getLastFragment returns the screen below, which
		// is re-attached.
		transaction.remove(stack.remove(stack.size() - 1));
		transaction.attach(getLastFragment());
		commit(transaction);
		return true;
	}

	/**
	 * Closes every screen of the current tab and switches to tab; a given fragment becomes that
	 * tab's root in place of its screens.
	 */
	public void removeFragmentsAndSwitchTo(BaseTitleFragment fragment, int tab) {
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// With fragment null, only the current tab is cleared. With a fragment and a different
		// tab, both tabs are cleared, so the fragment becomes the target tab's only screen.
		for (int cleared : fragment == null || tab == currentTab ? new int[] { currentTab } : new int[] { currentTab, tab }) {
			for (BaseTitleFragment screen : stack(cleared)) {
				transaction.remove(screen);
			}
			stack(cleared).clear();
		}
		if (fragment != null) {
			stack(tab).add(fragment);
		}
		commit(transaction);
		// Reset so that switchTab does not return early when tab equals the old current tab, and
		// so that it does not try to hide screens that were just removed.
		currentTab = -1;
		switchTab(tab);
	}

	private void commit(FragmentTransaction transaction) {
		transaction.commit();
		// Running the transaction at once makes isAdded and the attached state up to date for the
		// next call.
		getFragmentManager().executePendingTransactions();
	}

	@Override
	public void onBackPressed() {
		// The back key first closes the current tab's top screen; only at a tab's root does it
		// fall back to the default behaviour.
		if (!popFragment()) {
			super.onBackPressed();
		}
	}
}
