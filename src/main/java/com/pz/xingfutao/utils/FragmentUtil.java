/*
 * Helpers for fragments on the tab screen: loading a network image into an ImageView through the
 * shared NetworkHandler, and turning an ImageMap's link type and link into a pushed fragment.
 */
package com.pz.xingfutao.utils;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.pz.xingfutao.R;
import com.pz.xingfutao.entities.ImageMap;
import com.pz.xingfutao.net.NetworkHandler;
import com.pz.xingfutao.ui.base.BaseTitleFragment;
import com.pz.xingfutao.ui.sub.GoodsDetailFragment;
import com.pz.xingfutao.ui.sub.ItemListFragment;
import com.pz.xingfutao.ui.tab.TabActivity;

public class FragmentUtil {

	/** Loads url into imageView, showing the placeholder until it arrives and the error image if it fails. */
	public static void setImage(ImageView imageView, String url) {
		NetworkHandler.getInstance(imageView.getContext()).imageRequest(url, imageView,
				R.drawable.pre_load_image_half, R.drawable.error_image_half, null, -1, -1);
	}

	/**
	 * Opens what a tapped picture leads to on the current tab: link type 1 the goods list of its
	 * link, link type 4 the detail of the goods whose id is its link; other types open nothing.
	 */
	public static void startImageMappingFragment(Context context, ImageMap imageMap) {
		BaseTitleFragment fragment;
		Bundle bundle = new Bundle();
		if (imageMap.getLinkType() == 1) {
			fragment = new ItemListFragment();
			bundle.putString("link", imageMap.getLink());
		} else if (imageMap.getLinkType() == 4) {
			fragment = new GoodsDetailFragment();
			bundle.putString("goods_id", imageMap.getLink());
		} else {
			return;
		}
		// The bundle holds one key, "link" or "goods_id", chosen by the branch above; both take
		// the ImageMap's link as value.
		fragment.setArguments(bundle);
		((TabActivity) context).getLastFragment().startFragmentWithBackEnabled(fragment, imageMap.getTitle(), context);
	}
}
