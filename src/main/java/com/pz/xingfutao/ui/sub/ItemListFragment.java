/*
 * Picks a list key from the arguments and requests that goods list. When the response arrives it
 * installs an adapter over the parsed goods, then sets the content status. Through isContentEmpty,
 * setStatus then shows an empty-state text in place of the list when there are no goods. goodsRow
 * is static so that SearchFragment can build the same rows.
 */
package com.pz.xingfutao.ui.sub;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.pz.xingfutao.R;
import com.pz.xingfutao.api.ContentApi;
import com.pz.xingfutao.entities.ImageMap;
import com.pz.xingfutao.entities.OrderEntity;
import com.pz.xingfutao.net.NetworkHandler;
import com.pz.xingfutao.ui.base.BaseBackButtonFragment;
import com.pz.xingfutao.utils.FragmentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of goods: every goods when the argument "all" is "all", else the list named by the
 * argument "link". Tapping a row opens that goods' detail.
 */
public class ItemListFragment extends BaseBackButtonFragment {

	/**
	 * Starts empty so that isContentEmpty has a list to check before any response; each response
	 * replaces it whole.
	 */
	private List<OrderEntity> goods = new ArrayList<OrderEntity>();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(R.layout.fragment_refreshable_list);
		final ListView list = (ListView) content.findViewById(R.id.list);
		setStatus(STATUS_LOADING);
		// With "all" set to "all", the key is "all"; otherwise the "link" argument is used, which
		// is null when it is absent.
		String link = "all".equals(getArguments().getString("all")) ? "all" : getArguments().getString("link");
		NetworkHandler.getInstance(getActivity()).stringRequest(Request.Method.GET, ContentApi.get_goods_list_url(link),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The adapter reads this field, so the new list is in place before
						// setAdapter runs.
						goods = ContentApi.get_goods_list(response);
						list.setAdapter(new BaseAdapter() {
							@Override
							public int getCount() {
								return goods.size();
							}

							@Override
							public Object getItem(int position) {
								return goods.get(position);
							}

							@Override
							public long getItemId(int position) {
								// The position doubles as the row id; goods are not identified by
								// their own id here.
								return position;
							}

							@Override
							public View getView(int position, View convertView, ViewGroup parent) {
								// A new row is inflated on every call; convertView is not reused.
								return goodsRow(getActivity(), goods.get(position), parent);
							}
						});
						// Called after the list is replaced, so the empty check in setStatus sees
						// the new goods.
						setStatus(STATUS_CONTENT);
					}
				}, this);
	}

	/** A row showing one goods' thumbnail, name and price; tapping it opens the goods' detail. */
	static View goodsRow(final Context context, final OrderEntity entity, ViewGroup parent) {
		View row = LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false);
		FragmentUtil.setImage((ImageView) row.findViewById(R.id.goods_image), entity.getGoodThumb());
		((TextView) row.findViewById(R.id.goods_name)).setText(entity.getGoodName());
		((TextView) row.findViewById(R.id.goods_price)).setText(String.format("¥%.2f", entity.getShopPrice()));
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes FragmentUtil an ImageMap of link type 4 that carries the goods id, with
				// the goods name as its title.
				FragmentUtil.startImageMappingFragment(context,
						new ImageMap().setLinkType(4).setLink(entity.getGoodId()).setTitle(entity.getGoodName()));
			}
		});
		return row;
	}

	@Override
	protected boolean isContentEmpty() {
		// setStatus consults this: an empty goods list swaps the list for the empty-state text.
		return goods.isEmpty();
	}

	@Override
	protected View getEmptyStateView() {
		// A new view is built on each call; setStatus removes the previous one before adding it.
		TextView empty = new TextView(getActivity());
		empty.setText("暂无商品");
		empty.setGravity(Gravity.CENTER);
		return empty;
	}
}
