/*
 * Robolectric tests that each kind of store tile opens its target screen on the store tab, filled
 * from StubServer, and that back returns to the store. launch() opens the loaded store before each
 * test; open() taps a view, checks the type of the new top screen, waits until its loading view is
 * gone and returns every text on it. back() pops, expects the store root to be on top and looks up
 * its list again, because the list is rebuilt when the store is shown again. The 6000dp-high
 * screen from the class config makes the ListView lay out all rows, so findViewById reaches tiles
 * near the bottom.
 */
package com.pz.xingfutao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pz.xingfutao.R;
import com.pz.xingfutao.StubServer;
import com.pz.xingfutao.ui.base.BaseTitleFragment;
import com.pz.xingfutao.ui.sub.BbsPostFragment;
import com.pz.xingfutao.ui.sub.GoodsDetailFragment;
import com.pz.xingfutao.ui.sub.ItemListFragment;
import com.pz.xingfutao.ui.sub.SearchFragment;
import com.pz.xingfutao.ui.sub.WebviewItemForumFragment;
import com.pz.xingfutao.ui.tab.TabActivity;
import com.pz.xingfutao.ui.tab.fragments.TabStoreFragment;
import com.pz.xingfutao.ui.tab.fragments.TabWebViewForumFragment;

import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each tile of the store opens its target on the store tab, filled from the stub; back returns. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h6000dp-mdpi")
public class NavigationTest {

	private TabActivity activity;
	private BaseTitleFragment store;
	/**
	 * Reassigned by back() and after tab switches; an old reference would point at a list that is
	 * no longer shown.
	 */
	private ListView list;

	@ClassRule
	public static final StubServer STUB = new StubServer();

	@Before
	public void launch() {
		activity = StubServer.launchStore();
		store = activity.getLastFragment();
		list = (ListView) activity.findViewById(R.id.list);
	}

	/** Taps view, waits until the opened screen has loaded and returns its texts. */
	private List<String> open(View view, Class<?> screen) {
		view.performClick();
		BaseTitleFragment top = activity.getLastFragment();
		// On failure the message names the class of the screen that did open.
		assertTrue(top.getClass().getSimpleName(), screen.isInstance(top));
		// Waiting on the loading view rather than a fixed idle count lets slow answers finish
		// before texts are read.
		StubServer.idleUntil(() -> top.getView().findViewById(R.id.loading).getVisibility() == View.GONE);
		return StubServer.texts(top.getView());
	}

	private void back() {
		activity.onBackPressed();
		// assertSame on the class demands exactly TabStoreFragment, not a subclass.
		assertSame(TabStoreFragment.class, activity.getLastFragment().getClass());
		list = (ListView) activity.findViewById(R.id.list);
		StubServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
	}

	@Test
	public void goodTileOpensTheGoodsDetail() {
		List<String> texts = open(list.findViewById(R.id.store_left), GoodsDetailFragment.class); // 进口奶粉, goods 101
		assertTrue(texts.contains("进口奶粉")); // the tile's name titles the screen
		assertTrue(texts.contains("进口婴儿奶粉"));
		assertTrue(texts.contains("¥268.00"));
		back();
		// the banner's first page is a goods too
		texts = open(list.findViewById(R.id.view_pager).findViewById(R.id.image_view), GoodsDetailFragment.class);
		assertTrue(texts.contains("进口婴儿奶粉"));
	}

	@Test
	public void listTilesAndMoreOpenTheirGoodsList() {
		// A list tile shows only its own list's goods, so goods from other lists must be absent.
		List<String> texts = open(list.findViewById(R.id.store_hd4_left), ItemListFragment.class); // list "diaper"
		assertTrue(texts.contains("超薄纸尿裤"));
		assertTrue(texts.contains("婴儿湿巾"));
		assertTrue(!texts.contains("进口婴儿奶粉"));
		back();
		texts = open(list.findViewById(R.id.store_HD_more), ItemListFragment.class); // 更多: list "milk"
		assertTrue(texts.contains("宽口径奶瓶"));
		assertTrue(!texts.contains("超薄纸尿裤"));
		back();
		texts = open(list.findViewById(R.id.store_icon4), ItemListFragment.class); // icon of type list: "toy"
		assertTrue(texts.contains("益智积木"));
		// a row opens its goods
		texts = open(((ListView) activity.getLastFragment().getView().findViewById(R.id.list)).getChildAt(0), GoodsDetailFragment.class);
		assertTrue(texts.contains("¥128.00"));
	}

	@Test
	public void webTileOpensTheWebPageWithoutTitleBar() {
		list.findViewById(R.id.store_RD).performClick(); // 湿巾, a web tile
		BaseTitleFragment top = activity.getLastFragment();
		assertTrue(top instanceof WebviewItemForumFragment);
		assertEquals("http://shop.example/wipes.html", shadowOf((WebView) top.getView().findViewById(R.id.webview)).getLastLoadedUrl());
		// Web tiles hide the title bar of the page they open.
		assertEquals(View.GONE, top.getView().findViewById(R.id.title_bar).getVisibility());
		back();
		list.findViewById(R.id.store_prod22_more).performClick(); // a web 更多
		assertEquals("http://shop.example/travel.html",
				shadowOf((WebView) activity.getLastFragment().getView().findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void tabIconAndHotTopicMoreSwitchTabs() {
		list.findViewById(R.id.store_icon).performClick(); // 论坛: type tab, link 1
		assertTrue(activity.findViewById(R.id.tab_forum).isSelected());
		assertTrue(activity.getLastFragment() instanceof TabWebViewForumFragment);

		activity.findViewById(R.id.tab_store).performClick();
		list = (ListView) activity.findViewById(R.id.list);
		StubServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
		BaseTitleFragment before = activity.getLastFragment();
		// The hot-topic "more" keeps the store tab selected but replaces its root with a new
		// TabStoreFragment instance.
		list.findViewById(R.id.more).performClick();
		assertTrue(activity.findViewById(R.id.tab_store).isSelected());
		assertTrue(activity.getLastFragment() instanceof TabStoreFragment);
		assertNotSame(before, activity.getLastFragment());
	}

	@Test
	public void hotPostOpensThePost() {
		View post = null;
		// Scans every row and keeps the last one holding the title; if no row matches, post stays
		// null and open() fails on it.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (StubServer.texts(list.getChildAt(i)).contains("宝宝奶粉怎么选")) {
				post = list.getChildAt(i);
			}
		}
		List<String> texts = open(post, BbsPostFragment.class);
		assertTrue(texts.contains("宝宝奶粉怎么选"));
		assertTrue(texts.stream().anyMatch(t -> t.trim().equals("选奶粉先看配方，再看宝宝的反应。")));
		// The author and view count share one text, so its start and end are checked separately.
		assertTrue(texts.stream().anyMatch(t -> t.startsWith("乐乐妈") && t.endsWith("浏览 356")));
		back();
	}

	@Test
	public void searchFindsByHotWordAndKeyword() {
		store.getRightButton().performClick();
		SearchFragment search = (SearchFragment) activity.getLastFragment();
		View page = search.getView();
		// The hot words arrive from the stub after the screen opens, so the wait comes before any
		// tap.
		StubServer.idleUntil(() -> StubServer.texts(page).contains("纸尿裤"));
		TextView message = (TextView) page.findViewById(R.id.search_message);

		page.findViewById(R.id.search_button).performClick(); // empty keyword: nothing is sent
		assertEquals("请输入搜索关键词", message.getText().toString());

		((EditText) page.findViewById(R.id.search_input)).setText("没有的东西");
		page.findViewById(R.id.search_button).performClick();
		// A keyword with no matches sets the no-results message once the answer arrives.
		StubServer.idleUntil(() -> message.getText().toString().equals("没有找到相关内容"));

		View hotWord = null;
		// Picks the hot word by its text among the touchable rows; if none matches, hotWord stays
		// null.
		for (View row : page.findViewById(R.id.hot_words).getTouchables()) {
			hotWord = "奶粉".equals(((TextView) row).getText().toString()) ? row : hotWord;
		}
		hotWord.performClick();
		View results = page.findViewById(R.id.search_results);
		StubServer.idleUntil(() -> StubServer.texts(results).contains("进口婴儿奶粉"));
		List<String> texts = StubServer.texts(results);
		assertTrue(texts.contains("[文章] 宝宝奶粉怎么选"));
		assertTrue(!texts.contains("超薄纸尿裤"));
		// A search with results clears the earlier message.
		assertEquals("", message.getText().toString());
		// The last touchable in the results is the article row, and tapping it opens the post.
		results.getTouchables().get(results.getTouchables().size() - 1).performClick();
		assertTrue(activity.getLastFragment() instanceof BbsPostFragment);
	}

	@Test
	public void allGoodsListsEveryGoods() {
		List<String> texts = open(store.getLeftTextButton(), ItemListFragment.class);
		assertTrue(texts.contains("全部商品"));
		// The all-goods list holds 10 rows, one per goods the stub serves.
		assertEquals(10, ((ListView) activity.getLastFragment().getView().findViewById(R.id.list)).getAdapter().getCount());
		back();
	}
}
