/*
 * Fetches the goods whose id is in the "goods_id" argument and shows its picture, name and price,
 * or a not-found name; the screen stays in the loading state until the response arrives.
 */
package com.pz.xingfutao.ui.sub;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.pz.xingfutao.R;
import com.pz.xingfutao.api.ContentApi;
import com.pz.xingfutao.entities.OrderEntity;
import com.pz.xingfutao.net.NetworkHandler;
import com.pz.xingfutao.ui.base.BaseBackButtonFragment;
import com.pz.xingfutao.utils.FragmentUtil;

/** One goods, by the id in the argument "goods_id": its picture, name and price. */
public class GoodsDetailFragment extends BaseBackButtonFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(R.layout.fragment_goods_detail);
		setStatus(STATUS_LOADING);
		NetworkHandler.getInstance(getActivity()).stringRequest(Request.Method.GET,
				ContentApi.get_goods_url(getArguments().getString("goods_id")), new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// ContentApi.get_goods returns null when the response holds no goods, and
						// the not-found branch is taken.
						OrderEntity goods = ContentApi.get_goods(response);
						if (goods == null) {
							((TextView) content.findViewById(R.id.goods_name)).setText("商品不存在");
						} else {
							// The price has two decimals: 12.5 is shown as ¥12.50.
							FragmentUtil.setImage((ImageView) content.findViewById(R.id.goods_image), goods.getGoodThumb());
							((TextView) content.findViewById(R.id.goods_name)).setText(goods.getGoodName());
							((TextView) content.findViewById(R.id.goods_price)).setText(String.format("¥%.2f", goods.getShopPrice()));
						}
						// Runs in both branches, so the loading state ends once any response
						// arrives.
						setStatus(STATUS_CONTENT);
					}
				}, this);
	}
}
