/*
 * Robolectric tests that drive the store tab of TabActivity against StubServer and check what the
 * user ends up seeing in four flows: a red-packet tap that detours through login and then claims,
 * praise on a hot post, and the version check with its download or its silence. Each test first
 * calls launch(), which sets the activity and list fields. login() fills the login screen and
 * blocks until its outcome is visible. The stub is held as a class rule and restarted after every
 * test, so request counts and server state start fresh for the next one.
 */
package com.pz.xingfutao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pz.xingfutao.R;
import com.pz.xingfutao.StubServer;
import com.pz.xingfutao.adapter.StoreAdapter;
import com.pz.xingfutao.api.ContentApi;
import com.pz.xingfutao.dao.XFSharedPreference;
import com.pz.xingfutao.entities.BbsEntity;
import com.pz.xingfutao.entities.StoreAll;
import com.pz.xingfutao.ui.sub.LoginFragment;
import com.pz.xingfutao.ui.tab.TabActivity;
import com.pz.xingfutao.ui.tab.fragments.TabStoreFragment;

import java.util.ArrayList;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The store's actions: login, red-packet claims, praise, and the update check with its download. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h6000dp-mdpi")
public class ActionsTest {

	/**
	 * Both are set by launch(); list must be looked up again whenever the store screen is rebuilt,
	 * such as after the login screen is popped.
	 */
	private TabActivity activity;
	private ListView list;

	/**
	 * As a class rule the stub wraps every test in the class; freshStub only restarts it between
	 * tests.
	 */
	@ClassRule
	public static final StubServer STUB = new StubServer();

	/**
	 * Restarting after each test hands the next one a new request log, which the exact counts of
	 * praise and version requests depend on.
	 */
	@After
	public void freshStub() throws Exception {
		StubServer.start();
	}

	private XFSharedPreference preferences() {
		return XFSharedPreference.getInstance(RuntimeEnvironment.getApplication());
	}

	private void launch() {
		activity = StubServer.launchStore();
		list = (ListView) activity.findViewById(R.id.list);
	}

	/**
	 * Returns the login screen's message after one attempt; on success the screen is popped, so
	 * the returned text is whatever the message view last held.
	 */
	private String login(String user, String password) {
		View page = activity.getLastFragment().getView();
		((EditText) page.findViewById(R.id.login_user)).setText(user);
		((EditText) page.findViewById(R.id.login_password)).setText(password);
		page.findViewById(R.id.login_button).performClick();
		TextView message = (TextView) page.findViewById(R.id.login_message);
		// The wait ends on either condition because a successful login leaves the screen, and its
		// message may never change from the in-progress text; an empty password fails locally and
		// ends the wait at once.
		StubServer.idleUntil(() -> !message.getText().toString().equals("正在登录…") || !(activity.getLastFragment() instanceof LoginFragment));
		return message.getText().toString();
	}

	@Test
	public void redPacketAsksForLoginThenClaimsOnce() {
		launch();
		// Tapping a red packet while logged out pushes the login screen instead of claiming.
		list.findViewById(R.id.store_hongbao1).performClick();
		assertTrue(activity.getLastFragment() instanceof LoginFragment);
		assertEquals("请输入用户名和密码", login("lemon", ""));
		// A wrong password keeps the login screen on top, as the next assertion checks.
		assertEquals("用户名或密码错误", login("lemon", "000000"));
		assertTrue(activity.getLastFragment() instanceof LoginFragment);
		// A good login pops back to the store and stores the user id, name, rendered password and
		// forum cookie URL taken from the stub's answer.
		login("lemon", "123456");
		assertTrue(activity.getLastFragment() instanceof TabStoreFragment);
		assertEquals(8, preferences().getUserId());
		assertEquals("lemon", preferences().getUserName());
		assertEquals("e10adc3949ba59abbe56e057f20f883e", preferences().getRenderedPwd());
		assertEquals("http://bbs.shop.example/sync_login.php?uid=8", preferences().getCookieUrl());

		// The store returned to is rebuilt, so the old list reference is stale and its rows must
		// load again.
		list = (ListView) activity.findViewById(R.id.list);
		StubServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
		// Each pass keeps the dialog shown before the tap and waits for a different one, so the
		// second pass cannot pass by reading the first claim's dialog.
		for (String expected : new String[] { "领取成功", "领取失败" }) { // the same packet twice
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			list.findViewById(R.id.store_hongbao2).performClick();
			StubServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
			assertEquals(expected, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}

		// a failed or empty packet answer leaves no packet to tap
		StoreAll page = ReflectionHelpers.getField(list.getAdapter(), "storeAll");
		// Reuses the current StoreAll but feeds the adapter a bonus parsed from an error answer
		// and an empty post list, then one idle pass lays the rows out again.
		list.setAdapter(new StoreAdapter(page, ContentApi.get_store_bonus("{\"error_code\":\"0x001\"}"), new ArrayList<BbsEntity>(), activity));
		StubServer.idle(1);
		assertEquals(View.GONE, list.findViewById(R.id.store_hongbao1).getVisibility());
	}

	@Test
	public void praiseHighlightsOnceAndIsNotSentAgain() throws Exception {
		// Storing a login first lets the tap send a praise request that the stub counts.
		preferences().putLogin(9, "peach", "x", "");
		launch();
		// With the 6000dp-high screen from the class config the ListView lays out every row, so
		// the last child is the bottom hot-post row and its praise icon.
		ImageView zan = (ImageView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.zan);
		assertEquals(R.drawable.zan_normal, shadowOf(zan.getDrawable()).getCreatedFromResId());
		// The icon is swapped on the tap itself, before any answer, which is why it is checked
		// before idling.
		zan.performClick();
		assertEquals(R.drawable.zan_highlight, shadowOf(zan.getDrawable()).getCreatedFromResId());
		StubServer.idleUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, StubServer.requests("praise_api.php"));

		launch(); // the hot posts now say it is praised: the icon is lit and a tap sends nothing
		ImageView praised = (ImageView) list.getChildAt(list.getChildCount() - 1).findViewById(R.id.zan);
		assertEquals(R.drawable.zan_highlight, shadowOf(praised.getDrawable()).getCreatedFromResId());
		praised.performClick();
		// Five idle passes give a request time to go out if the tap sent one; the count staying at
		// 1 shows it did not.
		StubServer.idle(5);
		assertEquals(1, StubServer.requests("praise_api.php"));
	}

	@Test
	public void newerVersionAsksOnceAndDownloads() throws Exception {
		// Restarted with "2", the stub's version answer makes the app offer an update titled 2.0.
		StubServer.start("2");
		launch();
		// The check runs on its own at launch; no tap is needed before the dialog appears.
		StubServer.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("版本更新2.0", shadowOf(dialog).getTitle().toString());
		assertEquals("新版本 2.0", shadowOf(dialog).getMessage().toString());
		// The positive button enqueues one DownloadManager request for the apk URL and toasts that
		// the download started.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StubServer.idle(1);
		DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(downloads).getRequestCount());
		assertEquals("http://shopapi.shop.example/download/xingfutao.apk",
				shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
		assertEquals("开始下载...", ShadowToast.getTextOfLatestToast());

		launch(); // the same day: no check, no dialog
		StubServer.idle(5);
		// assertSame proves no new dialog was created, not merely that one with the same text was.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, StubServer.requests("version_api.php"));

		// the next day's check, answered after its store screen was closed: no dialog, no crash
		preferences().putAlertDialog(0);
		preferences().putLastCheckTime(0);
		((TabStoreFragment) activity.getLastFragment()).checkUpdate1();
		// Switching tabs right after the call closes the store screen while the request is still
		// unanswered.
		activity.removeFragmentsAndSwitchTo(null, TabActivity.TAB_FORUM);
		// The wait only proves the request was sent; the extra five passes let its answer arrive
		// and be dropped.
		StubServer.idleUntil(() -> StubServer.requests("version_api.php") == 2);
		StubServer.idle(5);
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void noNewerVersionShowsNothing() throws Exception {
		// The default stub reports no newer version.
		launch();
		StubServer.idleUntil(() -> StubServer.requests("version_api.php") == 1);
		StubServer.idle(5);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Without a newer version the dialog flag stays 0, while the check time is still recorded.
		assertEquals(0, preferences().getAlertDialog());
		assertFalse(preferences().getLastCheckTime() == 0);
	}
}
