/*
 * Loads the "url" argument into a WebView with JavaScript on, shows the "title" argument in the
 * title bar, and hides the bar when "hide_title_bar" is "hide".
 */
package com.pz.xingfutao.ui.sub;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pz.xingfutao.R;
import com.pz.xingfutao.ui.base.BaseBackButtonFragment;

/**
 * A web page: the argument "url" in a WebView titled with "title"; when "hide_title_bar" is
 * "hide" the title bar is hidden and the back key goes back.
 */
public class WebviewItemForumFragment extends BaseBackButtonFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(R.layout.fragment_webview);
		Bundle arguments = getArguments();
		getTitleView().setText(arguments.getString("title"));
		if ("hide".equals(arguments.getString("hide_title_bar"))) {
			hideTitleBar();
		}
		WebView webView = (WebView) content.findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient makes links that are followed load inside this WebView instead of
		// being passed to another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(arguments.getString("url"));
	}
}
