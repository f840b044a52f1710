/*
 * Loads the hot words when created and adds one tappable row per word. search() drives the
 * results. It clears them, rejects a blank keyword, and requests matches. It then lists goods with
 * ItemListFragment.goodsRow and baike and article posts as labelled rows that open
 * BbsPostFragment. message and results are fields so that every response callback updates the same
 * views.
 */
package com.pz.xingfutao.ui.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.pz.xingfutao.R;
import com.pz.xingfutao.api.BbsApi;
import com.pz.xingfutao.entities.BbsEntity;
import com.pz.xingfutao.entities.BbsFindEntity;
import com.pz.xingfutao.entities.OrderEntity;
import com.pz.xingfutao.net.NetworkHandler;
import com.pz.xingfutao.ui.base.BaseBackButtonFragment;

import java.util.List;

/**
 * Search: the hot words, and a box; a tapped hot word or a typed keyword lists the goods, baike
 * posts and articles that the server finds. An empty keyword sends nothing.
 */
public class SearchFragment extends BaseBackButtonFragment {

	/**
	 * One status line shared by the prompt, progress, not-found and cleared states.
	 */
	private TextView message;
	/**
	 * Rebuilt from scratch on every search.
	 */
	private LinearLayout results;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(R.layout.fragment_search);
		getTitleView().setText("搜索");
		message = (TextView) content.findViewById(R.id.search_message);
		results = (LinearLayout) content.findViewById(R.id.search_results);
		final EditText input = (EditText) content.findViewById(R.id.search_input);
		content.findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search(input.getText().toString());
			}
		});
		NetworkHandler.getInstance(getActivity()).stringRequest(Request.Method.GET, BbsApi.get_bbs_hot(),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (!isAttachedToActivity()) {
							return;
						}
						String[] words = BbsApi.bbs_hot(response);
						LinearLayout hotWords = (LinearLayout) content.findViewById(R.id.hot_words);
						// A null word list is treated as no words.
						for (final String word : words == null ? new String[0] : words) {
							addRow(hotWords, word, new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// The tapped word is also put in the box, so the box shows
									// what was searched.
									input.setText(word);
									search(word);
								}
							});
						}
					}
				}, this);
	}

	private void search(String keyword) {
		// Cleared at once, so old results vanish even when the keyword is rejected.
		results.removeAllViews();
		if (keyword.trim().isEmpty()) {
			message.setText("请输入搜索关键词");
			return;
		}
		message.setText("正在搜索…");
		// The keyword is trimmed before sending: "  tea " is sent as "tea".
		NetworkHandler.getInstance(getActivity()).stringRequest(Request.Method.GET, BbsApi.get_bbs_find(keyword.trim()),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (!isAttachedToActivity()) {
							return;
						}
						BbsFindEntity found = BbsApi.bbs_find(response);
						// Cleared again when the response arrives, so when two searches overlap
						// the later response replaces the earlier one's rows instead of adding to
						// them.
						results.removeAllViews();
						// && binds tighter than ||, so this means no result object, or all three
						// lists empty.
						if (found == null || found.getChanpin().isEmpty() && found.getBaike().isEmpty()
								&& found.getWenzhang().isEmpty()) {
							message.setText("没有找到相关内容");
							return;
						}
						message.setText("");
						for (OrderEntity goods : found.getChanpin()) {
							results.addView(ItemListFragment.goodsRow(getActivity(), goods, results));
						}
						addPosts("百科", found.getBaike());
						addPosts("文章", found.getWenzhang());
					}
				}, this);
	}

	private void addPosts(String kind, List<BbsEntity> posts) {
		for (final BbsEntity post : posts) {
			// A post titled X of kind 百科 shows as "[百科] X".
			addRow(results, "[" + kind + "] " + post.getTitle(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The title passed here is empty; BbsPostFragment sets its own title text from
					// the post title.
					startFragmentWithBackEnabled(new BbsPostFragment(post.getTitle(), post.getTid()), "", getActivity());
				}
			});
		}
	}

	private void addRow(LinearLayout parent, String text, View.OnClickListener listener) {
		TextView row = new TextView(getActivity());
		row.setText(text);
		row.setTextSize(15);
		// Padding is in pixels: 16 above and 16 below each row.
		row.setPadding(0, 16, 0, 16);
		row.setOnClickListener(listener);
		parent.addView(row);
	}
}
