/*
 * Robolectric tests of TabActivity's per-tab fragment stacks and of the shared behaviour of
 * BaseTitleFragment screens: title bar modes and buttons, back navigation, tab switching,
 * rotation, removeFragmentsAndSwitchTo, setStatus, a failed request and answers that arrive after
 * their screen has closed. launch() builds a new activity before each test and keeps its
 * controller so a configuration change can be driven later. visible() looks views up only in the
 * top fragment's view. StubServer is held as a class rule; one test stops it and restarts it in a
 * finally block so later tests still get answers.
 */
package com.pz.xingfutao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pz.xingfutao.R;
import com.pz.xingfutao.StubServer;
import com.pz.xingfutao.dao.XFSharedPreference;
import com.pz.xingfutao.ui.base.BaseTitleFragment;
import com.pz.xingfutao.ui.sub.BbsPostFragment;
import com.pz.xingfutao.ui.sub.ItemListFragment;
import com.pz.xingfutao.ui.sub.LoginFragment;
import com.pz.xingfutao.ui.sub.MyAddress;
import com.pz.xingfutao.ui.sub.SearchFragment;
import com.pz.xingfutao.ui.tab.TabActivity;
import com.pz.xingfutao.ui.tab.fragments.TabStoreFragment;
import com.pz.xingfutao.ui.tab.fragments.TabWebViewForumFragment;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** TabActivity's tabs and stacks, and the title bar, status and error handling of its screens. */
@RunWith(RobolectricTestRunner.class)
public class FrameTest {

	/**
	 * Kept beside the activity because configurationChange must be called on the controller that
	 * built it.
	 */
	private ActivityController<TabActivity> controller;
	private TabActivity activity;

	@ClassRule
	public static final StubServer STUB = new StubServer();

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(TabActivity.class).setup();
		activity = controller.get();
	}

	private View visible(int id) {
		return activity.getLastFragment().getView().findViewById(id);
	}

	@Test
	public void startsOnTheStoreTabWithItsTitleBar() {
		BaseTitleFragment store = activity.getLastFragment();
		assertTrue(store instanceof TabStoreFragment);
		assertEquals("商城", store.getTitleView().getText().toString());
		// The title is drawn bold.
		assertEquals(Typeface.BOLD, store.getTitleView().getTypeface().getStyle());
		// mode 21: title, right image button and left text button, but no left image button
		assertEquals(View.VISIBLE, store.getTitleView().getVisibility());
		assertEquals(View.VISIBLE, store.getRightButton().getVisibility());
		assertEquals("全部商品", store.getLeftTextButton().getText().toString());
		assertEquals(View.VISIBLE, store.getLeftTextButton().getVisibility());
		assertEquals(View.GONE, store.getLeftButton().getVisibility());
		// The store tab button is selected at start.
		assertTrue(activity.findViewById(R.id.tab_store).isSelected());
	}

	@Test
	public void titleBarControlsCallOnClickWithTheirBit() {
		BaseTitleFragment store = activity.getLastFragment();
		store.getRightButton().performClick(); // 4: search
		assertTrue(activity.getLastFragment() instanceof SearchFragment);
		// Back pops the search screen so the next tap starts from the store again.
		activity.onBackPressed();
		store.getLeftTextButton().performClick(); // 16: all goods
		BaseTitleFragment list = activity.getLastFragment();
		assertTrue(list instanceof ItemListFragment);
		assertEquals("全部商品", list.getTitleView().getText().toString());
		// a pushed screen shows mode 3, title and a left button that goes back
		assertEquals(View.VISIBLE, list.getLeftButton().getVisibility());
		assertEquals(View.GONE, list.getRightButton().getVisibility());
		list.getLeftButton().performClick();
		// The left button pops the list and leaves the same store instance on top, not a new one.
		assertSame(store, activity.getLastFragment());
	}

	@Test
	public void eachTabKeepsItsStackAndBackPopsIt() {
		BaseTitleFragment store = activity.getLastFragment();
		store.startFragmentWithBackEnabled(new SearchFragment(), null, activity);
		BaseTitleFragment search = activity.getLastFragment();
		assertTrue(store.getView() == null); // the covered screen is detached

		activity.findViewById(R.id.tab_forum).performClick();
		assertTrue(activity.getLastFragment() instanceof TabWebViewForumFragment);
		assertTrue(activity.findViewById(R.id.tab_forum).isSelected());
		activity.onBackPressed(); // the forum's root stays
		assertTrue(activity.getLastFragment() instanceof TabWebViewForumFragment);
		// Back on a tab's root screen finishes the activity instead of popping the root.
		assertTrue(activity.isFinishing());

		activity = Robolectric.buildActivity(TabActivity.class).setup().get();
		store = activity.getLastFragment();
		store.startFragmentWithBackEnabled(new SearchFragment(), null, activity);
		search = activity.getLastFragment();
		activity.findViewById(R.id.tab_forum).performClick();
		activity.findViewById(R.id.tab_store).performClick();
		// Returning to the store tab restores its own stack, with search still on top.
		assertSame(search, activity.getLastFragment());
		activity.onBackPressed();
		assertSame(store, activity.getLastFragment());
		// Popping reattaches the store with a view again, and the activity does not finish.
		assertTrue(store.getView() != null && store.isAdded());
		assertTrue(!activity.isFinishing());
	}

	@Test
	public void turningThePhoneKeepsTheActivityAndItsStacks() {
		BaseTitleFragment store = activity.getLastFragment();
		store.startFragmentWithBackEnabled(new BbsPostFragment("婴儿车选购心得", "204"), "", activity);
		BaseTitleFragment post = activity.getLastFragment();
		// Switching to landscape and sending the change to the controller; assertSame then shows
		// the activity is kept rather than recreated.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertSame(activity, controller.get());
		assertSame(post, activity.getLastFragment());
		activity.onBackPressed();
		assertSame(store, activity.getLastFragment());
		// After the rotation only one store root is in the fragment manager, so no second root was
		// added.
		assertEquals(1, activity.getFragmentManager().getFragments().stream().filter(f -> f instanceof TabStoreFragment).count());
	}

	@Test
	public void removeFragmentsAndSwitchToClearsTheCurrentStack() {
		BaseTitleFragment store = activity.getLastFragment();
		store.startFragmentWithBackEnabled(new SearchFragment(), null, activity);
		// Passing null switches to the forum and clears the store stack, so tapping the store tab
		// builds a new root.
		activity.removeFragmentsAndSwitchTo(null, TabActivity.TAB_FORUM);
		assertTrue(activity.getLastFragment() instanceof TabWebViewForumFragment);
		activity.findViewById(R.id.tab_store).performClick();
		BaseTitleFragment newStore = activity.getLastFragment();
		assertTrue(newStore instanceof TabStoreFragment);
		assertNotSame(store, newStore);

		TabStoreFragment given = new TabStoreFragment();
		// A given fragment replaces the tab's stack as its visible root and the previous root is
		// removed.
		activity.removeFragmentsAndSwitchTo(given, TabActivity.TAB_STORE);
		assertSame(given, activity.getLastFragment());
		assertTrue(given.isVisible());
		assertTrue(!newStore.isAdded());
	}

	@Test
	public void statusShowsLoadingOrContent() {
		BaseTitleFragment store = activity.getLastFragment();
		ListView list = (ListView) activity.findViewById(R.id.list);
		// Once the adapter is set the load has ended, so the loading view is gone and the list's
		// parent shows.
		StubServer.idleUntil(() -> list.getAdapter() != null);
		assertEquals(View.GONE, visible(R.id.loading).getVisibility());
		assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
		// setStatus(2) shows the loading view and hides the list's parent; setStatus(4) brings the
		// list's parent back.
		store.setStatus(2);
		assertEquals(View.VISIBLE, visible(R.id.loading).getVisibility());
		assertEquals(View.GONE, ((View) list.getParent()).getVisibility());
		store.setStatus(4);
		assertEquals(View.VISIBLE, ((View) list.getParent()).getVisibility());
	}

	@Test
	public void failedRequestIsShownAndEndsLoading() throws Exception {
		// With the stub stopped the store's request fails; the finally block restarts it so later
		// tests get answers.
		StubServer.stop();
		try {
			activity = Robolectric.buildActivity(TabActivity.class).setup().get();
			// Waits for the failure toast rather than a fixed number of passes.
			StubServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals("网络请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());
			View content = activity.getLastFragment().getView();
			assertEquals(View.GONE, content.findViewById(R.id.loading).getVisibility());
			// no store came, so the empty state stands in for the list
			assertEquals(View.GONE, ((View) content.findViewById(R.id.list).getParent()).getVisibility());
		} finally {
			StubServer.start();
		}
	}

	/** Leaves the top screen at once, then lets the stub answer the one request holding part. */
	private void leaveBeforeAnswer(String part) {
		// Back is pressed before any idle pass, so the screen is gone before its request can be
		// answered.
		activity.onBackPressed();
		// Waits until the stub has the request, then ten passes let its answer reach the closed
		// screen.
		StubServer.idleUntil(() -> StubServer.requests(part) == 1);
		StubServer.idle(10);
	}

	@Test
	public void answersForAClosedScreenChangeNothing() throws Exception {
		StubServer.start(); // a fresh log counts this test's requests alone
		activity = Robolectric.buildActivity(TabActivity.class).setup().get();
		BaseTitleFragment store = activity.getLastFragment();
		store.getRightButton().performClick(); // search asks for its hot words
		leaveBeforeAnswer("act=hot");
		// The search screen is opened again for the keyword search after the first one was left.
		store.getRightButton().performClick();
		View page = activity.getLastFragment().getView();
		((EditText) page.findViewById(R.id.search_input)).setText("奶粉");
		page.findViewById(R.id.search_button).performClick();
		leaveBeforeAnswer("keyword=");

		store.startFragmentWithBackEnabled(new LoginFragment(), "", activity);
		page = activity.getLastFragment().getView();
		((EditText) page.findViewById(R.id.login_user)).setText("lemon");
		((EditText) page.findViewById(R.id.login_password)).setText("123456");
		page.findViewById(R.id.login_button).performClick();
		leaveBeforeAnswer("action=login");
		// The login answer arrived for a closed screen, so no user id was stored.
		assertEquals(0, XFSharedPreference.getInstance(activity).getUserId());

		// A stored login lets MyAddress load before the edit screen is opened and saved with its
		// prefilled fields.
		XFSharedPreference.getInstance(activity).putLogin(8, "lemon", "p", "");
		store.startFragmentWithBackEnabled(new MyAddress(), "", activity);
		TextView name = (TextView) activity.getLastFragment().getView().findViewById(R.id.address_name);
		StubServer.idleUntil(() -> name.getText().length() > 0);
		activity.getLastFragment().getView().findViewById(R.id.update_address).performClick();
		activity.getLastFragment().getView().findViewById(R.id.save_address).performClick();
		leaveBeforeAnswer("update_address");
		// The late save answer does not pop a screen again, so MyAddress stays on top.
		assertTrue(activity.getLastFragment() instanceof MyAddress);
	}
}
