/*
 * Supplies the pages of a store banner pager, one image page for each entry in a StoreBanner's
 * info list. instantiateItem inflates a page, loads its image through NetworkHandler with
 * placeholder and error drawables, and wires a click that opens an image-mapping fragment for
 * "good" or "list" entries or a web fragment for "web" entries. Live pages are cached by position,
 * and destroyItem clears their slots.
 */
package com.pz.xingfutao.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.pz.xingfutao.R;
import com.pz.xingfutao.entities.StoreBanner;
import com.pz.xingfutao.entities.StoreBannerInfo;
import com.pz.xingfutao.net.NetworkHandler;
import com.pz.xingfutao.ui.sub.WebviewItemForumFragment;
import com.pz.xingfutao.ui.tab.TabActivity;
import com.pz.xingfutao.utils.FragmentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺viewpager适配器
 */
public class StoreImageFlowAdapter extends PagerAdapter
{
	private StoreBanner datas;
	private Context context;
	/**
	 * Page views indexed by position, where null marks a slot with no live page.
	 */
	private List<View> viewContainer;

	public StoreImageFlowAdapter(Context context, StoreBanner datas)
	{
		this.context = context;
		this.datas = datas;
		viewContainer = new ArrayList<View>();
	}

	public void setData(StoreBanner datas)
	{
		this.datas = datas;
	}

	@Override
	public int getCount()
	{
		// The count follows the current banner's list, so datas must be non-null.
		return datas.getStoreBannerInfos().size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// instantiateItem returns the page view itself as the key, so an identity check is enough.
		return object == view;
	}

	@Override
	public View instantiateItem(final ViewGroup container, final int position)
	{
		
		View result;
		// Reuse the cached page view if it is still alive
		if (viewContainer.size() > position && (result = viewContainer.get(position)) != null) { 
			return result;
		}
		result = LayoutInflater.from(context).inflate(R.layout.item_viewpager_tab_store_flow, null, false);
		final ImageView imageView = (ImageView) result.findViewById(R.id.image_view);
		imageView.setImageResource(R.drawable.pre_load_image_half);

		NetworkHandler.getInstance(context).imageRequest(datas.getStoreBannerInfos().get(position).getImage(),
				imageView, R.drawable.pre_load_image_half,
				R.drawable.error_image_half, new ImageLoader.ImageListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
			}

			@Override
			public void onResponse(ImageLoader.ImageContainer imageContainer,
					boolean immediate)
			{
			}
		}, -1, -1);
		imageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Entries are read when the click happens, not when the page is built, so after
				// setData a click uses the new list's entry at this position. Any type other than
				// the three strings does nothing.
				if(datas.getStoreBannerInfos().get(position).getType().equals("good"))
				{
					FragmentUtil.startImageMappingFragment(context,datas.getStoreBannerInfos().get(position).getItemMap());
				}
				else if(datas.getStoreBannerInfos().get(position).getType().equals("list"))
				{
					FragmentUtil.startImageMappingFragment(context,datas.getStoreBannerInfos().get(position).getListMap());
				}
				else if(datas.getStoreBannerInfos().get(position).getType().equals("web"))
				{
					WebviewItemForumFragment fragment = new WebviewItemForumFragment();
					Bundle b = new Bundle();
					b.putString("title",datas.getStoreBannerInfos().get(position).getName());
					b.putString("url",datas.getStoreBannerInfos().get(position).getLink());
					b.putString("hide_title_bar","hide");
					fragment.setArguments(b);
					((TabActivity)context)
							.getLastFragment().startFragmentWithBackEnabled(
									fragment, "", context);
				}
			}
		});
		
		// Pads with nulls so set() is in range, e.g. size 1 and position 3 adds three nulls to
		// reach size 4.
		while (viewContainer.size() <= position) {
			viewContainer.add(null);
		}
		viewContainer.set(position, result);
		container.addView(result);
		return result;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
		// Clearing the slot makes the next request for this position inflate a new page.
		viewContainer.set(position, null);
	}
}
