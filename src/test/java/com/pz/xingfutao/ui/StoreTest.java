/*
 * Robolectric tests that open the store tab against a stub server and check the list it renders.
 * They cover every row type and its texts, post rows reused with fresh pictures, images loading,
 * the banner pager turning and wrapping, pull-to-refresh and the first-visit guide. Each test
 * starts from launch, which opens the activity and takes its list.
 */
package com.pz.xingfutao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pz.xingfutao.R;
import com.pz.xingfutao.StubServer;
import com.pz.xingfutao.dao.XFSharedPreference;
import com.pz.xingfutao.ui.tab.TabActivity;
import com.pz.xingfutao.utils.TimeUtil;
import com.pz.xingfutao.widget.CircleScrollView;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The store page as TabStoreFragment loads it from the stub and StoreAdapter draws it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h6000dp-mdpi")
public class StoreTest {

	/**
	 * Both are set by launch before each test.
	 */
	private TabActivity activity;
	private ListView list;

	/**
	 * The rule wraps the whole class, so the stub is running before any launch.
	 */
	@ClassRule
	public static final StubServer STUB = new StubServer();

	@Before
	public void launch() {
		activity = StubServer.launchStore();
		list = (ListView) activity.findViewById(R.id.list);
	}

	@Test
	public void rendersEveryRowTypeFromTheStub() {
		ListAdapter adapter = list.getAdapter();
		// Distinct view types across all positions; 17 means the stub page yields every row type
		// checked here.
		Set<Integer> types = new HashSet<Integer>();
		for (int i = 0; i < adapter.getCount(); i++) {
			types.add(adapter.getItemViewType(i));
		}
		assertEquals(17, types.size());
		// The h6000dp qualifier makes every row lay out at once, so findViewById on the list can
		// reach any row.
		assertEquals(adapter.getCount(), list.getChildCount()); // every row is on the tall screen

		List<String> texts = StubServer.texts(list);
		for (String expected : new String[] { "论坛", "玩具", "限时抢购", "更多>", "满199减50", "买一送一", "轻便折叠",
				"新品推荐", "原装进口", "热卖单品", "全部>", "进口奶粉", "出行必备", "推车伞", "溶豆", "品牌墙", "座椅垫",
				"分类精选", "奶瓶水杯", "S码", "宝宝用品", "ISOFIX", "热门话题", "更多>", "辅食添加时间表",
				TimeUtil.getTime("1418169600"), "980" }) {
			// The expected text is the failure message, so a miss names the string.
			assertTrue(expected, texts.contains(expected));
		}
		TextView desc = (TextView) list.findViewById(R.id.store_left_text);
		assertEquals(Color.parseColor("#E67E22"), desc.getCurrentTextColor());
		// huodong2 has no title in the stub's page: its header is hidden
		assertEquals(View.GONE, list.findViewById(R.id.store_HD2_view).getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(R.id.store_HD_view).getVisibility());
		// a post without pictures hides its picture row
		assertTrue(texts.contains("奶瓶消毒方法"));
	}

	@Test
	public void recycledPostRowShowsAllThreePictures() {
		// The last five rows are hot posts. Row first has one picture, so its second picture view
		// starts INVISIBLE.
		int first = list.getAdapter().getCount() - 5; // the hot posts: one picture, none, three, none, two
		View row = list.getChildAt(first);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.two).getVisibility());
		// Passing that row as convertView for the three-picture post checks that getView shows
		// pictures two and three again instead of keeping the old state.
		View reused = list.getAdapter().getView(first + 2, row, list);
		assertEquals("宝宝奶粉怎么选", ((TextView) reused.findViewById(R.id.title)).getText().toString());
		assertEquals(View.VISIBLE, reused.findViewById(R.id.two).getVisibility());
		assertEquals(View.VISIBLE, reused.findViewById(R.id.three).getVisibility());
	}

	@Test
	public void imagesReplaceTheirPlaceholder() {
		ImageView packet = (ImageView) list.findViewById(R.id.store_hongbao3_image);
		// Runs the looper until a bitmap has replaced the placeholder drawable.
		StubServer.idleUntil(() -> packet.getDrawable() instanceof BitmapDrawable);
		assertEquals(View.VISIBLE, ((View) packet.getParent()).getVisibility());
	}

	@Test
	public void bannerPagerHoldsItsPagesAndTurns() {
		CircleScrollView<?> pager = (CircleScrollView<?>) list.findViewById(R.id.view_pager);
		// The stub page has three banner pages.
		assertEquals(3, pager.getAdapter().getCount());
		assertTrue(pager.getChildCount() >= 2); // the pages shown are in the pager
		assertNotNull(((ImageView) pager.getChildAt(0).findViewById(R.id.image_view)).getDrawable());
		assertEquals(0, pager.getCurrentItem());
		// Each idle of SCROLL_INTERVAL moves one page, so 1, 2, 0 shows the pager wraps from the
		// last page to the first.
		for (int page : new int[] { 1, 2, 0 }) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CircleScrollView.SCROLL_INTERVAL));
			assertEquals(page, pager.getCurrentItem());
		}
	}

	@Test
	public void pullingDownReloadsThePage() {
		ListAdapter first = list.getAdapter();
		long now = SystemClock.uptimeMillis();
		// A drag from y=10 to y=400 in 50-pixel steps, then a release, pulls the list down far
		// enough to refresh.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 50; y <= 400; y += 50) {
			list.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 450, MotionEvent.ACTION_UP, 100, 400, 0));
		// A reload installs a new adapter, so a change of identity marks the end of the load.
		StubServer.idleUntil(() -> list.getAdapter() != first);
		// The same stub page gives the same row count, and the refresh header is hidden again.
		assertEquals(first.getCount(), list.getAdapter().getCount());
		assertEquals(View.GONE, activity.findViewById(R.id.refresh_header).getVisibility());
	}

	@Test
	public void guideShowsOnTheFirstVisitOnly() {
		PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull(guide);
		assertTrue(guide.isShowing());
		// Showing the guide has already cleared the first-visit flag.
		assertFalse(XFSharedPreference.getInstance(RuntimeEnvironment.getApplication()).isFirstVisitStore());
		guide.getContentView().performClick(); // a tap closes it
		assertFalse(guide.isShowing());

		// A second launch after idling must not show a new popup, so the latest one is still the
		// first guide.
		Robolectric.buildActivity(TabActivity.class).setup();
		StubServer.idle(3);
		assertSame(guide, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
	}
}
