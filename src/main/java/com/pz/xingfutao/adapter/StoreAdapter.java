/*
 * Feeds a ListView with the store page: a fixed run of store sections, then, when forum posts
 * exist, one header row and one row per post. getItemViewType looks up the section name stored for
 * each position in storeAll's map and picks one of seventeen row types. For section rows it also
 * records the position in itemIndex. getView calls it first, then joins itemIndex and the section
 * name into the key for that section's data, so the two calls must happen in that order for every
 * row. Each row keeps its views in a holder stored in the view tag. Taps open screens through the
 * shared click helpers or send red packet claims and post praises over the network.
 */
package com.pz.xingfutao.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response.Listener;
import com.pz.xingfutao.R;
import com.pz.xingfutao.XFApplication;
import com.pz.xingfutao.dao.XFSharedPreference;
import com.pz.xingfutao.entities.BbsEntity;
import com.pz.xingfutao.entities.StoreAll;
import com.pz.xingfutao.entities.StoreBonus;
import com.pz.xingfutao.entities.StoreBonusInfo;
import com.pz.xingfutao.entities.StoreCategory;
import com.pz.xingfutao.entities.StoreCategoryInfo;
import com.pz.xingfutao.entities.StoreCategoryTitle;
import com.pz.xingfutao.entities.StoreHuoDong;
import com.pz.xingfutao.entities.StoreHuoDongInfo;
import com.pz.xingfutao.entities.StoreHuoDongTitle;
import com.pz.xingfutao.entities.StoreIconInfo;
import com.pz.xingfutao.entities.StoreProduct;
import com.pz.xingfutao.entities.StoreProductInfo;
import com.pz.xingfutao.entities.StoreProductTitle;
import com.pz.xingfutao.graphics.RoundDrawable;
import com.pz.xingfutao.net.NetworkHandler;
import com.pz.xingfutao.ui.sub.BbsPostFragment;
import com.pz.xingfutao.ui.sub.LoginFragment;
import com.pz.xingfutao.ui.sub.WebviewItemForumFragment;
import com.pz.xingfutao.ui.tab.TabActivity;
import com.pz.xingfutao.ui.tab.fragments.TabStoreFragment;
import com.pz.xingfutao.utils.FragmentUtil;
import com.pz.xingfutao.utils.TimeUtil;
import com.pz.xingfutao.widget.CircleScrollView;
import com.pz.xingfutao.widget.FitWidthImageView;
import com.pz.xingfutao.widget.ViewPagerIndicator;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rows are inflated with a null parent, which the InflateParams lint check flags; the annotation
 * silences that check for the whole class.
 */
@SuppressLint("InflateParams")
public class StoreAdapter extends BaseAdapter {
	/**
	 * Source of every store section: the position-to-section-name map, the banner list, the icon
	 * list, and the huodong, product and category maps keyed by position plus section name.
	 */
	private StoreAll storeAll;
	/**
	 * Red packet entries for the hongbao row; at most the first three entries are bound, one per
	 * slot.
	 */
	private StoreBonus storeBonus;
	/**
	 * Forum posts listed after the store sections. An empty list removes both the post header and
	 * the post rows, and an entry's praise flag is changed in place when its post is liked.
	 */
	private List<BbsEntity> bbsEntities;
	/**
	 * Used for inflation, window size and requests. Many click handlers cast it to TabActivity
	 * without checking, so those taps only work when the adapter lives inside that activity.
	 */
	private Context context;
	// position of the last section seen by getItemViewType, used to build the section map keys
	private int itemIndex = 0;
	/**
	 * Holds the error code parsed from the latest red packet answer; each answer resets it before
	 * parsing, so it never carries one claim's code into the next.
	 */
	private String bonus = "";

	/**
	 * Keeps the given objects as they are; none of them may be null, because getCount and getView
	 * dereference all of them on every layout pass.
	 */
	public StoreAdapter(StoreAll storeAll, StoreBonus storeBonus,
			List<BbsEntity> bbsEntities, Context context) {
		this.storeAll = storeAll;
		this.storeBonus = storeBonus;
		this.bbsEntities = bbsEntities;
		this.context = context;
	}

	@Override
	public int getCount() {
		if (bbsEntities.size() == 0) {
			return storeAll.getMap().size();
		} else {
			return storeAll.getMap().size() + bbsEntities.size() + 1;
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return 17;
	}

	@Override
	public int getItemViewType(int position) {
		// With 6 sections, position 6 is the post header (16) and positions 7 and up are posts
		// (15). These two tests must come before any map lookup, since the map holds no key for
		// those positions.
		if (position == storeAll.getMap().size()) {
			return 16;
		} else if (position >= storeAll.getMap().size() + 1) {
			return 15;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("banner")) {
			return 0;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("icon1")) {
			return 2;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("hongbao")) {
			return 1;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("huodong1")) {
			// The key later built in getView is this position followed by the section name:
			// position 4 holding huodong1 yields the key 4huodong1.
			itemIndex = position;
			return 3;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("huodong2")) {
			itemIndex = position;
			return 4;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("huodong3")) {
			itemIndex = position;
			return 5;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("huodong4")) {
			itemIndex = position;
			return 6;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("product1")) {
			itemIndex = position;
			return 7;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("product2")) {
			itemIndex = position;
			return 8;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("product3")) {
			itemIndex = position;
			return 9;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("product4")) {
			itemIndex = position;
			return 10;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("product5")) {
			itemIndex = position;
			return 11;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("category3")) {
			itemIndex = position;
			return 12;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("category4")) {
			itemIndex = position;
			return 13;
		} else if (storeAll.getMap().get(String.valueOf(position))
				.equals("category5")) {
			itemIndex = position;
			return 14;
		}

		// A section name matched by none of the tests above falls back to the banner row.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		FlowHolder holder;

		// This call is what updates itemIndex, so every section case below builds its key from
		// this very position.
		switch (getItemViewType(position)) {
		case 0:
			// Banner row: the scroll view, its image adapter and the page indicator are created
			// together only when no recycled view is given.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_flow, null, false);
				View indicatorBackground = convertView
						.findViewById(R.id.indicator_background);
				indicatorBackground.setBackgroundDrawable(new RoundDrawable(
						0x40000000));
				holder = new FlowHolder();
				holder.viewPager = (CircleScrollView) convertView
						.findViewById(R.id.view_pager);

				// Auto scrolling is started only when the view is first inflated; a recycled
				// banner view keeps the scroller it already runs.
				holder.viewPager.startAutoScroll();
				// The holder owns the image adapter, so a recycled banner view can be refilled
				// instead of rebuilt.
				holder.adapter = new StoreImageFlowAdapter(context,
						storeAll.getStoreBanner());
				holder.viewPager.setAdapter(holder.adapter);
				holder.indicator = (ViewPagerIndicator) convertView
						.findViewById(R.id.indicator);
				// Ties the indicator to the scroll view it reports on.
				holder.indicator.setCircleScrollView(holder.viewPager);
				convertView.setTag(holder);
			}
			FlowHolder rholder = (FlowHolder) convertView.getTag();
			// Refilled on every bind, including the first, so a recycled banner always shows the
			// current banner list from storeAll.
			rholder.adapter.setData(storeAll.getStoreBanner());
			rholder.adapter.notifyDataSetChanged();
			break;
		case 1:
			// Hongbao row: three slots, each a layout that takes taps and an image inside it.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_hongbao, null, false);
				BonusHolder bonusHolder = new BonusHolder();
				bonusHolder.layout = (LinearLayout) convertView
						.findViewById(R.id.store_hongbao1);
				bonusHolder.layout2 = (LinearLayout) convertView
						.findViewById(R.id.store_hongbao2);
				bonusHolder.layout3 = (LinearLayout) convertView
						.findViewById(R.id.store_hongbao3);
				bonusHolder.imageView = (ImageView) convertView
						.findViewById(R.id.store_hongbao1_image);
				bonusHolder.imageView2 = (ImageView) convertView
						.findViewById(R.id.store_hongbao2_image);
				bonusHolder.imageView3 = (ImageView) convertView
						.findViewById(R.id.store_hongbao3_image);
				convertView.setTag(bonusHolder);
			}
			BonusHolder bonusHolder = (BonusHolder) convertView.getTag();
			// The slot count follows the list size: one packet keeps only the first slot visible,
			// two hide the third, three show all, and an empty list hides every slot. Slot n
			// always shows entry n, so images and claims stay aligned.
			if (storeBonus.getStoreBonus().size() == 1) {
				FragmentUtil.setImage(bonusHolder.imageView, storeBonus
						.getStoreBonus().get(0).getImage());
				bonusHolder.layout2.setVisibility(View.GONE);
				bonusHolder.layout3.setVisibility(View.GONE);
			} else if (storeBonus.getStoreBonus().size() == 2) {
				FragmentUtil.setImage(bonusHolder.imageView, storeBonus
						.getStoreBonus().get(0).getImage());
				FragmentUtil.setImage(bonusHolder.imageView2, storeBonus
						.getStoreBonus().get(1).getImage());
				bonusHolder.layout3.setVisibility(View.GONE);
			} else if (storeBonus.getStoreBonus().size() == 3) {
				FragmentUtil.setImage(bonusHolder.imageView, storeBonus
						.getStoreBonus().get(0).getImage());
				FragmentUtil.setImage(bonusHolder.imageView2, storeBonus
						.getStoreBonus().get(1).getImage());
				FragmentUtil.setImage(bonusHolder.imageView3, storeBonus
						.getStoreBonus().get(2).getImage());
			} else if (storeBonus.getStoreBonus().isEmpty()) { // no packets: nothing to claim
				bonusHolder.layout.setVisibility(View.GONE);
				bonusHolder.layout2.setVisibility(View.GONE);
				bonusHolder.layout3.setVisibility(View.GONE);
			}
			// Each slot claims the entry at its own index. A logged-out user, stored as user id 0,
			// is sent to the login screen on the current fragment's back stack instead of
			// claiming.
			bonusHolder.layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int userId = XFSharedPreference.getInstance(context)
							.getUserId();
					if (userId == 0) {
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(new LoginFragment(),
										"", context);
					} else {
						// The entry's getUrl value goes into the money parameter of the claim
						// request, together with the user id read again from preferences at tap
						// time.
						bonus_click(storeBonus.getStoreBonus().get(0)
							.getUrl(), String.valueOf(XFSharedPreference
							.getInstance(context).getUserId()));
					}
				}
			});
			// Second slot: same login check, claiming entry 1.
			bonusHolder.layout2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int userId = XFSharedPreference.getInstance(context)
							.getUserId();
					if (userId == 0) {
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(new LoginFragment(),
										"", context);
					} else {
						bonus_click(storeBonus.getStoreBonus().get(1)
							.getUrl(), String.valueOf(XFSharedPreference
							.getInstance(context).getUserId()));
					}
				}
			});
			// Third slot: same login check, claiming entry 2.
			bonusHolder.layout3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int userId = XFSharedPreference.getInstance(context)
							.getUserId();
					if (userId == 0) {
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(new LoginFragment(),
										"", context);
					} else {
						bonus_click(storeBonus.getStoreBonus().get(2)
							.getUrl(), String.valueOf(XFSharedPreference
							.getInstance(context).getUserId()));
					}
				}
			});
			break;
		case 2:
			// Icon row: four slots, each a layout with an image and a caption, looked up once and
			// kept in the holder.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_icon1, null, false);
				IconHolder iconHolder = new IconHolder();

				iconHolder.layout = (LinearLayout) convertView
						.findViewById(R.id.store_icon);
				iconHolder.layout2 = (LinearLayout) convertView
						.findViewById(R.id.store_icon2);
				iconHolder.layout3 = (LinearLayout) convertView
						.findViewById(R.id.store_icon3);
				iconHolder.layout4 = (LinearLayout) convertView
						.findViewById(R.id.store_icon4);

				iconHolder.imageView = (ImageView) convertView
						.findViewById(R.id.store_icon_image);
				iconHolder.imageView2 = (ImageView) convertView
						.findViewById(R.id.store_icon2_image);
				iconHolder.imageView3 = (ImageView) convertView
						.findViewById(R.id.store_icon3_image);
				iconHolder.imageView4 = (ImageView) convertView
						.findViewById(R.id.store_icon4_image);

				iconHolder.textView = (TextView) convertView
						.findViewById(R.id.store_icon_title);
				iconHolder.textView2 = (TextView) convertView
						.findViewById(R.id.store_icon2_title);
				iconHolder.textView3 = (TextView) convertView
						.findViewById(R.id.store_icon3_title);
				iconHolder.textView4 = (TextView) convertView
						.findViewById(R.id.store_icon4_title);

				convertView.setTag(iconHolder);
			}
			final IconHolder iconHolder = (IconHolder) convertView.getTag();

			// Fills one to four icon slots and hides the unused ones. Any other size, including
			// zero, takes the last branch, which reads entries 0 to 3, so the list then needs at
			// least four entries.
			int size = storeAll.getStoreIcon().getStoreIconInfos().size();
			if (size == 1) {
				FragmentUtil.setImage(iconHolder.imageView, storeAll
						.getStoreIcon().getStoreIconInfos().get(0).getImage());
				iconHolder.textView.setText(storeAll.getStoreIcon()
						.getStoreIconInfos().get(0).getName());
				iconHolder.layout2.setVisibility(View.GONE);
				iconHolder.layout3.setVisibility(View.GONE);
				iconHolder.layout4.setVisibility(View.GONE);
			} else if (size == 2) {
				FragmentUtil.setImage(iconHolder.imageView, storeAll
						.getStoreIcon().getStoreIconInfos().get(0).getImage());
				iconHolder.textView.setText(storeAll.getStoreIcon()
						.getStoreIconInfos().get(0).getName());
				iconHolder.textView2.setText(storeAll.getStoreIcon()
						.getStoreIconInfos().get(1).getName());
				FragmentUtil.setImage(iconHolder.imageView2, storeAll
						.getStoreIcon().getStoreIconInfos().get(1).getImage());
				iconHolder.layout3.setVisibility(View.GONE);
				iconHolder.layout4.setVisibility(View.GONE);
			} else if (size == 3) {
				FragmentUtil.setImage(iconHolder.imageView, storeAll
						.getStoreIcon().getStoreIconInfos().get(0).getImage());
				iconHolder.textView.setText(storeAll.getStoreIcon()
						.getStoreIconInfos().get(0).getName());
				iconHolder.textView2.setText(storeAll.getStoreIcon()
						.getStoreIconInfos().get(1).getName());
				FragmentUtil.setImage(iconHolder.imageView2, storeAll
						.getStoreIcon().getStoreIconInfos().get(1).getImage());
				iconHolder.textView3.setText(storeAll.getStoreIcon()
						.getStoreIconInfos().get(2).getName());
				FragmentUtil.setImage(iconHolder.imageView3, storeAll
						.getStoreIcon().getStoreIconInfos().get(2).getImage());
				iconHolder.layout4.setVisibility(View.GONE);
			} else {
				FragmentUtil.setImage(iconHolder.imageView, storeAll
						.getStoreIcon().getStoreIconInfos().get(0).getImage());
				iconHolder.textView.setText(storeAll.getStoreIcon()
						.getStoreIconInfos().get(0).getName());
				iconHolder.textView2.setText(storeAll.getStoreIcon()
						.getStoreIconInfos().get(1).getName());
				FragmentUtil.setImage(iconHolder.imageView2, storeAll
						.getStoreIcon().getStoreIconInfos().get(1).getImage());
				iconHolder.textView3.setText(storeAll.getStoreIcon()
						.getStoreIconInfos().get(2).getName());
				FragmentUtil.setImage(iconHolder.imageView3, storeAll
						.getStoreIcon().getStoreIconInfos().get(2).getImage());
				iconHolder.textView4.setText(storeAll.getStoreIcon()
						.getStoreIconInfos().get(3).getName());
				FragmentUtil.setImage(iconHolder.imageView4, storeAll
						.getStoreIcon().getStoreIconInfos().get(3).getImage());
			}

			// Type tab switches the TabActivity to the tab whose index is the entry's link, so
			// that link must parse as an integer; outside a TabActivity such a tap does nothing.
			// Any other type opens the image mapping screen with the entry's list map.
			iconHolder.layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (storeAll.getStoreIcon().getStoreIconInfos().get(0)
							.getType().equals("tab")) {
						if (context instanceof TabActivity) {
							((TabActivity) context)
									.removeFragmentsAndSwitchTo(
											null,
											Integer.valueOf(storeAll
													.getStoreIcon()
													.getStoreIconInfos().get(0)
													.getLink()));
						}
					} else {
						FragmentUtil.startImageMappingFragment(context, storeAll.getStoreIcon()
								.getStoreIconInfos().get(0).getListMap());
					}
				}
			});
			// Listeners are set even on slots hidden as GONE; a GONE view cannot be tapped, so the
			// index it reads is only reached when that slot is shown.
			iconHolder.layout2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (storeAll.getStoreIcon().getStoreIconInfos().get(1)
							.getType().equals("tab")) {
						if (context instanceof TabActivity) {
							((TabActivity) context)
									.removeFragmentsAndSwitchTo(
											null,
											Integer.valueOf(storeAll
													.getStoreIcon()
													.getStoreIconInfos().get(1)
													.getLink()));
						}
					} else {
						FragmentUtil.startImageMappingFragment(context, storeAll.getStoreIcon()
								.getStoreIconInfos().get(1).getListMap());
					}
				}
			});
			iconHolder.layout3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (storeAll.getStoreIcon().getStoreIconInfos().get(2)
							.getType().equals("tab")) {
						if (context instanceof TabActivity) {
							((TabActivity) context)
									.removeFragmentsAndSwitchTo(
											null,
											Integer.valueOf(storeAll
													.getStoreIcon()
													.getStoreIconInfos().get(2)
													.getLink()));
						}
					} else {
						FragmentUtil.startImageMappingFragment(context, storeAll.getStoreIcon()
								.getStoreIconInfos().get(2).getListMap());
					}
				}
			});
			iconHolder.layout4.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (storeAll.getStoreIcon().getStoreIconInfos().get(3)
							.getType().equals("tab")) {
						if (context instanceof TabActivity) {
							((TabActivity) context)
									.removeFragmentsAndSwitchTo(
											null,
											Integer.valueOf(storeAll
													.getStoreIcon()
													.getStoreIconInfos().get(3)
													.getLink()));
						}
					} else {
						FragmentUtil.startImageMappingFragment(context, storeAll.getStoreIcon()
								.getStoreIconInfos().get(3).getListMap());
					}
				}
			});
			break;
		case 3:
			// Huodong1 row: three tiles plus the shared header bar with title, more link and a
			// colored strip.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_huodong1, null, false);
				huodong1Holder hHolder = new huodong1Holder();
				hHolder.left_layout = (RelativeLayout) convertView
						.findViewById(R.id.store_left);
				hHolder.tr_layout = (RelativeLayout) convertView
						.findViewById(R.id.store_TR);
				hHolder.rd_layout = (RelativeLayout) convertView
						.findViewById(R.id.store_RD);
				hHolder.left_title = (TextView) convertView
						.findViewById(R.id.store_left_title);
				hHolder.tr_title = (TextView) convertView
						.findViewById(R.id.store_TR_title);
				hHolder.rd_title = (TextView) convertView
						.findViewById(R.id.store_RD_title);

				hHolder.left_text = (TextView) convertView
						.findViewById(R.id.store_left_text);
				hHolder.tr_text = (TextView) convertView
						.findViewById(R.id.store_TR_text);
				hHolder.rd_text = (TextView) convertView
						.findViewById(R.id.store_Rd_text);

				hHolder.left_iamge = (FitWidthImageView) convertView
						.findViewById(R.id.store_left_image);
				hHolder.tr_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_TR_image);
				hHolder.rd_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_RD_image);

				hHolder.store_HD_view = (RelativeLayout) convertView
						.findViewById(R.id.store_HD_view);
				hHolder.store_HD_title = (TextView) convertView
						.findViewById(R.id.store_HD_title);
				hHolder.store_HD_more = (TextView) convertView
						.findViewById(R.id.store_HD_more);
				hHolder.store_HD_title_view = convertView
						.findViewById(R.id.store_HD_title_view);
				convertView.setTag(hHolder);
			}
			huodong1Holder hHolder = (huodong1Holder) convertView.getTag();
			// Both lookups use the key itemIndex + huodong1 that getItemViewType just stored, e.g.
			// 4huodong1 for position 4. A missing key returns null and the chained call throws.
			final List<StoreHuoDongInfo> dongInfos = storeAll.getStoreHuoDong()
					.get(itemIndex + "huodong1").getStoreHuoDongInfos();
			final StoreHuoDongTitle dongTitle = storeAll.getStoreHuoDong()
					.get(itemIndex + "huodong1").getTitle();

			// A null title hides the whole header bar. Otherwise the more link shows only when
			// getMore is non-empty, its text being the more value followed by >, in the title's
			// desc1 color, and the strip takes the title color. getMore must not be null once a
			// title exists.
			if (dongTitle.getTitle() == null) {
				hHolder.store_HD_view.setVisibility(View.GONE);
			} else {
				hHolder.store_HD_view.setVisibility(View.VISIBLE);
				if (!dongTitle.getMore().equals("")) {
					hHolder.store_HD_more.setVisibility(View.VISIBLE);
					hHolder.store_HD_more.setText(dongTitle.getMore() + ">");
					hHolder.store_HD_more.setTextColor(Color
							.parseColor(dongTitle.getDesc1_color()));
				} else {
					hHolder.store_HD_more.setVisibility(View.GONE);
				}
				hHolder.store_HD_title_view.setBackgroundColor(Color
						.parseColor(dongTitle.getTitle_color()));
				hHolder.store_HD_title.setText(dongTitle.getTitle());
			}
			// The more link acts by the title's type: list opens the image mapping screen with its
			// list map, web opens a web page fragment with the title's link and a hidden title
			// bar, good opens the image mapping screen with its item map. Any other type does
			// nothing.
			hHolder.store_HD_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dongTitle.getType().equals("list")) {
						FragmentUtil.startImageMappingFragment(context, dongTitle.getListMap());
					} else if (dongTitle.getType().equals("web")) {
						WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
						Bundle bundle = new Bundle();
						bundle.putString("title", dongTitle.getTitle());
						bundle.putString("url", dongTitle.getLink());
						bundle.putString("hide_title_bar", "hide");
						webviewItemForumFragment.setArguments(bundle);
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(
										webviewItemForumFragment, "", context);
					} else if (dongTitle.getType().equals("good")) {
						FragmentUtil.startImageMappingFragment(context, dongTitle.getItemMap());
					}
				}
			});
			// Three entries: 0 on the left, 1 top right, 2 bottom right, so this section's list
			// needs at least three.
			FragmentUtil.setImage(hHolder.left_iamge, dongInfos.get(0)
					.getImage());
			FragmentUtil.setImage(hHolder.tr_image, dongInfos.get(1).getImage());
			FragmentUtil.setImage(hHolder.rd_image, dongInfos.get(2).getImage());

			hHolder.left_title.setText(dongInfos.get(0).getName());
			hHolder.left_text.setText(dongInfos.get(0).getDesc1());
			hHolder.tr_title.setText(dongInfos.get(1).getName());
			hHolder.tr_text.setText(dongInfos.get(1).getDesc1());
			hHolder.rd_title.setText(dongInfos.get(2).getName());
			hHolder.rd_text.setText(dongInfos.get(2).getDesc1());

			// Colors come from the data as strings and must be accepted by Color.parseColor, such
			// as #RRGGBB; anything else throws IllegalArgumentException while the row is bound.
			hHolder.left_title.setTextColor(Color.parseColor(dongInfos.get(0)
					.getName_color()));
			hHolder.left_text.setTextColor(Color.parseColor(dongInfos.get(0)
					.getDesc1_color()));
			hHolder.tr_title.setTextColor(Color.parseColor(dongInfos.get(1)
					.getName_color()));
			hHolder.tr_text.setTextColor(Color.parseColor(dongInfos.get(1)
					.getDesc1_color()));
			hHolder.rd_title.setTextColor(Color.parseColor(dongInfos.get(2)
					.getName_color()));
			hHolder.rd_text.setTextColor(Color.parseColor(dongInfos.get(2)
					.getDesc1_color()));

			// Tile n hands entry n to huodong_click, which picks the screen by that entry's type.
			hHolder.left_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					huodong_click(dongInfos, 0);
				}
			});
			hHolder.tr_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					huodong_click(dongInfos, 1);
				}
			});
			hHolder.rd_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					huodong_click(dongInfos, 2);
				}
			});
			break;
		case 4:
			// Huodong2 row: two tiles with text, two image-only tiles, and the header bar.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_huodong2, null, false);
				huodong2Holder hHolder2 = new huodong2Holder();
				hHolder2.left_layout = (RelativeLayout) convertView
						.findViewById(R.id.store_hd2_left);
				hHolder2.tr_layout = (RelativeLayout) convertView
						.findViewById(R.id.store_hd2_TR);
				hHolder2.left_text = (TextView) convertView
						.findViewById(R.id.store_hd2_left_text);
				hHolder2.left_title = (TextView) convertView
						.findViewById(R.id.store_hd2_left_title);
				hHolder2.left_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_hd2_left_image);
				hHolder2.tr_title = (TextView) convertView
						.findViewById(R.id.store_hd2_TR_title);
				hHolder2.tr_text = (TextView) convertView
						.findViewById(R.id.store_hd2_TR_text);
				hHolder2.tr_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_hd2_TR_image);
				hHolder2.rd_image1 = (FitWidthImageView) convertView
						.findViewById(R.id.store_hd2_rd_image1);
				hHolder2.rd_image2 = (FitWidthImageView) convertView
						.findViewById(R.id.store_hd2_rd_image2);

				hHolder2.store_HD2_view = (RelativeLayout) convertView
						.findViewById(R.id.store_HD2_view);
				hHolder2.store_HD2_title = (TextView) convertView
						.findViewById(R.id.store_HD2_title);
				hHolder2.store_HD2_more = (TextView) convertView
						.findViewById(R.id.store_HD2_more);
				hHolder2.store_HD2_title_view = convertView
						.findViewById(R.id.store_HD2_title_view);
				convertView.setTag(hHolder2);
			}
			huodong2Holder hHolder2 = (huodong2Holder) convertView.getTag();
			// Keyed by itemIndex + huodong2, stored by getItemViewType for this position.
			final List<StoreHuoDongInfo> dongInfos2 = storeAll
					.getStoreHuoDong().get(itemIndex + "huodong2")
					.getStoreHuoDongInfos();
			final StoreHuoDongTitle dongTitle2 = storeAll.getStoreHuoDong()
					.get(itemIndex + "huodong2").getTitle();
			// Same header rules as the huodong1 row: a null title hides the bar, an empty more
			// value hides the link.
			if (dongTitle2.getTitle() == null) {
				hHolder2.store_HD2_view.setVisibility(View.GONE);
			} else {
				hHolder2.store_HD2_view.setVisibility(View.VISIBLE);
				if (!dongTitle2.getMore().equals("")) {
					hHolder2.store_HD2_more.setVisibility(View.VISIBLE);
					hHolder2.store_HD2_more
							.setText(dongTitle2.getMore() + ">");
					hHolder2.store_HD2_more.setTextColor(Color
							.parseColor(dongTitle2.getDesc1_color()));
				} else {
					hHolder2.store_HD2_more.setVisibility(View.GONE);
				}
				hHolder2.store_HD2_title_view.setBackgroundColor(Color
						.parseColor(dongTitle2.getTitle_color()));
				hHolder2.store_HD2_title.setText(dongTitle2
						.getTitle());
			}
			// Same type dispatch as the other more links: list, web or good, anything else
			// ignored.
			hHolder2.store_HD2_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dongTitle2.getType().equals("list")) {
						FragmentUtil.startImageMappingFragment(context, dongTitle2.getListMap());
					} else if (dongTitle2.getType().equals("web")) {
						WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
						Bundle bundle = new Bundle();
						bundle.putString("title", dongTitle2.getTitle());
						bundle.putString("url", dongTitle2.getLink());
						bundle.putString("hide_title_bar", "hide");
						webviewItemForumFragment.setArguments(bundle);
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(
										webviewItemForumFragment, "", context);
					} else if (dongTitle2.getType().equals("good")) {
						FragmentUtil.startImageMappingFragment(context, dongTitle2.getItemMap());
					}
				}
			});
			// Four entries: 0 and 1 carry name and description, while 2 and 3 appear only as
			// images in the lower right and get no text.
			FragmentUtil.setImage(hHolder2.left_image, dongInfos2.get(0)
					.getImage());
			FragmentUtil.setImage(hHolder2.tr_image, dongInfos2.get(1)
					.getImage());
			FragmentUtil.setImage(hHolder2.rd_image1, dongInfos2.get(2)
					.getImage());
			FragmentUtil.setImage(hHolder2.rd_image2, dongInfos2.get(3)
					.getImage());

			hHolder2.left_title.setText(dongInfos2.get(0).getName());
			hHolder2.left_text.setText(dongInfos2.get(0).getDesc1());

			hHolder2.left_title.setTextColor(Color.parseColor(dongInfos2.get(0)
					.getName_color()));
			hHolder2.left_text.setTextColor(Color.parseColor(dongInfos2.get(0)
					.getDesc1_color()));

			hHolder2.tr_title.setText(dongInfos2.get(1).getName());
			hHolder2.tr_text.setText(dongInfos2.get(1).getDesc1());

			hHolder2.tr_title.setTextColor(Color.parseColor(dongInfos2.get(1)
					.getName_color()));
			hHolder2.tr_text.setTextColor(Color.parseColor(dongInfos2.get(1)
					.getDesc1_color()));

			hHolder2.left_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					huodong_click(dongInfos2, 0);
				}
			});
			hHolder2.tr_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					huodong_click(dongInfos2, 1);
				}
			});
			// Entries 2 and 3 take taps on the images themselves, since no surrounding layout is
			// kept for them.
			hHolder2.rd_image1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					huodong_click(dongInfos2, 2);
				}
			});
			hHolder2.rd_image2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					huodong_click(dongInfos2, 3);
				}
			});
			break;
		case 5:
			// Huodong3 row: a two-by-two grid of tiles, each with layout, title, text and image.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_huodong3, null, false);
				huodong3Holder hHolder3 = new huodong3Holder();
				hHolder3.tl_layout = (RelativeLayout) convertView
						.findViewById(R.id.store_hd3_TL);
				hHolder3.tr_layout = (RelativeLayout) convertView
						.findViewById(R.id.store_hd3_TR);
				hHolder3.dl_layout = (RelativeLayout) convertView
						.findViewById(R.id.store_hd3_DL);
				hHolder3.dr_layout = (RelativeLayout) convertView
						.findViewById(R.id.store_hd3_DR);
				hHolder3.tl_text = (TextView) convertView
						.findViewById(R.id.store_hd3_TL_text);
				hHolder3.tl_title = (TextView) convertView
						.findViewById(R.id.store_hd3_TL_title);
				hHolder3.tl_image = (ImageView) convertView
						.findViewById(R.id.store_hd3_TL_image);
				hHolder3.tr_title = (TextView) convertView
						.findViewById(R.id.store_hd3_TR_title);
				hHolder3.tr_text = (TextView) convertView
						.findViewById(R.id.store_hd3_TR_text);
				hHolder3.tr_image = (ImageView) convertView
						.findViewById(R.id.store_hd3_TR_image);
				hHolder3.dl_title = (TextView) convertView
						.findViewById(R.id.store_hd3_DL_title);
				hHolder3.dl_text = (TextView) convertView
						.findViewById(R.id.store_hd3_DL_text);
				hHolder3.dl_image = (ImageView) convertView
						.findViewById(R.id.store_hd3_DL_image);
				hHolder3.dr_title = (TextView) convertView
						.findViewById(R.id.store_hd3_DR_title);
				hHolder3.dr_text = (TextView) convertView
						.findViewById(R.id.store_hd3_DR_text);
				hHolder3.dr_image = (ImageView) convertView
						.findViewById(R.id.store_hd3_DR_image);

				hHolder3.store_HD3_view = (RelativeLayout) convertView
						.findViewById(R.id.store_HD3_view);
				hHolder3.store_HD3_title = (TextView) convertView
						.findViewById(R.id.store_HD3_title);
				hHolder3.store_HD3_more = (TextView) convertView
						.findViewById(R.id.store_HD3_more);
				hHolder3.store_HD3_title_view = convertView
						.findViewById(R.id.store_HD3_title_view);

				convertView.setTag(hHolder3);
			}
			huodong3Holder hHolder3 = (huodong3Holder) convertView.getTag();
			// Keyed by itemIndex + huodong3.
			final List<StoreHuoDongInfo> dongInfos3 = storeAll
					.getStoreHuoDong().get(itemIndex + "huodong3")
					.getStoreHuoDongInfos();
			final StoreHuoDongTitle dongTitle3 = storeAll.getStoreHuoDong()
					.get(itemIndex + "huodong3").getTitle();

			// Same header rules as the huodong1 row.
			if (dongTitle3.getTitle() == null) {
				hHolder3.store_HD3_view.setVisibility(View.GONE);
			} else {
				hHolder3.store_HD3_view.setVisibility(View.VISIBLE);
				if (!dongTitle3.getMore().equals("")) {
					hHolder3.store_HD3_more.setVisibility(View.VISIBLE);
					hHolder3.store_HD3_more
							.setText(dongTitle3.getMore() + ">");
					hHolder3.store_HD3_more.setTextColor(Color
							.parseColor(dongTitle3.getDesc1_color()));
				} else {
					hHolder3.store_HD3_more.setVisibility(View.GONE);
				}
				hHolder3.store_HD3_title_view.setBackgroundColor(Color
						.parseColor(dongTitle3.getTitle_color()));
				hHolder3.store_HD3_title.setText(dongTitle3
						.getTitle());
			}
			// Same type dispatch as the other more links.
			hHolder3.store_HD3_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dongTitle3.getType().equals("list")) {
						FragmentUtil.startImageMappingFragment(context, dongTitle3.getListMap());
					} else if (dongTitle3.getType().equals("web")) {
						WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
						Bundle bundle = new Bundle();
						bundle.putString("title", dongTitle3.getTitle());
						bundle.putString("url", dongTitle3.getLink());
						bundle.putString("hide_title_bar", "hide");
						webviewItemForumFragment.setArguments(bundle);
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(
										webviewItemForumFragment, "", context);
					} else if (dongTitle3.getType().equals("good")) {
						FragmentUtil.startImageMappingFragment(context, dongTitle3.getItemMap());
					}
				}
			});
			// Grid order: 0 top left, 1 top right, 2 bottom left, 3 bottom right; each shows its
			// name and description in its own colors, so the list needs four entries.
			FragmentUtil.setImage(hHolder3.tl_image, dongInfos3.get(0)
					.getImage());
			FragmentUtil.setImage(hHolder3.tr_image, dongInfos3.get(1)
					.getImage());
			FragmentUtil.setImage(hHolder3.dl_image, dongInfos3.get(2)
					.getImage());
			FragmentUtil.setImage(hHolder3.dr_image, dongInfos3.get(3)
					.getImage());

			hHolder3.tl_title.setText(dongInfos3.get(0).getName());
			hHolder3.tr_title.setText(dongInfos3.get(1).getName());
			hHolder3.dl_title.setText(dongInfos3.get(2).getName());
			hHolder3.dr_title.setText(dongInfos3.get(3).getName());

			hHolder3.tl_title.setTextColor(Color.parseColor(dongInfos3.get(0)
					.getName_color()));
			hHolder3.tr_title.setTextColor(Color.parseColor(dongInfos3.get(1)
					.getName_color()));
			hHolder3.dl_title.setTextColor(Color.parseColor(dongInfos3.get(2)
					.getName_color()));
			hHolder3.dr_title.setTextColor(Color.parseColor(dongInfos3.get(3)
					.getName_color()));

			hHolder3.tl_text.setText(dongInfos3.get(0).getDesc1());
			hHolder3.tr_text.setText(dongInfos3.get(1).getDesc1());
			hHolder3.dl_text.setText(dongInfos3.get(2).getDesc1());
			hHolder3.dr_text.setText(dongInfos3.get(3).getDesc1());

			hHolder3.tl_text.setTextColor(Color.parseColor(dongInfos3.get(0)
					.getDesc1_color()));
			hHolder3.tr_text.setTextColor(Color.parseColor(dongInfos3.get(1)
					.getDesc1_color()));
			hHolder3.dl_text.setTextColor(Color.parseColor(dongInfos3.get(2)
					.getDesc1_color()));
			hHolder3.dr_text.setTextColor(Color.parseColor(dongInfos3.get(3)
					.getDesc1_color()));

			// Each grid tile passes its own index to huodong_click.
			hHolder3.tl_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					huodong_click(dongInfos3, 0);
				}
			});
			hHolder3.tr_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					huodong_click(dongInfos3, 1);
				}
			});
			hHolder3.dl_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					huodong_click(dongInfos3, 2);
				}
			});
			hHolder3.dr_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					huodong_click(dongInfos3, 3);
				}
			});
			break;
		case 6:
			// Huodong4 row: two tiles side by side plus the header bar.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_huodong4, null, false);
				huodong4Holder hHolder4 = new huodong4Holder();
				hHolder4.left_layout = (RelativeLayout) convertView
						.findViewById(R.id.store_hd4_left);
				hHolder4.right_layout = (RelativeLayout) convertView
						.findViewById(R.id.store_hd4_right);
				hHolder4.left_title = (TextView) convertView
						.findViewById(R.id.store_hd4_left_title);
				hHolder4.left_text = (TextView) convertView
						.findViewById(R.id.store_hd4_left_text);
				hHolder4.left_image = (ImageView) convertView
						.findViewById(R.id.store_hd4_left_image);
				hHolder4.right_title = (TextView) convertView
						.findViewById(R.id.store_hd4_right_title);
				hHolder4.right_text = (TextView) convertView
						.findViewById(R.id.store_hd4_right_text);
				hHolder4.right_image = (ImageView) convertView
						.findViewById(R.id.store_hd4_right_image);

				hHolder4.store_HD4_view = (RelativeLayout) convertView
						.findViewById(R.id.store_HD4_view);
				hHolder4.store_HD4_title = (TextView) convertView
						.findViewById(R.id.store_HD4_title);
				hHolder4.store_HD4_more = (TextView) convertView
						.findViewById(R.id.store_HD4_more);
				hHolder4.store_HD4_title_view = convertView
						.findViewById(R.id.store_HD4_title_view);

				convertView.setTag(hHolder4);
			}
			huodong4Holder hHolder4 = (huodong4Holder) convertView.getTag();
			// Keyed by itemIndex + huodong4.
			final List<StoreHuoDongInfo> dongInfos4 = storeAll
					.getStoreHuoDong().get(itemIndex + "huodong4")
					.getStoreHuoDongInfos();
			final StoreHuoDongTitle dongTitle4 = storeAll.getStoreHuoDong()
					.get(itemIndex + "huodong4").getTitle();
			// Same header rules as the huodong1 row.
			if (dongTitle4.getTitle() == null) {
				hHolder4.store_HD4_view.setVisibility(View.GONE);
			} else {
				hHolder4.store_HD4_view.setVisibility(View.VISIBLE);
				if (!dongTitle4.getMore().equals("")) {
					hHolder4.store_HD4_more.setVisibility(View.VISIBLE);
					hHolder4.store_HD4_more
							.setText(dongTitle4.getMore() + ">");
					hHolder4.store_HD4_more.setTextColor(Color
							.parseColor(dongTitle4.getDesc1_color()));
				} else {
					hHolder4.store_HD4_more.setVisibility(View.GONE);
				}
				hHolder4.store_HD4_title_view.setBackgroundColor(Color
						.parseColor(dongTitle4.getTitle_color()));
				hHolder4.store_HD4_title.setText(dongTitle4
						.getTitle());
			}
			// Same type dispatch as the other more links.
			hHolder4.store_HD4_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (dongTitle4.getType().equals("list")) {
						FragmentUtil.startImageMappingFragment(context, dongTitle4.getListMap());
					} else if (dongTitle4.getType().equals("web")) {
						WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
						Bundle bundle = new Bundle();
						bundle.putString("title", dongTitle4.getTitle());
						bundle.putString("url", dongTitle4.getLink());
						bundle.putString("hide_title_bar", "hide");
						webviewItemForumFragment.setArguments(bundle);
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(
										webviewItemForumFragment, "", context);
					} else if (dongTitle4.getType().equals("good")) {
						FragmentUtil.startImageMappingFragment(context, dongTitle4.getItemMap());
					}
				}
			});
			// Two entries: 0 on the left, 1 on the right, each with name, description and their
			// colors.
			FragmentUtil.setImage(hHolder4.left_image, dongInfos4.get(0)
					.getImage());
			FragmentUtil.setImage(hHolder4.right_image, dongInfos4.get(1)
					.getImage());
			hHolder4.left_title.setText(dongInfos4.get(0).getName());
			hHolder4.right_title.setText(dongInfos4.get(1).getName());

			hHolder4.left_title.setTextColor(Color.parseColor(dongInfos4.get(0)
					.getName_color()));
			hHolder4.right_title.setTextColor(Color.parseColor(dongInfos4
					.get(1).getName_color()));

			hHolder4.left_text.setText(dongInfos4.get(0).getDesc1());
			hHolder4.right_text.setText(dongInfos4.get(1).getDesc1());

			hHolder4.left_text.setTextColor(Color.parseColor(dongInfos4.get(0)
					.getDesc1_color()));
			hHolder4.right_text.setTextColor(Color.parseColor(dongInfos4.get(1)
					.getDesc1_color()));

			// Left passes index 0, right passes index 1 to huodong_click.
			hHolder4.left_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					huodong_click(dongInfos4, 0);
				}
			});
			hHolder4.right_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					huodong_click(dongInfos4, 1);
				}
			});
			break;
		case 7:
			// Product1 row: three square tiles with image and caption, plus the header bar.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_product1, null, false);
				prod1Holder p1Holder = new prod1Holder();
				p1Holder.store_prod1 = (RelativeLayout) convertView
						.findViewById(R.id.store_prod1);
				p1Holder.store_prod2 = (RelativeLayout) convertView
						.findViewById(R.id.store_prod2);
				p1Holder.store_prod3 = (RelativeLayout) convertView
						.findViewById(R.id.store_prod3);
				p1Holder.store_prod1_image = (ImageView) convertView
						.findViewById(R.id.store_prod1_image);
				p1Holder.store_prod1_text = (TextView) convertView
						.findViewById(R.id.store_prod1_text);
				p1Holder.store_prod2_image = (ImageView) convertView
						.findViewById(R.id.store_prod2_image);
				p1Holder.store_prod2_text = (TextView) convertView
						.findViewById(R.id.store_prod2_text);
				p1Holder.store_prod3_image = (ImageView) convertView
						.findViewById(R.id.store_prod3_image);
				p1Holder.store_prod3_text = (TextView) convertView
						.findViewById(R.id.store_prod3_text);
				p1Holder.store_prod1_view = (RelativeLayout) convertView
						.findViewById(R.id.store_prod1_view);
				p1Holder.store_prod1_title = (TextView) convertView
						.findViewById(R.id.store_prod1_title);
				p1Holder.store_prod1_more = (TextView) convertView
						.findViewById(R.id.store_prod1_more);
				p1Holder.store_prod1_title_view = convertView
						.findViewById(R.id.store_prod1_title_view);
				convertView.setTag(p1Holder);
			}
			prod1Holder p1Holder = (prod1Holder) convertView.getTag();
			// Keyed by itemIndex + product1.
			final List<StoreProductInfo> infos = storeAll.getStoreProduct()
					.get(itemIndex + "product1").getStoreProductInfos();
			final StoreProductTitle prodTitle = storeAll.getStoreProduct()
					.get(itemIndex + "product1").getTitle();

			// Each tile is square with a side of a third of the screen width less 10 pixels: at
			// 1080 pixels wide that is (1080 - 10) / 3 = 356 after integer division. The size is
			// recomputed on every bind.
			int wid1 = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getWidth();
			LayoutParams linearParams1 = new LinearLayout.LayoutParams(
					(wid1 - 10) / 3, (wid1 - 10) / 3);
			p1Holder.store_prod1.setLayoutParams(linearParams1);
			p1Holder.store_prod2.setLayoutParams(linearParams1);
			p1Holder.store_prod3.setLayoutParams(linearParams1);

			// Same header rules as the huodong rows.
			if (prodTitle.getTitle() == null) {
				p1Holder.store_prod1_view.setVisibility(View.GONE);
			} else {
				p1Holder.store_prod1_view.setVisibility(View.VISIBLE);
				if (!prodTitle.getMore().equals("")) {
					p1Holder.store_prod1_more.setVisibility(View.VISIBLE);
					p1Holder.store_prod1_more.setText(prodTitle.getMore()
							+ ">");
					p1Holder.store_prod1_more.setTextColor(Color
							.parseColor(prodTitle.getDesc1_color()));
				} else {
					p1Holder.store_prod1_more.setVisibility(View.GONE);
				}
				p1Holder.store_prod1_title_view.setBackgroundColor(Color
						.parseColor(prodTitle.getTitle_color()));
				p1Holder.store_prod1_title
						.setText(prodTitle.getTitle());
			}
			// Same type dispatch as the other more links.
			p1Holder.store_prod1_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (prodTitle.getType().equals("list")) {
						FragmentUtil.startImageMappingFragment(context, prodTitle.getListMap());
					} else if (prodTitle.getType().equals("web")) {
						WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
						Bundle bundle = new Bundle();
						bundle.putString("title", prodTitle.getTitle());
						bundle.putString("url", prodTitle.getLink());
						bundle.putString("hide_title_bar", "hide");
						webviewItemForumFragment.setArguments(bundle);
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(
										webviewItemForumFragment, "", context);
					} else if (prodTitle.getType().equals("good")) {
						FragmentUtil.startImageMappingFragment(context, prodTitle.getItemMap());
					}
				}
			});
			// Entries 0 to 2 fill the three tiles with image and name only; descriptions are not
			// shown in this row.
			FragmentUtil.setImage(p1Holder.store_prod1_image, infos.get(0)
					.getImage());
			FragmentUtil.setImage(p1Holder.store_prod2_image, infos.get(1)
					.getImage());
			FragmentUtil.setImage(p1Holder.store_prod3_image, infos.get(2)
					.getImage());
			p1Holder.store_prod1_text.setText(infos.get(0).getName());
			p1Holder.store_prod2_text.setText(infos.get(1).getName());
			p1Holder.store_prod3_text.setText(infos.get(2).getName());

			p1Holder.store_prod1_text.setTextColor(Color.parseColor(infos
					.get(0).getName_color()));
			p1Holder.store_prod2_text.setTextColor(Color.parseColor(infos
					.get(1).getName_color()));
			p1Holder.store_prod3_text.setTextColor(Color.parseColor(infos
					.get(2).getName_color()));

			// Tile n hands entry n to prod_click.
			p1Holder.store_prod1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					prod_click(infos, 0);
				}
			});
			p1Holder.store_prod2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					prod_click(infos, 1);
				}
			});
			p1Holder.store_prod3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					prod_click(infos, 2);
				}
			});
			break;
		case 8:
			// Product2 row: two large images above three captioned tiles, plus the header bar.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_product2, null, false);
				prod2Holder p2Holder = new prod2Holder();
				p2Holder.store_prod2_TL_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_prod2_TL_image);
				p2Holder.store_prod2_TR_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_prod2_TR_image);

				p2Holder.store_prod2_DL = (RelativeLayout) convertView
						.findViewById(R.id.store_prod2_DL);
				p2Holder.store_prod2_DC = (RelativeLayout) convertView
						.findViewById(R.id.store_prod2_DC);
				p2Holder.store_prod2_DR = (RelativeLayout) convertView
						.findViewById(R.id.store_prod2_DR);
				p2Holder.store_prod2_DL_title = (TextView) convertView
						.findViewById(R.id.store_prod2_DL_title);
				p2Holder.store_prod2_DC_title = (TextView) convertView
						.findViewById(R.id.store_prod2_DC_title);
				p2Holder.store_prod2_DR_title = (TextView) convertView
						.findViewById(R.id.store_prod2_DR_title);

				p2Holder.store_prod2_DL_text = (TextView) convertView
						.findViewById(R.id.store_prod2_DL_text);
				p2Holder.store_prod2_DC_text = (TextView) convertView
						.findViewById(R.id.store_prod2_DC_text);
				p2Holder.store_prod2_DR_text = (TextView) convertView
						.findViewById(R.id.store_prod2_DR_text);

				p2Holder.store_prod2_DL_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_prod2_DL_image);
				p2Holder.store_prod2_DC_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_prod2_DC_image);
				p2Holder.store_prod2_DR_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_prod2_DR_image);

				p2Holder.store_prod22_view = (RelativeLayout) convertView
						.findViewById(R.id.store_prod22_view);
				p2Holder.store_prod22_title = (TextView) convertView
						.findViewById(R.id.store_prod22_title);
				p2Holder.store_prod22_more = (TextView) convertView
						.findViewById(R.id.store_prod22_more);
				p2Holder.store_prod22_title_view = convertView
						.findViewById(R.id.store_prod22_title_view);

				convertView.setTag(p2Holder);
			}
			prod2Holder p2Holder = (prod2Holder) convertView.getTag();
			// Keyed by itemIndex + product2.
			final List<StoreProductInfo> infos2 = storeAll.getStoreProduct()
					.get(itemIndex + "product2").getStoreProductInfos();
			final StoreProductTitle prodTitle2 = storeAll.getStoreProduct()
					.get(itemIndex + "product2").getTitle();
			// Same header rules as the other section rows.
			if (prodTitle2.getTitle() == null) {
				p2Holder.store_prod22_view.setVisibility(View.GONE);
			} else {
				p2Holder.store_prod22_view.setVisibility(View.VISIBLE);
				if (!prodTitle2.getMore().equals("")) {
					p2Holder.store_prod22_more.setVisibility(View.VISIBLE);
					p2Holder.store_prod22_more.setText(prodTitle2.getMore()
							+ ">");
					p2Holder.store_prod22_more.setTextColor(Color
							.parseColor(prodTitle2.getDesc1_color()));
				} else {
					p2Holder.store_prod22_more.setVisibility(View.GONE);
				}
				p2Holder.store_prod22_title_view
						.setBackgroundColor(Color.parseColor(prodTitle2
								.getTitle_color()));
				p2Holder.store_prod22_title.setText(prodTitle2
						.getTitle());
			}
			// Same type dispatch as the other more links.
			p2Holder.store_prod22_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (prodTitle2.getType().equals("list")) {
						FragmentUtil.startImageMappingFragment(context, prodTitle2.getListMap());
					} else if (prodTitle2.getType().equals("web")) {
						WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
						Bundle bundle = new Bundle();
						bundle.putString("title", prodTitle2.getTitle());
						bundle.putString("url", prodTitle2.getLink());
						bundle.putString("hide_title_bar", "hide");
						webviewItemForumFragment.setArguments(bundle);
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(
										webviewItemForumFragment, "", context);
					} else if (prodTitle2.getType().equals("good")) {
						FragmentUtil.startImageMappingFragment(context, prodTitle2.getItemMap());
					}
				}
			});
			// Entries 0 and 1 are the two top images with no text; entries 2, 3 and 4 fill the
			// lower row with name and description, so the list needs at least five.
			FragmentUtil.setImage(p2Holder.store_prod2_TL_image, infos2.get(0)
					.getImage());
			FragmentUtil.setImage(p2Holder.store_prod2_TR_image, infos2.get(1)
					.getImage());
			FragmentUtil.setImage(p2Holder.store_prod2_DL_image, infos2.get(2)
					.getImage());
			FragmentUtil.setImage(p2Holder.store_prod2_DC_image, infos2.get(3)
					.getImage());
			FragmentUtil.setImage(p2Holder.store_prod2_DR_image, infos2.get(4)
					.getImage());

			p2Holder.store_prod2_DL_title.setText(infos2.get(2).getName());
			p2Holder.store_prod2_DC_title.setText(infos2.get(3).getName());
			p2Holder.store_prod2_DR_title.setText(infos2.get(4).getName());
			p2Holder.store_prod2_DL_text.setText(infos2.get(2).getDesc1());
			p2Holder.store_prod2_DC_text.setText(infos2.get(3).getDesc1());
			p2Holder.store_prod2_DR_text.setText(infos2.get(4).getDesc1());

			p2Holder.store_prod2_DL_title.setTextColor(Color.parseColor(infos2
					.get(2).getName_color()));
			p2Holder.store_prod2_DC_title.setTextColor(Color.parseColor(infos2
					.get(3).getName_color()));
			p2Holder.store_prod2_DR_title.setTextColor(Color.parseColor(infos2
					.get(4).getName_color()));
			p2Holder.store_prod2_DL_text.setTextColor(Color.parseColor(infos2
					.get(2).getDesc1_color()));
			p2Holder.store_prod2_DC_text.setTextColor(Color.parseColor(infos2
					.get(3).getDesc1_color()));
			p2Holder.store_prod2_DR_text.setTextColor(Color.parseColor(infos2
					.get(4).getDesc1_color()));

			// The top images take taps themselves, while the lower entries are tapped on their
			// whole layouts.
			p2Holder.store_prod2_TL_image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					prod_click(infos2, 0);
				}
			});
			p2Holder.store_prod2_TR_image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					prod_click(infos2, 1);
				}
			});
			p2Holder.store_prod2_DL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					prod_click(infos2, 2);
				}
			});
			p2Holder.store_prod2_DC.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					prod_click(infos2, 3);
				}
			});
			p2Holder.store_prod2_DR.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					prod_click(infos2, 4);
				}
			});
			break;
		case 9:
			// Product3 row: one large image above three captioned tiles, plus the header bar.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_product3, null, false);
				prod3Holder p3Holder = new prod3Holder();
				p3Holder.store_prod3_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_prod3_C_image);

				p3Holder.store_prod3_DL = (RelativeLayout) convertView
						.findViewById(R.id.store_prod3_DL);
				p3Holder.store_prod3_DC = (RelativeLayout) convertView
						.findViewById(R.id.store_prod3_DC);
				p3Holder.store_prod3_DR = (RelativeLayout) convertView
						.findViewById(R.id.store_prod3_DR);

				p3Holder.store_prod3_DL_title = (TextView) convertView
						.findViewById(R.id.store_prod3_DL_title);
				p3Holder.store_prod3_DC_title = (TextView) convertView
						.findViewById(R.id.store_prod3_DC_title);
				p3Holder.store_prod3_DR_title = (TextView) convertView
						.findViewById(R.id.store_prod3_DR_title);

				p3Holder.store_prod3_DL_text = (TextView) convertView
						.findViewById(R.id.store_prod3_DL_text);
				p3Holder.store_prod3_DC_text = (TextView) convertView
						.findViewById(R.id.store_prod3_DC_text);
				p3Holder.store_prod3_DR_text = (TextView) convertView
						.findViewById(R.id.store_prod3_DR_text);

				p3Holder.store_prod3_DL_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_prod3_DL_image);
				p3Holder.store_prod3_DC_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_prod3_DC_image);
				p3Holder.store_prod3_DR_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_prod3_DR_image);

				p3Holder.store_prod3_view = (RelativeLayout) convertView
						.findViewById(R.id.store_prod3_view);
				p3Holder.store_prod3_title = (TextView) convertView
						.findViewById(R.id.store_prod3_title);
				p3Holder.store_prod3_more = (TextView) convertView
						.findViewById(R.id.store_prod3_more);
				p3Holder.store_prod3_title_view = convertView
						.findViewById(R.id.store_prod3_title_view);

				convertView.setTag(p3Holder);
			}
			prod3Holder p3Holder = (prod3Holder) convertView.getTag();
			// Keyed by itemIndex + product3.
			final List<StoreProductInfo> infos3 = storeAll.getStoreProduct()
					.get(itemIndex + "product3").getStoreProductInfos();
			final StoreProductTitle prodTitle3 = storeAll.getStoreProduct()
					.get(itemIndex + "product3").getTitle();
			// Same header rules as the other section rows.
			if (prodTitle3.getTitle() == null) {
				p3Holder.store_prod3_view.setVisibility(View.GONE);
			} else {
				p3Holder.store_prod3_view.setVisibility(View.VISIBLE);
				if (!prodTitle3.getMore().equals("")) {
					p3Holder.store_prod3_more.setVisibility(View.VISIBLE);
					p3Holder.store_prod3_more.setText(prodTitle3.getMore()
							+ ">");
					p3Holder.store_prod3_more.setTextColor(Color
							.parseColor(prodTitle3.getDesc1_color()));
				} else {
					p3Holder.store_prod3_more.setVisibility(View.GONE);
				}
				p3Holder.store_prod3_title_view
						.setBackgroundColor(Color.parseColor(prodTitle3
								.getTitle_color()));
				p3Holder.store_prod3_title.setText(prodTitle3
						.getTitle());
			}
			// Same type dispatch as the other more links.
			p3Holder.store_prod3_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (prodTitle3.getType().equals("list")) {
						FragmentUtil.startImageMappingFragment(context, prodTitle3.getListMap());
					} else if (prodTitle3.getType().equals("web")) {
						WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
						Bundle bundle = new Bundle();
						bundle.putString("title", prodTitle3.getTitle());
						bundle.putString("url", prodTitle3.getLink());
						bundle.putString("hide_title_bar", "hide");
						webviewItemForumFragment.setArguments(bundle);
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(
										webviewItemForumFragment, "", context);
					} else if (prodTitle3.getType().equals("good")) {
						FragmentUtil.startImageMappingFragment(context, prodTitle3.getItemMap());
					}
				}
			});
			// Entry 0 is the single large image; entries 1 to 3 fill the lower row, so the DL, DC
			// and DR views map to indices 1, 2 and 3 rather than 0 to 2.
			FragmentUtil.setImage(p3Holder.store_prod3_image, infos3.get(0)
					.getImage());
			FragmentUtil.setImage(p3Holder.store_prod3_DL_image, infos3.get(1)
					.getImage());
			FragmentUtil.setImage(p3Holder.store_prod3_DC_image, infos3.get(2)
					.getImage());
			FragmentUtil.setImage(p3Holder.store_prod3_DR_image, infos3.get(3)
					.getImage());
			p3Holder.store_prod3_DL_title.setText(infos3.get(1).getName());
			p3Holder.store_prod3_DC_title.setText(infos3.get(2).getName());
			p3Holder.store_prod3_DR_title.setText(infos3.get(3).getName());
			p3Holder.store_prod3_DL_title.setTextColor(Color.parseColor(infos3
					.get(1).getName_color()));
			p3Holder.store_prod3_DC_title.setTextColor(Color.parseColor(infos3
					.get(2).getName_color()));
			p3Holder.store_prod3_DR_title.setTextColor(Color.parseColor(infos3
					.get(3).getName_color()));
			p3Holder.store_prod3_DL_text.setText(infos3.get(1).getDesc1());
			p3Holder.store_prod3_DC_text.setText(infos3.get(2).getDesc1());
			p3Holder.store_prod3_DR_text.setText(infos3.get(3).getDesc1());
			p3Holder.store_prod3_DL_text.setTextColor(Color.parseColor(infos3
					.get(1).getDesc1_color()));
			p3Holder.store_prod3_DC_text.setTextColor(Color.parseColor(infos3
					.get(2).getDesc1_color()));
			p3Holder.store_prod3_DR_text.setTextColor(Color.parseColor(infos3
					.get(3).getDesc1_color()));

			// The large image passes index 0; the lower tiles pass 1 to 3.
			p3Holder.store_prod3_image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					prod_click(infos3, 0);
				}
			});
			p3Holder.store_prod3_DL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					prod_click(infos3, 1);
				}
			});
			p3Holder.store_prod3_DC.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					prod_click(infos3, 2);
				}
			});
			p3Holder.store_prod3_DR.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					prod_click(infos3, 3);
				}
			});
			break;
		case 10:
			// Product4 row uses the brick layout, whose views carry generic ids such as
			// primary_image and sub_image_0.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_brick, null, false);
				prod4Holder p4Holder = new prod4Holder();
				p4Holder.store_prod4_TL_image = (FitWidthImageView) convertView
						.findViewById(R.id.primary_image);

				p4Holder.store_prod4_TR_image1 = (FitWidthImageView) convertView
						.findViewById(R.id.sub_image_0);
				p4Holder.store_prod4_TR_image2 = (FitWidthImageView) convertView
						.findViewById(R.id.sub_image_1);
				p4Holder.store_prod4_TR_text1 = (TextView) convertView
						.findViewById(R.id.sub_title_0);
				p4Holder.store_prod4_TR_text2 = (TextView) convertView
						.findViewById(R.id.sub_title_1);

				// The lower row is bound in reverse id order: DL takes sub_image_4 and DR takes
				// sub_image_2, so entry 3 lands in sub_image_4 and entry 5 in sub_image_2.
				p4Holder.store_prod4_DL_image = (FitWidthImageView) convertView
						.findViewById(R.id.sub_image_4);
				p4Holder.store_prod4_DC_image = (FitWidthImageView) convertView
						.findViewById(R.id.sub_image_3);
				p4Holder.store_prod4_DR_image = (FitWidthImageView) convertView
						.findViewById(R.id.sub_image_2);

				p4Holder.store_prod4_DL_text = (TextView) convertView
						.findViewById(R.id.sub_title_4);
				p4Holder.store_prod4_DC_text = (TextView) convertView
						.findViewById(R.id.sub_title_3);
				p4Holder.store_prod4_DR_text = (TextView) convertView
						.findViewById(R.id.sub_title_2);

				p4Holder.store_prod4_view = (RelativeLayout) convertView
						.findViewById(R.id.store_prod4_view);
				p4Holder.store_prod4_title = (TextView) convertView
						.findViewById(R.id.store_prod4_title);
				p4Holder.store_prod4_more = (TextView) convertView
						.findViewById(R.id.store_prod4_more);
				p4Holder.store_prod4_title_view = convertView
						.findViewById(R.id.store_prod4_title_view);

				convertView.setTag(p4Holder);
			}
			prod4Holder p4Holder = (prod4Holder) convertView.getTag();
			// Keyed by itemIndex + product4.
			final List<StoreProductInfo> infos4 = storeAll.getStoreProduct()
					.get(itemIndex + "product4").getStoreProductInfos();
			final StoreProductTitle prodTitle4 = storeAll.getStoreProduct()
					.get(itemIndex + "product4").getTitle();
			// Same header rules as the other section rows.
			if (prodTitle4.getTitle() == null) {
				p4Holder.store_prod4_view.setVisibility(View.GONE);
			} else {
				p4Holder.store_prod4_view.setVisibility(View.VISIBLE);
				if (!prodTitle4.getMore().equals("")) {
					p4Holder.store_prod4_more.setVisibility(View.VISIBLE);
					p4Holder.store_prod4_more.setText(prodTitle4.getMore()
							+ ">");
					p4Holder.store_prod4_more.setTextColor(Color
							.parseColor(prodTitle4.getDesc1_color()));
				} else {
					p4Holder.store_prod4_more.setVisibility(View.GONE);
				}
				p4Holder.store_prod4_title_view
						.setBackgroundColor(Color.parseColor(prodTitle4
								.getTitle_color()));
				p4Holder.store_prod4_title.setText(prodTitle4
						.getTitle());
			}
			// Same type dispatch as the other more links.
			p4Holder.store_prod4_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (prodTitle4.getType().equals("list")) {
						FragmentUtil.startImageMappingFragment(context, prodTitle4.getListMap());
					} else if (prodTitle4.getType().equals("web")) {
						WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
						Bundle bundle = new Bundle();
						bundle.putString("title", prodTitle4.getTitle());
						bundle.putString("url", prodTitle4.getLink());
						bundle.putString("hide_title_bar", "hide");
						webviewItemForumFragment.setArguments(bundle);
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(
										webviewItemForumFragment, "", context);
					} else if (prodTitle4.getType().equals("good")) {
						FragmentUtil.startImageMappingFragment(context, prodTitle4.getItemMap());
					}
				}
			});
			// Six entries: 0 is the primary image without a caption, 1 and 2 the two upper sub
			// images, 3 to 5 the lower row. Only names are shown, in their name colors, so the
			// list needs six entries.
			FragmentUtil.setImage(p4Holder.store_prod4_TL_image, infos4.get(0)
					.getImage());
			FragmentUtil.setImage(p4Holder.store_prod4_TR_image1, infos4.get(1)
					.getImage());
			FragmentUtil.setImage(p4Holder.store_prod4_TR_image2, infos4.get(2)
					.getImage());
			FragmentUtil.setImage(p4Holder.store_prod4_DL_image, infos4.get(3)
					.getImage());
			FragmentUtil.setImage(p4Holder.store_prod4_DC_image, infos4.get(4)
					.getImage());
			FragmentUtil.setImage(p4Holder.store_prod4_DR_image, infos4.get(5)
					.getImage());

			p4Holder.store_prod4_TR_text1.setText(infos4.get(1).getName());
			p4Holder.store_prod4_TR_text2.setText(infos4.get(2).getName());
			p4Holder.store_prod4_DL_text.setText(infos4.get(3).getName());
			p4Holder.store_prod4_DC_text.setText(infos4.get(4).getName());
			p4Holder.store_prod4_DR_text.setText(infos4.get(5).getName());

			p4Holder.store_prod4_TR_text1.setTextColor(Color.parseColor(infos4
					.get(1).getName_color()));
			p4Holder.store_prod4_TR_text2.setTextColor(Color.parseColor(infos4
					.get(2).getName_color()));
			p4Holder.store_prod4_DL_text.setTextColor(Color.parseColor(infos4
					.get(3).getName_color()));
			p4Holder.store_prod4_DC_text.setTextColor(Color.parseColor(infos4
					.get(4).getName_color()));
			p4Holder.store_prod4_DR_text.setTextColor(Color.parseColor(infos4
					.get(5).getName_color()));

			// Every image takes its own tap; the index passed matches the entry bound to that
			// image.
			p4Holder.store_prod4_TL_image
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							prod_click(infos4, 0);
						}
					});
			p4Holder.store_prod4_TR_image1
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							prod_click(infos4, 1);
						}
					});
			p4Holder.store_prod4_TR_image2
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							prod_click(infos4, 2);
						}
					});
			p4Holder.store_prod4_DL_image
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							prod_click(infos4, 3);
						}
					});
			p4Holder.store_prod4_DC_image
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							prod_click(infos4, 4);
						}
					});
			p4Holder.store_prod4_DR_image
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							prod_click(infos4, 5);
						}
					});
			break;
		case 11:
			// Product5 row: three images and the header bar, with no captions.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_product5, null, false);
				prod5Holder p5Holder = new prod5Holder();
				p5Holder.store_prod5_image1 = (FitWidthImageView) convertView
						.findViewById(R.id.store_prod5_image1);
				p5Holder.store_prod5_image2 = (FitWidthImageView) convertView
						.findViewById(R.id.store_prod5_image2);
				p5Holder.store_prod5_image3 = (FitWidthImageView) convertView
						.findViewById(R.id.store_prod5_image3);

				p5Holder.store_prod5_view = (RelativeLayout) convertView
						.findViewById(R.id.store_prod5_view);
				p5Holder.store_prod5_title = (TextView) convertView
						.findViewById(R.id.store_prod5_title);
				p5Holder.store_prod5_more = (TextView) convertView
						.findViewById(R.id.store_prod5_more);
				p5Holder.store_prod5_title_view = convertView
						.findViewById(R.id.store_prod5_title_view);

				convertView.setTag(p5Holder);
			}
			prod5Holder p5Holder = (prod5Holder) convertView.getTag();
			// Keyed by itemIndex + product5.
			final List<StoreProductInfo> infos5 = storeAll.getStoreProduct()
					.get(itemIndex + "product5").getStoreProductInfos();
			final StoreProductTitle prodTitle5 = storeAll.getStoreProduct()
					.get(itemIndex + "product5").getTitle();
			// Same header rules as the other section rows.
			if (prodTitle5.getTitle() == null) {
				p5Holder.store_prod5_view.setVisibility(View.GONE);
			} else {
				p5Holder.store_prod5_view.setVisibility(View.VISIBLE);
				if (!prodTitle5.getMore().equals("")) {
					p5Holder.store_prod5_more.setVisibility(View.VISIBLE);
					p5Holder.store_prod5_more.setText(prodTitle5.getMore()
							+ ">");
					p5Holder.store_prod5_more.setTextColor(Color
							.parseColor(prodTitle5.getDesc1_color()));
				} else {
					p5Holder.store_prod5_more.setVisibility(View.GONE);
				}

				p5Holder.store_prod5_title_view.setBackgroundColor(Color
						.parseColor(prodTitle5.getTitle_color()));
				p5Holder.store_prod5_title
						.setText(prodTitle5.getTitle());
			}
			// Same type dispatch as the other more links.
			p5Holder.store_prod5_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (prodTitle5.getType().equals("list")) {
						FragmentUtil.startImageMappingFragment(context, prodTitle5.getListMap());
					} else if (prodTitle5.getType().equals("web")) {
						WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
						Bundle bundle = new Bundle();
						bundle.putString("title", prodTitle5.getTitle());
						bundle.putString("url", prodTitle5.getLink());
						bundle.putString("hide_title_bar", "hide");
						webviewItemForumFragment.setArguments(bundle);
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(
										webviewItemForumFragment, "", context);
					} else if (prodTitle5.getType().equals("good")) {
						FragmentUtil.startImageMappingFragment(context, prodTitle5.getItemMap());
					}
				}
			});
			// Three image-only entries; names and colors are not read for this section.
			FragmentUtil.setImage(p5Holder.store_prod5_image1, infos5.get(0)
					.getImage());
			FragmentUtil.setImage(p5Holder.store_prod5_image2, infos5.get(1)
					.getImage());
			FragmentUtil.setImage(p5Holder.store_prod5_image3, infos5.get(2)
					.getImage());
			// Image n passes index n to prod_click.
			p5Holder.store_prod5_image1
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							prod_click(infos5, 0);
						}
					});
			p5Holder.store_prod5_image2
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							prod_click(infos5, 1);
						}
					});
			p5Holder.store_prod5_image3
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							prod_click(infos5, 2);
						}
					});
			break;
		case 12:
			// Category3 row: five captioned tiles, two on top and three below, plus the header
			// bar.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_cagetory3, null, false);
				category3Holder category3Holder = new category3Holder();
				category3Holder.store_category3_TL_title = (TextView) convertView
						.findViewById(R.id.store_category3_TL_title);
				category3Holder.store_category3_TR_title = (TextView) convertView
						.findViewById(R.id.store_category3_TR_title);
				category3Holder.store_category3_DL_title = (TextView) convertView
						.findViewById(R.id.store_category3_DL_title);
				category3Holder.store_category3_DC_title = (TextView) convertView
						.findViewById(R.id.store_category3_DC_title);
				category3Holder.store_category3_DR_title = (TextView) convertView
						.findViewById(R.id.store_category3_DR_title);

				category3Holder.store_category3_TL_text = (TextView) convertView
						.findViewById(R.id.store_category3_TL_text);
				category3Holder.store_category3_TR_text = (TextView) convertView
						.findViewById(R.id.store_category3_TR_text);
				category3Holder.store_category3_DL_text = (TextView) convertView
						.findViewById(R.id.store_category3_DL_text);
				category3Holder.store_category3_DC_text = (TextView) convertView
						.findViewById(R.id.store_category3_DC_text);
				category3Holder.store_category3_DR_text = (TextView) convertView
						.findViewById(R.id.store_category3_DR_text);

				category3Holder.store_category3_TL_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category3_TL_image);
				category3Holder.store_category3_TR_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category3_TR_image);
				category3Holder.store_category3_DL_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category3_DL_image);
				category3Holder.store_category3_DC_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category3_DC_image);
				category3Holder.store_category3_DR_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category3_DR_image);

				category3Holder.store_category3_TL = (RelativeLayout) convertView
						.findViewById(R.id.store_category3_TL);
				category3Holder.store_category3_TR = (RelativeLayout) convertView
						.findViewById(R.id.store_category3_TR);
				category3Holder.store_category3_DL = (RelativeLayout) convertView
						.findViewById(R.id.store_category3_DL);
				category3Holder.store_category3_DC = (RelativeLayout) convertView
						.findViewById(R.id.store_category3_DC);
				category3Holder.store_category3_DR = (RelativeLayout) convertView
						.findViewById(R.id.store_category3_DR);

				category3Holder.store_cate3_view = (RelativeLayout) convertView
						.findViewById(R.id.store_cate3_view);
				category3Holder.store_cate3_title = (TextView) convertView
						.findViewById(R.id.store_cate3_title);
				category3Holder.store_cate3_more = (TextView) convertView
						.findViewById(R.id.store_cate3_more);
				category3Holder.store_cate3_title_view = convertView
						.findViewById(R.id.store_cate3_title_view);

				convertView.setTag(category3Holder);
			}
			category3Holder category3Holder = (category3Holder) convertView
					.getTag();
			// Keyed by itemIndex + category3, read from the category map rather than the product
			// map.
			final List<StoreCategoryInfo> infos6 = storeAll
					.getStoreCategory().get(itemIndex + "category3")
					.getStoreCategoryInfos();
			final StoreCategoryTitle categoryTitle3 = storeAll
					.getStoreCategory().get(itemIndex + "category3").getTitle();

			// Same header rules as the other section rows.
			if (categoryTitle3.getTitle() == null) {
				category3Holder.store_cate3_view.setVisibility(View.GONE);
			} else {
				category3Holder.store_cate3_view.setVisibility(View.VISIBLE);
				if (!categoryTitle3.getMore().equals("")) {
					category3Holder.store_cate3_more.setVisibility(View.VISIBLE);
					category3Holder.store_cate3_more
							.setText(categoryTitle3.getMore() + ">");
					category3Holder.store_cate3_more.setTextColor(Color
							.parseColor(categoryTitle3.getDesc1_color()));
				} else {
					category3Holder.store_cate3_more.setVisibility(View.GONE);
				}
				category3Holder.store_cate3_title_view.setBackgroundColor(Color
						.parseColor(categoryTitle3.getTitle_color()));
				category3Holder.store_cate3_title.setText(categoryTitle3
						.getTitle());
			}

			// Same type dispatch as the other more links.
			category3Holder.store_cate3_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (categoryTitle3.getType().equals("list")) {
						FragmentUtil.startImageMappingFragment(context, categoryTitle3.getListMap());
					} else if (categoryTitle3.getType().equals("web")) {
						WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
						Bundle bundle = new Bundle();
						bundle.putString("title", categoryTitle3.getTitle());
						bundle.putString("url", categoryTitle3.getLink());
						bundle.putString("hide_title_bar", "hide");
						webviewItemForumFragment.setArguments(bundle);
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(
										webviewItemForumFragment, "", context);
					} else if (categoryTitle3.getType().equals("good")) {
						FragmentUtil.startImageMappingFragment(context, categoryTitle3.getItemMap());
					}
				}
			});

			// Five entries: 0 top left, 1 top right, 2 to 4 across the bottom. Names and
			// descriptions are set, but their colors stay as the layout defines them, unlike the
			// other category rows.
			FragmentUtil.setImage(
					category3Holder.store_category3_TL_image,
					infos6.get(0).getImage());
			FragmentUtil.setImage(
					category3Holder.store_category3_TR_image,
					infos6.get(1).getImage());
			FragmentUtil.setImage(
					category3Holder.store_category3_DL_image,
					infos6.get(2).getImage());
			FragmentUtil.setImage(
					category3Holder.store_category3_DC_image,
					infos6.get(3).getImage());
			FragmentUtil.setImage(
					category3Holder.store_category3_DR_image,
					infos6.get(4).getImage());

			category3Holder.store_category3_TL_title.setText(infos6.get(0)
					.getName());
			category3Holder.store_category3_TR_title.setText(infos6.get(1)
					.getName());
			category3Holder.store_category3_DL_title.setText(infos6.get(2)
					.getName());
			category3Holder.store_category3_DC_title.setText(infos6.get(3)
					.getName());
			category3Holder.store_category3_DR_title.setText(infos6.get(4)
					.getName());

			category3Holder.store_category3_TL_text.setText(infos6.get(0)
					.getDesc1());
			category3Holder.store_category3_TR_text.setText(infos6.get(1)
					.getDesc1());
			category3Holder.store_category3_DL_text.setText(infos6.get(2)
					.getDesc1());
			category3Holder.store_category3_DC_text.setText(infos6.get(3)
					.getDesc1());
			category3Holder.store_category3_DR_text.setText(infos6.get(4)
					.getDesc1());

			// Tile n hands entry n to category_click.
			category3Holder.store_category3_TL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					category_click(infos6, 0);
				}
			});
			category3Holder.store_category3_TR.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					category_click(infos6, 1);
				}
			});
			category3Holder.store_category3_DL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					category_click(infos6, 2);
				}
			});
			category3Holder.store_category3_DC.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					category_click(infos6, 3);
				}
			});
			category3Holder.store_category3_DR.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					category_click(infos6, 4);
				}
			});
			break;
		case 13:
			// Category4 row: a two-by-two grid of captioned tiles plus the header bar.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_cagetory4, null, false);
				category4Holder category4Holder = new category4Holder();
				category4Holder.store_category4_TL = (RelativeLayout) convertView
						.findViewById(R.id.store_category4_TL);
				category4Holder.store_category4_TR = (RelativeLayout) convertView
						.findViewById(R.id.store_category4_TR);
				category4Holder.store_category4_DL = (RelativeLayout) convertView
						.findViewById(R.id.store_category4_DL);
				category4Holder.store_category4_DR = (RelativeLayout) convertView
						.findViewById(R.id.store_category4_DR);

				category4Holder.store_category4_TL_title = (TextView) convertView
						.findViewById(R.id.store_category4_TL_title);
				category4Holder.store_category4_TR_title = (TextView) convertView
						.findViewById(R.id.store_category4_TR_title);
				category4Holder.store_category4_DL_title = (TextView) convertView
						.findViewById(R.id.store_category4_DL_title);
				category4Holder.store_category4_DR_title = (TextView) convertView
						.findViewById(R.id.store_category4_DR_title);

				category4Holder.store_category4_TL_text = (TextView) convertView
						.findViewById(R.id.store_category4_TL_text);
				category4Holder.store_category4_TR_text = (TextView) convertView
						.findViewById(R.id.store_category4_TR_text);
				category4Holder.store_category4_DL_text = (TextView) convertView
						.findViewById(R.id.store_category4_DL_text);
				category4Holder.store_category4_DR_text = (TextView) convertView
						.findViewById(R.id.store_category4_DR_text);

				category4Holder.store_category4_TL_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category4_TL_image);
				category4Holder.store_category4_TR_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category4_TR_image);
				category4Holder.store_category4_DL_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category4_DL_image);
				category4Holder.store_category4_DR_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category4_DR_image);

				category4Holder.store_cate4_view = (RelativeLayout) convertView
						.findViewById(R.id.store_cate4_view);
				category4Holder.store_cate4_title = (TextView) convertView
						.findViewById(R.id.store_cate4_title);
				category4Holder.store_cate4_more = (TextView) convertView
						.findViewById(R.id.store_cate4_more);
				category4Holder.store_cate4_title_view = convertView
						.findViewById(R.id.store_cate4_title_view);

				convertView.setTag(category4Holder);
			}
			category4Holder category4Holder = (category4Holder) convertView
					.getTag();
			// Keyed by itemIndex + category4.
			final List<StoreCategoryInfo> infos7 = storeAll
					.getStoreCategory().get(itemIndex + "category4")
					.getStoreCategoryInfos();
			final StoreCategoryTitle categoryTitle4 = storeAll
					.getStoreCategory().get(itemIndex + "category4").getTitle();
			// Same header rules as the other section rows.
			if (categoryTitle4.getTitle() == null) {
				category4Holder.store_cate4_view.setVisibility(View.GONE);
			} else {
				category4Holder.store_cate4_view.setVisibility(View.VISIBLE);
				if (!categoryTitle4.getMore().equals("")) {
					category4Holder.store_cate4_more.setVisibility(View.VISIBLE);
					category4Holder.store_cate4_more
							.setText(categoryTitle4.getMore() + ">");
					category4Holder.store_cate4_more.setTextColor(Color
							.parseColor(categoryTitle4.getDesc1_color()));
				} else {
					category4Holder.store_cate4_more.setVisibility(View.GONE);
				}
				category4Holder.store_cate4_title_view.setBackgroundColor(Color
						.parseColor(categoryTitle4.getTitle_color()));
				category4Holder.store_cate4_title.setText(categoryTitle4
						.getTitle());
			}
			// Same type dispatch as the other more links.
			category4Holder.store_cate4_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (categoryTitle4.getType().equals("list")) {
						FragmentUtil.startImageMappingFragment(context, categoryTitle4.getListMap());
					} else if (categoryTitle4.getType().equals("web")) {
						WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
						Bundle bundle = new Bundle();
						bundle.putString("title", categoryTitle4.getTitle());
						bundle.putString("url", categoryTitle4.getLink());
						bundle.putString("hide_title_bar", "hide");
						webviewItemForumFragment.setArguments(bundle);
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(
										webviewItemForumFragment, "", context);
					} else if (categoryTitle4.getType().equals("good")) {
						FragmentUtil.startImageMappingFragment(context, categoryTitle4.getItemMap());
					}
				}
			});

			// Four entries in grid order 0 top left, 1 top right, 2 bottom left, 3 bottom right,
			// each with name and description in the entry's colors.
			FragmentUtil.setImage(
					category4Holder.store_category4_TL_image,
					infos7.get(0).getImage());
			FragmentUtil.setImage(
					category4Holder.store_category4_TR_image,
					infos7.get(1).getImage());
			FragmentUtil.setImage(
					category4Holder.store_category4_DL_image,
					infos7.get(2).getImage());
			FragmentUtil.setImage(
					category4Holder.store_category4_DR_image,
					infos7.get(3).getImage());

			category4Holder.store_category4_TL_title.setText(infos7.get(0)
					.getName());
			category4Holder.store_category4_TR_title.setText(infos7.get(1)
					.getName());
			category4Holder.store_category4_DL_title.setText(infos7.get(2)
					.getName());
			category4Holder.store_category4_DR_title.setText(infos7.get(3)
					.getName());

			category4Holder.store_category4_TL_title.setTextColor(Color
					.parseColor(infos7.get(0).getName_color()));
			category4Holder.store_category4_TR_title.setTextColor(Color
					.parseColor(infos7.get(1).getName_color()));
			category4Holder.store_category4_DL_title.setTextColor(Color
					.parseColor(infos7.get(2).getName_color()));
			category4Holder.store_category4_DR_title.setTextColor(Color
					.parseColor(infos7.get(3).getName_color()));

			category4Holder.store_category4_TL_text.setText(infos7.get(0)
					.getDesc1());
			category4Holder.store_category4_TR_text.setText(infos7.get(1)
					.getDesc1());
			category4Holder.store_category4_DL_text.setText(infos7.get(2)
					.getDesc1());
			category4Holder.store_category4_DR_text.setText(infos7.get(3)
					.getDesc1());

			category4Holder.store_category4_TL_text.setTextColor(Color
					.parseColor(infos7.get(0).getDesc1_color()));
			category4Holder.store_category4_TR_text.setTextColor(Color
					.parseColor(infos7.get(1).getDesc1_color()));
			category4Holder.store_category4_DL_text.setTextColor(Color
					.parseColor(infos7.get(2).getDesc1_color()));
			category4Holder.store_category4_DR_text.setTextColor(Color
					.parseColor(infos7.get(3).getDesc1_color()));

			// Grid tile n passes index n to category_click.
			category4Holder.store_category4_TL
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							category_click(infos7, 0);
						}
					});
			category4Holder.store_category4_TR
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							category_click(infos7, 1);
						}
					});
			category4Holder.store_category4_DL
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							category_click(infos7, 2);
						}
					});
			category4Holder.store_category4_DR
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							category_click(infos7, 3);
						}
					});
			break;
		case 14:
			// Category5 row: three rows of two captioned tiles plus the header bar.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_cagetory5, null, false);
				category5Holder category5Holder = new category5Holder();
				category5Holder.store_category5_TL = (RelativeLayout) convertView
						.findViewById(R.id.store_category5_TL);
				category5Holder.store_category5_TR = (RelativeLayout) convertView
						.findViewById(R.id.store_category5_TR);
				category5Holder.store_category5_CL = (RelativeLayout) convertView
						.findViewById(R.id.store_category5_CL);
				category5Holder.store_category5_CR = (RelativeLayout) convertView
						.findViewById(R.id.store_category5_CR);
				category5Holder.store_category5_DL = (RelativeLayout) convertView
						.findViewById(R.id.store_category5_DL);
				category5Holder.store_category5_DR = (RelativeLayout) convertView
						.findViewById(R.id.store_category5_DR);

				category5Holder.store_category5_TL_title = (TextView) convertView
						.findViewById(R.id.store_category5_TL_title);
				category5Holder.store_category5_TR_title = (TextView) convertView
						.findViewById(R.id.store_category5_TR_title);
				category5Holder.store_category5_CL_title = (TextView) convertView
						.findViewById(R.id.store_category5_CL_title);
				category5Holder.store_category5_CR_title = (TextView) convertView
						.findViewById(R.id.store_category5_CR_title);
				category5Holder.store_category5_DL_title = (TextView) convertView
						.findViewById(R.id.store_category5_DL_title);
				category5Holder.store_category5_DR_title = (TextView) convertView
						.findViewById(R.id.store_category5_DR_title);

				category5Holder.store_category5_TL_text = (TextView) convertView
						.findViewById(R.id.store_category5_TL_text);
				category5Holder.store_category5_TR_text = (TextView) convertView
						.findViewById(R.id.store_category5_TR_text);
				category5Holder.store_category5_CL_text = (TextView) convertView
						.findViewById(R.id.store_category5_CL_text);
				category5Holder.store_category5_CR_text = (TextView) convertView
						.findViewById(R.id.store_category5_CR_text);
				category5Holder.store_category5_DL_text = (TextView) convertView
						.findViewById(R.id.store_category5_DL_text);
				category5Holder.store_category5_DR_text = (TextView) convertView
						.findViewById(R.id.store_category5_DR_text);

				category5Holder.store_category5_TL_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category5_TL_image);
				category5Holder.store_category5_TR_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category5_TR_image);
				category5Holder.store_category5_CL_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category5_CL_image);
				category5Holder.store_category5_CR_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category5_CR_image);
				category5Holder.store_category5_DL_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category5_DL_image);
				category5Holder.store_category5_DR_image = (FitWidthImageView) convertView
						.findViewById(R.id.store_category5_DR_image);

				category5Holder.store_cate5_view = (RelativeLayout) convertView
						.findViewById(R.id.store_cate5_view);
				category5Holder.store_cate5_title = (TextView) convertView
						.findViewById(R.id.store_cate5_title);
				category5Holder.store_cate5_more = (TextView) convertView
						.findViewById(R.id.store_cate5_more);
				category5Holder.store_cate5_title_view = convertView
						.findViewById(R.id.store_cate5_title_view);

				convertView.setTag(category5Holder);
			}
			category5Holder category5Holder = (category5Holder) convertView
					.getTag();
			// Keyed by itemIndex + category5.
			final List<StoreCategoryInfo> infos8 = storeAll
					.getStoreCategory().get(itemIndex + "category5")
					.getStoreCategoryInfos();
			final StoreCategoryTitle categoryTitle5 = storeAll
					.getStoreCategory().get(itemIndex + "category5").getTitle();
			// Same header rules as the other section rows.
			if (categoryTitle5.getTitle() == null) {
				category5Holder.store_cate5_view.setVisibility(View.GONE);
			} else {
				category5Holder.store_cate5_view.setVisibility(View.VISIBLE);
				if (!categoryTitle5.getMore().equals("")) {
					category5Holder.store_cate5_more.setVisibility(View.VISIBLE);
					category5Holder.store_cate5_more
							.setText(categoryTitle5.getMore() + ">");
					category5Holder.store_cate5_more.setTextColor(Color
							.parseColor(categoryTitle5.getDesc1_color()));
				} else {
					category5Holder.store_cate5_more.setVisibility(View.GONE);
				}
				category5Holder.store_cate5_title_view.setBackgroundColor(Color
						.parseColor(categoryTitle5.getTitle_color()));
				category5Holder.store_cate5_title.setText(categoryTitle5
						.getTitle());
			}
			// Same type dispatch as the other more links.
			category5Holder.store_cate5_more.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (categoryTitle5.getType().equals("list")) {
						FragmentUtil.startImageMappingFragment(context, categoryTitle5.getListMap());
					} else if (categoryTitle5.getType().equals("web")) {
						WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
						Bundle bundle = new Bundle();
						bundle.putString("title", categoryTitle5.getTitle());
						bundle.putString("url", categoryTitle5.getLink());
						bundle.putString("hide_title_bar", "hide");
						webviewItemForumFragment.setArguments(bundle);
						((TabActivity) context)
								.getLastFragment()
								.startFragmentWithBackEnabled(
										webviewItemForumFragment, "", context);
					} else if (categoryTitle5.getType().equals("good")) {
						FragmentUtil.startImageMappingFragment(context, categoryTitle5.getItemMap());
					}
				}
			});
			// Six entries in three rows of two: 0 and 1 on top, 2 and 3 in the middle, 4 and 5 at
			// the bottom, so the list needs six.
			FragmentUtil.setImage(
					category5Holder.store_category5_TL_image,
					infos8.get(0).getImage());
			FragmentUtil.setImage(
					category5Holder.store_category5_TR_image,
					infos8.get(1).getImage());
			FragmentUtil.setImage(
					category5Holder.store_category5_CL_image,
					infos8.get(2).getImage());
			FragmentUtil.setImage(
					category5Holder.store_category5_CR_image,
					infos8.get(3).getImage());
			FragmentUtil.setImage(
					category5Holder.store_category5_DL_image,
					infos8.get(4).getImage());
			FragmentUtil.setImage(
					category5Holder.store_category5_DR_image,
					infos8.get(5).getImage());

			category5Holder.store_category5_TL_title.setText(infos8.get(0)
					.getName());
			category5Holder.store_category5_TR_title.setText(infos8.get(1)
					.getName());
			category5Holder.store_category5_CL_title.setText(infos8.get(2)
					.getName());
			category5Holder.store_category5_CR_title.setText(infos8.get(3)
					.getName());
			category5Holder.store_category5_DL_title.setText(infos8.get(4)
					.getName());
			category5Holder.store_category5_DR_title.setText(infos8.get(5)
					.getName());

			category5Holder.store_category5_TL_title.setTextColor(Color
					.parseColor(infos8.get(0).getName_color()));
			category5Holder.store_category5_TR_title.setTextColor(Color
					.parseColor(infos8.get(1).getName_color()));
			category5Holder.store_category5_CL_title.setTextColor(Color
					.parseColor(infos8.get(2).getName_color()));
			category5Holder.store_category5_CR_title.setTextColor(Color
					.parseColor(infos8.get(3).getName_color()));
			category5Holder.store_category5_DL_title.setTextColor(Color
					.parseColor(infos8.get(4).getName_color()));
			category5Holder.store_category5_DR_title.setTextColor(Color
					.parseColor(infos8.get(5).getName_color()));

			category5Holder.store_category5_TL_text.setText(infos8.get(0)
					.getDesc1());
			category5Holder.store_category5_TR_text.setText(infos8.get(1)
					.getDesc1());
			category5Holder.store_category5_CL_text.setText(infos8.get(2)
					.getDesc1());
			category5Holder.store_category5_CR_text.setText(infos8.get(3)
					.getDesc1());
			category5Holder.store_category5_DL_text.setText(infos8.get(4)
					.getDesc1());
			category5Holder.store_category5_DR_text.setText(infos8.get(5)
					.getDesc1());

			category5Holder.store_category5_TL_text.setTextColor(Color
					.parseColor(infos8.get(0).getDesc1_color()));
			category5Holder.store_category5_TR_text.setTextColor(Color
					.parseColor(infos8.get(1).getDesc1_color()));
			category5Holder.store_category5_CL_text.setTextColor(Color
					.parseColor(infos8.get(2).getDesc1_color()));
			category5Holder.store_category5_CR_text.setTextColor(Color
					.parseColor(infos8.get(3).getDesc1_color()));
			category5Holder.store_category5_DL_text.setTextColor(Color
					.parseColor(infos8.get(4).getDesc1_color()));
			category5Holder.store_category5_DR_text.setTextColor(Color
					.parseColor(infos8.get(5).getDesc1_color()));

			// Tile n passes index n to category_click, in the same order as the binding above.
			category5Holder.store_category5_TL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					category_click(infos8, 0);
				}
			});
			category5Holder.store_category5_TR.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					category_click(infos8, 1);
				}
			});
			category5Holder.store_category5_CL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					category_click(infos8, 2);
				}
			});
			category5Holder.store_category5_CR.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					category_click(infos8, 3);
				}
			});
			category5Holder.store_category5_DL.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					category_click(infos8, 4);
				}
			});
			category5Holder.store_category5_DR.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					category_click(infos8, 5);
				}
			});
			break;
		case 15:
			// Post row: title, date, content, praise icon with a count beside it, and a strip of
			// three thumbnail slots.
			if (convertView == null) {
				convertView = inflater
						.inflate(R.layout.bbs_message, null, false);
				final MessageHolder messageHolder = new MessageHolder();
				messageHolder.title = (TextView) convertView
						.findViewById(R.id.title);
				messageHolder.data = (TextView) convertView
						.findViewById(R.id.data);
				messageHolder.content = (TextView) convertView
						.findViewById(R.id.content);
				messageHolder.zan_num = (TextView) convertView
						.findViewById(R.id.zan_num);
				messageHolder.zan = (ImageView) convertView
						.findViewById(R.id.zan);

				messageHolder.layout = (LinearLayout) convertView
						.findViewById(R.id.image_Line);
				messageHolder.one = (ImageView) convertView
						.findViewById(R.id.one);
				messageHolder.two = (ImageView) convertView
						.findViewById(R.id.two);
				messageHolder.three = (ImageView) convertView
						.findViewById(R.id.three);

				convertView.setTag(messageHolder);
			}
			final MessageHolder messageHolder = (MessageHolder) convertView
					.getTag();

			// The thumbnail strip spans the screen width and is a third of it less 20 pixels high:
			// at 1080 pixels wide that is 1080 / 3 - 20 = 340.
			int wid = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay().getWidth();
			LayoutParams linearParams = new LinearLayout.LayoutParams(wid,
					wid / 3 - 20);
			messageHolder.layout.setLayoutParams(linearParams);
			// Post rows start right after the header, so with 6 sections position 7 maps to post 0
			// and position 9 to post 2.
			final int num = position - (storeAll.getMap().size() + 1);
			messageHolder.title.setText(bbsEntities.get(num).getTitle());
			// A message that is empty after trimming hides the content view; otherwise it is
			// rendered as HTML. The message must not be null, since trim is called on it.
			if (bbsEntities.get(num).getMessage().trim().equals("")) {
				messageHolder.content.setVisibility(View.GONE);
			} else {
				messageHolder.content.setVisibility(View.VISIBLE);
				messageHolder.content.setText(Html.fromHtml(bbsEntities.get(num)
						.getMessage()));
			}
			// The icon follows the stored flag, where 1 marks a post this user has liked; any
			// other value shows the normal icon.
			if (bbsEntities.get(num).getIs_praise().equals("1")) {
				messageHolder.zan.setImageResource(R.drawable.zan_highlight);
			} else {
				messageHolder.zan.setImageResource(R.drawable.zan_normal);
			}

			messageHolder.zan.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only a post flagged 0 sends a request, so further taps on a liked post do
					// nothing. The tid must parse as an integer.
					if (bbsEntities.get(num).getIs_praise().equals("0")) {
						int post_id = Integer.parseInt(bbsEntities.get(num)
								.getTid());
						// The user id is read through the application instance rather than the
						// adapter's context.
						int user_id = XFSharedPreference
								.getInstance(XFApplication.getInstance())
								.getUserId();
						if (user_id == 0) { // like a red packet, a logged-out praise asks for the login
							((TabActivity) context).getLastFragment()
									.startFragmentWithBackEnabled(new LoginFragment(), "", context);
							return;
						}
						// Builds the praise request from the post id and the user id; the request
						// is sent as POST with both values in the query string.
						String query = "http://bbsapi.store.example/bbs/praise_api.php?post_id="
								+ post_id + "&user_id=" + user_id;

						// Icon and flag change before the answer arrives, so the tap shows at
						// once.
						messageHolder.zan.setImageResource(R.drawable.zan_highlight);
						bbsEntities.get(num).setIs_praise("1"); // sent once; a failed answer takes it back
						NetworkHandler.getInstance(context).stringRequest(Request.Method.POST,
								query, new Listener<String>() {
									// 点赞回调
									@Override
									public void onResponse(String response) {
										// Only an error_code of exactly 0x000 keeps the like and
										// shows the toast. Any other code, a missing code or a
										// body that is not JSON falls through to the lines below,
										// which restore the unliked flag.
										try {
											JSONObject jb = new JSONObject(
													response);
											String error_code = jb.optString(
													"error_code", "");
											if (error_code.equals("0x000")) {
												Toast.makeText(context, "点赞成功",
														Toast.LENGTH_SHORT)
														.show();
												return;
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
										bbsEntities.get(num).setIs_praise("0");
										// Rebinding every row redraws this post's icon from the
										// restored flag.
										notifyDataSetChanged();

									}
								}, null);
					}
				}
			});

			// Shows up to three thumbnails in fixed slots; a post without thumbnails hides the
			// whole strip. Empty slots become INVISIBLE rather than GONE, so they keep their width
			// and the shown thumbnails stay in place.
			if (bbsEntities.get(num).getImg_thumb().length > 0) {
				messageHolder.layout.setVisibility(View.VISIBLE);
				messageHolder.two.setVisibility(View.VISIBLE); // a recycled row may have hidden them
				messageHolder.three.setVisibility(View.VISIBLE);
				if (bbsEntities.get(num).getImg_thumb().length == 1) {
					FragmentUtil.setImage(messageHolder.one, bbsEntities
							.get(num).getImg_thumb()[0]);
					messageHolder.two.setVisibility(View.INVISIBLE);
					messageHolder.three.setVisibility(View.INVISIBLE);
				}
				if (bbsEntities.get(num).getImg_thumb().length == 2) {
					FragmentUtil.setImage(messageHolder.one, bbsEntities
							.get(num).getImg_thumb()[0]);
					FragmentUtil.setImage(messageHolder.two, bbsEntities.get(
							num).getImg_thumb()[1]);
					messageHolder.three.setVisibility(View.INVISIBLE);
				}
				if (bbsEntities.get(num).getImg_thumb().length == 3) {
					FragmentUtil.setImage(messageHolder.one, bbsEntities
							.get(num).getImg_thumb()[0]);
					FragmentUtil.setImage(messageHolder.two, bbsEntities.get(
							num).getImg_thumb()[1]);
					FragmentUtil.setImage(messageHolder.three, bbsEntities.get(
							num).getImg_thumb()[2]);
				}
			} else {
				messageHolder.layout.setVisibility(View.GONE);
			}
			// The date view shows TimeUtil's rendering of the post time, and the count beside the
			// praise icon is filled from getViews.
			messageHolder.data
					.setText(TimeUtil.getTime(bbsEntities.get(num).getTime()));
			messageHolder.zan_num.setText(bbsEntities.get(num).getViews());

			// Tapping anywhere on the row opens the post screen for this title and tid on the
			// current fragment's back stack.
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					BbsPostFragment postFragment = new BbsPostFragment(
							bbsEntities.get(num).getTitle(), bbsEntities
									.get(num).getTid());
					((TabActivity) context).getLastFragment()
							.startFragmentWithBackEnabled(postFragment, "",
									context);
				}
			});
			break;
		case 16:
			// Post header row: only its more link is kept in the holder.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.item_listview_tab_store_post_hot_topic, null,
						false);
				MessageTopHolder messageTopHolder = new MessageTopHolder();
				messageTopHolder.title = (TextView) convertView
						.findViewById(R.id.more);
				convertView.setTag(messageTopHolder);
			}
			MessageTopHolder messageTopHolder = (MessageTopHolder) convertView
					.getTag();
			// The more link clears stacked fragments and switches to a fresh TabStoreFragment on
			// the TAB_STORE tab.
			messageTopHolder.title.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					TabStoreFragment tabStoreFragment = new TabStoreFragment();
					((TabActivity) context).removeFragmentsAndSwitchTo(
							tabStoreFragment, TabActivity.TAB_STORE);
				}
			});
			break;
		default:
			break;
		}

		// getItemViewType returns only 0 to 16, all handled above, so the default branch is never
		// taken and a bound view is always returned.
		return convertView;
	}

	/**
	 * Shared tap handler for category entries: list opens the image mapping screen with the
	 * entry's list map, web opens a web page fragment titled with the entry's name and with a
	 * hidden title bar, good opens the image mapping screen with the item map. Other types do
	 * nothing. The web branch casts context to TabActivity.
	 */
	private void category_click(List<StoreCategoryInfo> infos, int index) {
		if (infos.get(index).getType().equals("list")) {
			FragmentUtil.startImageMappingFragment(context, infos.get(index).getListMap());
		} else if (infos.get(index).getType().equals("web")) {
			WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
			Bundle bundle = new Bundle();
			bundle.putString("title", infos.get(index).getName());
			bundle.putString("url", infos.get(index).getLink());
			bundle.putString("hide_title_bar", "hide");
			webviewItemForumFragment.setArguments(bundle);
			((TabActivity) context).getLastFragment()
					.startFragmentWithBackEnabled(webviewItemForumFragment, "",
							context);
		} else if (infos.get(index).getType().equals("good")) {
			FragmentUtil.startImageMappingFragment(context, infos.get(index).getItemMap());
		}
	}

	/**
	 * Same dispatch as category_click, for huodong entries; the web branch also logs the link at
	 * error level before opening the page.
	 */
	private void huodong_click(List<StoreHuoDongInfo> infos, int index) {
		if (infos.get(index).getType().equals("list")) {
			FragmentUtil.startImageMappingFragment(context, infos.get(index).getListMap());
		} else if (infos.get(index).getType().equals("web")) {
			WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
			Bundle bundle = new Bundle();
			bundle.putString("title", infos.get(index).getName());
			bundle.putString("url", infos.get(index).getLink());
			Log.e("StoreAdapter", "link--" + infos.get(index).getLink());
			bundle.putString("hide_title_bar", "hide");
			webviewItemForumFragment.setArguments(bundle);
			((TabActivity) context).getLastFragment()
					.startFragmentWithBackEnabled(webviewItemForumFragment, "",
							context);
		} else if (infos.get(index).getType().equals("good")) {
			FragmentUtil.startImageMappingFragment(context, infos.get(index).getItemMap());
		}
	}

	/**
	 * Same dispatch as category_click, for product entries; unlike the more links, the web page
	 * title is the entry's name.
	 */
	private void prod_click(List<StoreProductInfo> infos, int index) {
		if (infos.get(index).getType().equals("list")) {
			FragmentUtil.startImageMappingFragment(context, infos.get(index).getListMap());
		} else if (infos.get(index).getType().equals("web")) {
			WebviewItemForumFragment webviewItemForumFragment = new WebviewItemForumFragment();
			Bundle bundle = new Bundle();
			bundle.putString("title", infos.get(index).getName());
			bundle.putString("url", infos.get(index).getLink());
			bundle.putString("hide_title_bar", "hide");
			webviewItemForumFragment.setArguments(bundle);
			((TabActivity) context).getLastFragment()
					.startFragmentWithBackEnabled(webviewItemForumFragment, "",
							context);
		} else if (infos.get(index).getType().equals("good")) {
			FragmentUtil.startImageMappingFragment(context, infos.get(index).getItemMap());
		}
	}

	/**
	 * Sends a GET claim for one red packet and shows a dialog once the answer reaches the
	 * listener. Called only from the hongbao slots after the login check.
	 */
	private String bonus_click(String url, String userId) {
		// The packet's getUrl value is placed in the money parameter and the caller's user id
		// string in user_id.
		String query = "http://shopapi.store.example/api/bonus_api.php?act=free&money="
				+ url + "&user_id=" + userId;

		NetworkHandler.getInstance(context).stringRequest(Request.Method.GET, query,
				new Listener<String>() {
					// 抢红包回调
					@Override
					public void onResponse(String response) {
						// Cleared first, so a body that is not JSON or carries no error_code
						// leaves it empty and the dialog takes its failure text.
						bonus = "";
						try {
							JSONObject jb = new JSONObject(response);
							if (jb.has("error_code")) {
								bonus = jb.optString("error_code", "'");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// this claim's own answer decides what the dialog says
						new AlertDialog.Builder(context).setMessage(bonus.equals("0x000") ? "领取成功" : "领取失败")
								.setPositiveButton("确定", null).show();
					}
				}, null);
		return bonus;
	}

	/**
	 * Views of the hongbao row: three slot layouts that take taps and the image inside each, at
	 * matching numbers.
	 */
	private class BonusHolder {
		LinearLayout layout;
		LinearLayout layout2;
		LinearLayout layout3;
		ImageView imageView;
		ImageView imageView2;
		ImageView imageView3;
	}

	/**
	 * Banner row parts; the adapter is kept so later binds can swap its data without a new scroll
	 * view.
	 */
	private class FlowHolder {
		CircleScrollView viewPager;
		ViewPagerIndicator indicator;
		StoreImageFlowAdapter adapter;
	}

	/**
	 * Four icon slots, each with layout, image and caption at matching numbers.
	 */
	private class IconHolder {
		LinearLayout layout;
		LinearLayout layout2;
		LinearLayout layout3;
		LinearLayout layout4;

		ImageView imageView;
		ImageView imageView2;
		ImageView imageView3;
		ImageView imageView4;

		TextView textView;
		TextView textView2;
		TextView textView3;
		TextView textView4;
	}

	/**
	 * The post header's more link; the field is named title but holds the view with id more.
	 */
	private class MessageTopHolder {
		TextView title;
	}

	/**
	 * Views of one post row: title, date, content, the praise icon and its count, and the strip
	 * holding three thumbnail slots.
	 */
	private class MessageHolder {
		TextView title;
		TextView data;
		TextView content;
		TextView zan_num;
		ImageView zan;
		ImageView one;
		ImageView two;
		ImageView three;
		LinearLayout layout;
	}

	/**
	 * Huodong1 row: left, top right and bottom right tiles, each with layout, title, text and
	 * image, plus the header bar views.
	 */
	private class huodong1Holder {
		RelativeLayout left_layout;
		RelativeLayout tr_layout;
		RelativeLayout rd_layout;
		TextView left_title;
		TextView tr_title;
		TextView rd_title;
		TextView left_text;
		TextView tr_text;
		TextView rd_text;
		FitWidthImageView left_iamge;
		FitWidthImageView tr_image;
		FitWidthImageView rd_image;

		RelativeLayout store_HD_view;
		TextView store_HD_title;
		TextView store_HD_more;
		/**
		 * Strip behind the header, colored with the title color.
		 */
		View store_HD_title_view;
	}

	/**
	 * Huodong2 row: two captioned tiles, two image-only tiles, plus the header bar views.
	 */
	private class huodong2Holder {
		RelativeLayout left_layout;
		RelativeLayout tr_layout;
		TextView left_title;
		TextView tr_title;
		TextView tr_text;
		TextView left_text;
		FitWidthImageView left_image;
		FitWidthImageView tr_image;
		FitWidthImageView rd_image1;
		FitWidthImageView rd_image2;

		RelativeLayout store_HD2_view;
		TextView store_HD2_title;
		TextView store_HD2_more;
		View store_HD2_title_view;
	}

	/**
	 * Huodong3 row: four tiles named by corner, each with layout, title, text and image, plus the
	 * header bar.
	 */
	private class huodong3Holder {
		RelativeLayout tl_layout;
		RelativeLayout tr_layout;
		RelativeLayout dl_layout;
		RelativeLayout dr_layout;
		TextView tl_title;
		TextView tr_title;
		TextView dl_title;
		TextView dr_title;
		TextView tl_text;
		TextView tr_text;
		TextView dl_text;
		TextView dr_text;
		ImageView tl_image;
		ImageView tr_image;
		ImageView dl_image;
		ImageView dr_image;

		RelativeLayout store_HD3_view;
		TextView store_HD3_title;
		TextView store_HD3_more;
		View store_HD3_title_view;
	}

	/**
	 * Huodong4 row: left and right tiles plus the header bar.
	 */
	private class huodong4Holder {
		RelativeLayout left_layout;
		RelativeLayout right_layout;
		TextView left_title;
		TextView left_text;
		TextView right_title;
		TextView right_text;
		ImageView left_image;
		ImageView right_image;

		RelativeLayout store_HD4_view;
		TextView store_HD4_title;
		TextView store_HD4_more;
		View store_HD4_title_view;
	}

	/**
	 * Product1 row: three square tile layouts with caption and image, plus the header bar.
	 */
	private class prod1Holder {
		RelativeLayout store_prod1;
		RelativeLayout store_prod2;
		RelativeLayout store_prod3;

		TextView store_prod1_text;
		TextView store_prod2_text;
		TextView store_prod3_text;

		ImageView store_prod1_image;
		ImageView store_prod2_image;
		ImageView store_prod3_image;

		RelativeLayout store_prod1_view;
		TextView store_prod1_title;
		TextView store_prod1_more;
		View store_prod1_title_view;
	}

	/**
	 * Product2 row: two top images, three lower tiles with title, text and image, plus the header
	 * bar.
	 */
	private class prod2Holder {
		FitWidthImageView store_prod2_TL_image;
		FitWidthImageView store_prod2_TR_image;
		FitWidthImageView store_prod2_DL_image;
		FitWidthImageView store_prod2_DC_image;
		FitWidthImageView store_prod2_DR_image;

		RelativeLayout store_prod2_DL;
		RelativeLayout store_prod2_DC;
		RelativeLayout store_prod2_DR;

		TextView store_prod2_DL_title;
		TextView store_prod2_DC_title;
		TextView store_prod2_DR_title;
		TextView store_prod2_DL_text;
		TextView store_prod2_DC_text;
		TextView store_prod2_DR_text;

		RelativeLayout store_prod22_view;
		TextView store_prod22_title;
		TextView store_prod22_more;
		View store_prod22_title_view;
	}

	/**
	 * Product3 row: one large image, three lower tiles, plus the header bar.
	 */
	private class prod3Holder {
		FitWidthImageView store_prod3_image;

		RelativeLayout store_prod3_DL;
		RelativeLayout store_prod3_DC;
		RelativeLayout store_prod3_DR;

		TextView store_prod3_DL_title;
		TextView store_prod3_DC_title;
		TextView store_prod3_DR_title;

		TextView store_prod3_DL_text;
		TextView store_prod3_DC_text;
		TextView store_prod3_DR_text;

		FitWidthImageView store_prod3_DL_image;
		FitWidthImageView store_prod3_DC_image;
		FitWidthImageView store_prod3_DR_image;

		RelativeLayout store_prod3_view;
		TextView store_prod3_title;
		TextView store_prod3_more;
		View store_prod3_title_view;
	}

	/**
	 * Product4 row: primary image, two upper sub images with captions, three lower images with
	 * captions, plus the header bar.
	 */
	private class prod4Holder {
		FitWidthImageView store_prod4_TL_image;

		FitWidthImageView store_prod4_TR_image1;
		FitWidthImageView store_prod4_TR_image2;

		TextView store_prod4_TR_text1;
		TextView store_prod4_TR_text2;

		FitWidthImageView store_prod4_DL_image;
		FitWidthImageView store_prod4_DC_image;
		FitWidthImageView store_prod4_DR_image;

		TextView store_prod4_DL_text;
		TextView store_prod4_DC_text;
		TextView store_prod4_DR_text;

		RelativeLayout store_prod4_view;
		TextView store_prod4_title;
		TextView store_prod4_more;
		View store_prod4_title_view;
	}

	/**
	 * Product5 row: three images plus the header bar.
	 */
	private class prod5Holder {
		FitWidthImageView store_prod5_image1;
		FitWidthImageView store_prod5_image2;
		FitWidthImageView store_prod5_image3;

		RelativeLayout store_prod5_view;
		TextView store_prod5_title;
		TextView store_prod5_more;
		View store_prod5_title_view;
	}

	/**
	 * Category3 row: five tiles, two on top and three below, each with layout, title, text and
	 * image, plus the header bar.
	 */
	private class category3Holder {
		TextView store_category3_title;
		TextView store_category3_TL_title;
		TextView store_category3_TR_title;
		TextView store_category3_DL_title;
		TextView store_category3_DC_title;
		TextView store_category3_DR_title;
		TextView store_category3_TL_text;
		TextView store_category3_TR_text;
		TextView store_category3_DL_text;
		TextView store_category3_DC_text;
		TextView store_category3_DR_text;

		FitWidthImageView store_category3_TL_image;
		FitWidthImageView store_category3_TR_image;
		FitWidthImageView store_category3_DL_image;
		FitWidthImageView store_category3_DC_image;
		FitWidthImageView store_category3_DR_image;

		RelativeLayout store_category3_TL;
		RelativeLayout store_category3_TR;
		RelativeLayout store_category3_DL;
		RelativeLayout store_category3_DC;
		RelativeLayout store_category3_DR;

		RelativeLayout store_cate3_view;
		TextView store_cate3_title;
		TextView store_cate3_more;
		View store_cate3_title_view;
	}

	/**
	 * Category4 row: four corner tiles plus the header bar.
	 */
	private class category4Holder {
		TextView store_category4_TL_title;
		TextView store_category4_TR_title;
		TextView store_category4_DL_title;
		TextView store_category4_DR_title;

		TextView store_category4_TL_text;
		TextView store_category4_TR_text;
		TextView store_category4_DL_text;
		TextView store_category4_DR_text;

		FitWidthImageView store_category4_TL_image;
		FitWidthImageView store_category4_TR_image;
		FitWidthImageView store_category4_DL_image;
		FitWidthImageView store_category4_DR_image;

		RelativeLayout store_category4_TL;
		RelativeLayout store_category4_TR;
		RelativeLayout store_category4_DL;
		RelativeLayout store_category4_DR;

		RelativeLayout store_cate4_view;
		TextView store_cate4_title;
		TextView store_cate4_more;
		View store_cate4_title_view;
	}

	/**
	 * Category5 row: six tiles in top, center and bottom pairs, plus the header bar.
	 */
	private class category5Holder {
		TextView store_category5_TL_title;
		TextView store_category5_TR_title;
		TextView store_category5_CL_title;
		TextView store_category5_CR_title;
		TextView store_category5_DL_title;
		TextView store_category5_DR_title;

		TextView store_category5_TL_text;
		TextView store_category5_TR_text;
		TextView store_category5_CL_text;
		TextView store_category5_CR_text;
		TextView store_category5_DL_text;
		TextView store_category5_DR_text;

		FitWidthImageView store_category5_TL_image;
		FitWidthImageView store_category5_TR_image;
		FitWidthImageView store_category5_CL_image;
		FitWidthImageView store_category5_CR_image;
		FitWidthImageView store_category5_DL_image;
		FitWidthImageView store_category5_DR_image;

		RelativeLayout store_category5_TL;
		RelativeLayout store_category5_TR;
		RelativeLayout store_category5_CL;
		RelativeLayout store_category5_CR;
		RelativeLayout store_category5_DL;
		RelativeLayout store_category5_DR;

		RelativeLayout store_cate5_view;
		TextView store_cate5_title;
		TextView store_cate5_more;
		View store_cate5_title_view;
	}
}
