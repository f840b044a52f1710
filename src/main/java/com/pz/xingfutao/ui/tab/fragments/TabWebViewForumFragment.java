/*
 * Shows the forum in a WebView with the title bar hidden, after seeding the cookie store with the
 * device id and, when the user is logged in, the stored account values. If preferences hold a
 * cookie URL, that page loads first and isLoad makes onPageFinished go on to the forum home;
 * otherwise cookies are reset to the device id alone and the home page loads directly. Downloads
 * go to the system DownloadManager when possible, and the back key walks the WebView history.
 */
package com.pz.xingfutao.ui.tab.fragments;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.pz.xingfutao.R;
import com.pz.xingfutao.dao.XFSharedPreference;
import com.pz.xingfutao.ui.base.BaseBackButtonFragment;
import com.pz.xingfutao.utils.LoginUtil;
import com.pz.xingfutao.utils.SystemMeasurementUtil;

public class TabWebViewForumFragment extends BaseBackButtonFragment {
	WebView webView;

	/**
	 * True only while the stored cookie URL is loading; the next finished page clears it after
	 * moving on to the forum home.
	 */
	Boolean isLoad = false;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(R.layout.fragment_webview);
		hideTitleBar();
		webView =(WebView)content.findViewById(R.id.webview);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.getSettings().setUserAgentString("shop.example");

		// CookieSyncManager must exist before sync is called below and in onPageFinished.
		CookieSyncManager.createInstance(getActivity());
		CookieManager cookieManager = CookieManager.getInstance();
        //处理cookie兼容登录状态
        if(LoginUtil.checkLogin()){
            cookieManager.setCookie(".shop.example", "ECS[user_id]="+XFSharedPreference.getInstance(getActivity()).getUserId());
            cookieManager.setCookie(".shop.example", "ECS[username]="+XFSharedPreference.getInstance(getActivity()).getUserName());
            // the password goes only over https: a Secure cookie is never sent over plain http
            cookieManager.setCookie(".shop.example", "ECS[password]="+XFSharedPreference.getInstance(getActivity()).getRenderedPwd()+"; Secure");
        }
        String deviceId = SystemMeasurementUtil.getDeviceId(getActivity());
        cookieManager.setCookie(".shop.example", "DEVICE_ID="+deviceId);

        // Writes the cookies to storage before any page loads.
        CookieSyncManager.getInstance().sync();

		// 在用webview打开某连接时 不是由浏览器来打开 而是由webview来打开
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Every page start and finish switches the status, so the loading state covers
				// each navigation inside the WebView.
				setStatus(STATUS_LOADING);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				CookieSyncManager.getInstance().sync();
				CookieManager cookieManager = CookieManager.getInstance();
				cookieManager.getCookie(url);
				// After the cookie-URL page finishes, the forum home is loaded once; clearing
				// isLoad stops this from repeating when the home page itself finishes.
				if (isLoad) {
					view.loadUrl("http://bbs.shop.example");
					isLoad = false;
				}
				setStatus(STATUS_CONTENT);
			}
		});

		webView.setDownloadListener(new DownloadListener() {
			@SuppressLint("NewApi")
			@Override
			public void onDownloadStart(String url, String userAgent,
					final String contentDisposition, String mimetype,
					long contentLength) {
				// DownloadManager is used only above API 8 (FROYO) with external storage mounted;
				// otherwise the URL is handed to another app through ACTION_VIEW.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						Toast.makeText(getActivity(), "开始下载...",
								Toast.LENGTH_SHORT).show();

						DownloadManager downloadManager = (DownloadManager) getActivity()
								.getSystemService(Context.DOWNLOAD_SERVICE);
						DownloadManager.Request request = new DownloadManager.Request(
								Uri.parse(url));
						// The file name is guessed from the URL, the Content-Disposition header
						// and the MIME type.
						request.setDestinationInExternalPublicDir(
								Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
						// 设置状态栏中显示Notification
						request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
						downloadManager.enqueue(request);
						
					} else {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(url));
						startActivity(intent);
					}
				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				}
			}
		});
		String login_js = XFSharedPreference.getInstance(getActivity()).getCookieUrl();
		if (login_js != null&&!login_js.equals("")) {
			webView.loadUrl(login_js);
			isLoad = true;
		} else {
			// Without a cookie URL, all cookies, including the account ones set above, are dropped
			// and only the device id is put back.
			cookieManager.removeAllCookie();
            cookieManager.setCookie(".shop.example", "DEVICE_ID="+deviceId);

            CookieSyncManager.getInstance().sync();
			webView.loadUrl("http://bbs.shop.example");
			isLoad = false;
		}
		webView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back goes to the previous page while the WebView has history; returning false
				// otherwise lets the key reach the default back handling.
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_BACK
						&& webView.canGoBack()) {
					webView.goBack(); // goBack()表示返回WebView的上一页面
					return true;
				}
				return false;
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
	}
}
