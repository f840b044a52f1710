/*
 * Robolectric tests of TabWebViewForumFragment: the cookies it sets in CookieManager before
 * loading, whether it loads the forum straight away (logged out) or a sync-login page first and
 * the forum after it (logged in), its loading view, its back key handling and its download
 * listener. openForum() builds a TabActivity, taps the forum tab and returns the fragment's
 * WebView. The device id is set before each test so the DEVICE_ID cookie has a known value. Page
 * callbacks and key presses are sent by hand because Robolectric's WebView loads no pages.
 */
package com.pz.xingfutao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.pz.xingfutao.R;
import com.pz.xingfutao.StubServer;
import com.pz.xingfutao.dao.XFSharedPreference;
import com.pz.xingfutao.ui.tab.TabActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The forum tab: its login cookies, its two ways of loading, downloads and back. */
@RunWith(RobolectricTestRunner.class)
public class ForumTabTest {

	private static final String FORUM = "http://bbs.shop.example";

	private TabActivity activity;

	@ClassRule
	public static final StubServer STUB = new StubServer();

	@Before
	public void setDeviceId() {
		// The ANDROID_ID is set before the activity exists, so the fragment reads this value for
		// its cookie.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev42");
	}

	private WebView openForum() {
		activity = Robolectric.buildActivity(TabActivity.class).setup().get();
		activity.findViewById(R.id.tab_forum).performClick();
		return (WebView) activity.getLastFragment().getView().findViewById(R.id.webview);
	}

	@Test
	public void loggedOutLoadsTheForumWithTheDeviceIdOnly() {
		WebView webView = openForum();
		// Logged out, the forum URL is the first and only page loaded.
		assertEquals(FORUM, shadowOf(webView).getLastLoadedUrl());
		String cookies = CookieManager.getInstance().getCookie(".shop.example");
		assertTrue(cookies, cookies.contains("DEVICE_ID=dev42"));
		// No ECS cookies are set when no user is stored.
		assertFalse(cookies, cookies.contains("ECS["));
		assertEquals(View.GONE, activity.getLastFragment().getView().findViewById(R.id.title_bar).getVisibility());
	}

	@Test
	public void loggedInLoadsTheSyncPageThenTheForum() {
		// The arguments are user id, name, rendered password and the sync URL the fragment loads
		// first.
		XFSharedPreference.getInstance(RuntimeEnvironment.getApplication()).putLogin(8, "lemon", "e10adc", FORUM + "/sync_login.php?uid=8");
		WebView webView = openForum();
		// Cookies are read per URL, so the plain http URL shows which cookies go over http.
		String cookies = CookieManager.getInstance().getCookie("http://shop.example");
		for (String cookie : new String[] { "ECS[user_id]=8", "ECS[username]=lemon", "DEVICE_ID=dev42" }) {
			assertTrue(cookies, cookies.contains(cookie));
		}
		assertFalse(cookies, cookies.contains("ECS[password]")); // the password goes over https only
		assertTrue(CookieManager.getInstance().getCookie("https://shop.example").contains("ECS[password]=e10adc"));
		// Logged in, the sync page is loaded first instead of the forum.
		assertEquals(FORUM + "/sync_login.php?uid=8", shadowOf(webView).getLastLoadedUrl());

		View loading = activity.getLastFragment().getView().findViewById(R.id.loading);
		// Starting a page shows the loading view; finishing the sync page hides it and loads the
		// forum next.
		shadowOf(webView).getWebViewClient().onPageStarted(webView, FORUM + "/sync_login.php?uid=8", null);
		assertEquals(View.VISIBLE, loading.getVisibility());
		shadowOf(webView).getWebViewClient().onPageFinished(webView, FORUM + "/sync_login.php?uid=8");
		assertEquals(FORUM, shadowOf(webView).getLastLoadedUrl());
		assertEquals(View.GONE, loading.getVisibility());
		// Finishing the forum itself loads nothing, so the sync-then-forum step does not repeat.
		shadowOf(webView).getWebViewClient().onPageFinished(webView, FORUM); // the forum page loads nothing more
		assertEquals(FORUM, shadowOf(webView).getLastLoadedUrl());

		// the back key goes back in the page's history (Robolectric's WebView passes no keys on)
		View.OnKeyListener back = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
		KeyEvent press = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		shadowOf(webView).setCanGoBack(false);
		// When the page cannot go back the listener returns false, leaving the back key to the
		// activity.
		assertFalse(back.onKey(webView, KeyEvent.KEYCODE_BACK, press));
		shadowOf(webView).setCanGoBack(true);
		// When it can, the key is consumed and goBack is called exactly once.
		assertTrue(back.onKey(webView, KeyEvent.KEYCODE_BACK, press));
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
	}

	@Test
	public void downloadLinkIsEnqueuedOrOpenedElsewhere() {
		WebView webView = openForum();
		String apk = "http://bbs.shop.example/app/new.apk";
		// With external storage mounted, a download link is enqueued on DownloadManager and a
		// toast announces it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		shadowOf(webView).getDownloadListener().onDownloadStart(apk, "ua", "", "application/vnd.android.package-archive", 100);
		DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(downloads).getRequestCount());
		assertEquals(apk, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
		assertEquals("开始下载...", ShadowToast.getTextOfLatestToast());

		// With storage removed, the link is opened through an ACTION_VIEW intent instead, and the
		// request count stays at 1.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		shadowOf(webView).getDownloadListener().onDownloadStart(apk, "ua", "", "application/vnd.android.package-archive", 100);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(apk, view.getDataString());
		assertEquals(1, shadowOf(downloads).getRequestCount());
	}
}
