/*
 * Fetches one forum post by its thread id and shows it. The screen stays in the loading state
 * until the response arrives. It then fills in the title, an info line and the post's HTML
 * content, or a not-found title when the post cannot be parsed. A network failure goes to the base
 * class's onErrorResponse.
 */
package com.pz.xingfutao.ui.sub;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.pz.xingfutao.R;
import com.pz.xingfutao.api.BbsApi;
import com.pz.xingfutao.entities.BbsPostInfoEntity;
import com.pz.xingfutao.net.NetworkHandler;
import com.pz.xingfutao.ui.base.BaseBackButtonFragment;
import com.pz.xingfutao.utils.TimeUtil;

/** A forum post: its title, author, time, views and content. */
public class BbsPostFragment extends BaseBackButtonFragment {

	private final String title;
	/**
	 * Kept as a string and parsed to an int for the URL; a non-numeric value throws
	 * NumberFormatException in onActivityCreated.
	 */
	private final String tid;

	public BbsPostFragment(String title, String tid) {
		this.title = title;
		this.tid = tid;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(R.layout.fragment_bbs_post);
		getTitleView().setText(title);
		// The loading state hides the content until the response callback ends it.
		setStatus(STATUS_LOADING);
		NetworkHandler.getInstance(getActivity()).stringRequest(Request.Method.GET,
				BbsApi.get_bbs_post(Integer.parseInt(tid)), new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// A null result means the response held no usable post.
						BbsPostInfoEntity post = BbsApi.getBbsPostInfo(response);
						TextView postTitle = (TextView) content.findViewById(R.id.post_title);
						if (post == null) {
							postTitle.setText("帖子不存在");
						} else {
							// The info line joins user name, formatted time and view count with
							// two spaces, with a label before the count.
							postTitle.setText(post.getTitle());
							((TextView) content.findViewById(R.id.post_info)).setText(post.getUser_name() + "  "
									+ TimeUtil.getTime(post.getTime()) + "  浏览 " + post.getViews());
							((TextView) content.findViewById(R.id.post_content)).setText(Html.fromHtml(post.getContent()));
						}
						// Runs in both branches, so the loading state always ends once a response
						// arrives.
						setStatus(STATUS_CONTENT);
					}
				}, this);
	}
}
