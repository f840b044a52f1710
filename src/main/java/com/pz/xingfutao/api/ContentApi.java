/*
 * Builds request URLs for the shop server and turns its JSON answers into entity objects. Every
 * parser first checks that error_code is "0x000" and reads its data from rtn_info. Each one
 * catches JSONException and returns what it has built so far: an empty object, an empty list, null
 * or false. get_store_info walks the store page's sections in order and files them by position,
 * using the fields and titleFields helpers for the seven entry fields and six header fields.
 * checkUpdate compares the server's version code with the installed one and hands a newer version
 * to XFSharedPreference.
 */
package com.pz.xingfutao.api;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pz.xingfutao.XFApplication;
import com.pz.xingfutao.dao.XFSharedPreference;
import com.pz.xingfutao.entities.BbsEntity;
import com.pz.xingfutao.entities.OrderEntity;
import com.pz.xingfutao.entities.StoreAll;
import com.pz.xingfutao.entities.StoreBanner;
import com.pz.xingfutao.entities.StoreBannerInfo;
import com.pz.xingfutao.entities.StoreBonus;
import com.pz.xingfutao.entities.StoreBonusInfo;
import com.pz.xingfutao.entities.StoreCategory;
import com.pz.xingfutao.entities.StoreCategoryInfo;
import com.pz.xingfutao.entities.StoreCategoryTitle;
import com.pz.xingfutao.entities.StoreHuoDong;
import com.pz.xingfutao.entities.StoreHuoDongInfo;
import com.pz.xingfutao.entities.StoreHuoDongTitle;
import com.pz.xingfutao.entities.StoreIcon;
import com.pz.xingfutao.entities.StoreIconInfo;
import com.pz.xingfutao.entities.StoreProduct;
import com.pz.xingfutao.entities.StoreProductInfo;
import com.pz.xingfutao.entities.StoreProductTitle;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shop server: the store page, its red packets and hot posts, and the update check.
 */
public class ContentApi extends BaseApi {
	/**
	 * Every URL below is built on this base. It is public and not final, so a change made at run
	 * time affects all later requests.
	 */
	public static String url = "http://shopapi.shop.example/api/";

	//商城首页的热门帖子
	public static String store_bbs = BbsApi.get_bbs_list(0, 0, 10, 1);

	public static String get_store_url() {
		return (url + "wap_goods_api_client.php?act=index");
	}

	/**
	 * packageName is appended without URL encoding, which suffices for the letters, digits, dots
	 * and underscores a package name is made of.
	 */
	public static String getCheckUpdateUrl(String packageName) {
		return (url + "version_api.php?package=" + packageName);
	}

	/**
	 * The store page: map holds each section's style under its position, from 0; the huodong,
	 * product and category sections are kept under their position followed by their style.
	 * Sections of an unknown style are left out; an error or broken JSON gives an empty page.
	 */
	public static StoreAll get_store_info(String json) {
		StoreAll storeAll = new StoreAll();
		try {
			JSONObject obj = new JSONObject(json);
			// A missing error_code reads as "" and so also counts as an error, returning the empty
			// page.
			if (!obj.optString("error_code", "").equals("0x000")) {
				return storeAll;
			}
			// getJSONArray throws when rtn_info is absent, landing in the catch; a failure part
			// way through keeps the sections already parsed.
			JSONArray sections = obj.getJSONArray("rtn_info");
			for (int i = 0; i < sections.length(); i++) {
				JSONObject section = sections.getJSONObject(i);
				String style = section.optString("style", "");
				JSONArray list = section.optJSONArray("list");
				if (list == null) {
					list = new JSONArray();
				}
				JSONObject title = section.optJSONObject("title");
				// Taken before this section is recorded, the map's size equals the position the
				// section will get. For sections banner, an unknown one, then product1: banner
				// gets 0, the unknown one is skipped without growing the map, and product1 gets
				// key "1product1" and map entry "1".
				String key = storeAll.getMap().size() + style;
				// Banner and icon1 are not keyed by position: a second one replaces the first,
				// though each still takes its own place in map.
				if (style.equals("banner")) {
					StoreBanner banner = new StoreBanner();
					for (int j = 0; j < list.length(); j++) {
						JSONObject item = list.getJSONObject(j);
						banner.getStoreBannerInfos().add(new StoreBannerInfo(item.optString("name", ""),
								item.optString("link", ""), item.optString("image", ""), item.optString("type", "")));
					}
					storeAll.setStoreBanner(banner);
				} else if (style.equals("icon1")) {
					StoreIcon icon = new StoreIcon();
					for (int j = 0; j < list.length(); j++) {
						String[] f = fields(list.getJSONObject(j));
						icon.getStoreIconInfos().add(new StoreIconInfo(f[0], f[1], f[2], f[3], f[4], f[5], f[6]));
					}
					storeAll.setStoreIcon(icon);
				} else if (style.matches("huodong[1-4]")) {
					StoreHuoDong huoDong = new StoreHuoDong();
					if (title != null) {
						String[] t = titleFields(title);
						huoDong.setTitle(new StoreHuoDongTitle(t[0], t[1], t[2], t[3], t[4], t[5]));
					}
					for (int j = 0; j < list.length(); j++) {
						String[] f = fields(list.getJSONObject(j));
						huoDong.getStoreHuoDongInfos().add(new StoreHuoDongInfo(f[0], f[1], f[2], f[3], f[4], f[5], f[6]));
					}
					storeAll.getStoreHuoDong().put(key, huoDong);
				} else if (style.matches("product[1-5]")) {
					StoreProduct product = new StoreProduct();
					if (title != null) {
						String[] t = titleFields(title);
						product.setTitle(new StoreProductTitle(t[0], t[1], t[2], t[3], t[4], t[5]));
					}
					for (int j = 0; j < list.length(); j++) {
						String[] f = fields(list.getJSONObject(j));
						product.getStoreProductInfos().add(new StoreProductInfo(f[0], f[1], f[2], f[3], f[4], f[5], f[6]));
					}
					storeAll.getStoreProduct().put(key, product);
				} else if (style.matches("category[3-5]")) {
					StoreCategory category = new StoreCategory();
					if (title != null) {
						String[] t = titleFields(title);
						category.setTitle(new StoreCategoryTitle(t[0], t[1], t[2], t[3], t[4], t[5]));
					}
					for (int j = 0; j < list.length(); j++) {
						String[] f = fields(list.getJSONObject(j));
						category.getStoreCategoryInfos().add(new StoreCategoryInfo(f[0], f[1], f[2], f[3], f[4], f[5], f[6]));
					}
					storeAll.getStoreCategory().put(key, category);
				} else if (!style.equals("hongbao")) {
					continue;
				}
				// Recording the style last keeps the map's size equal to the number of kept
				// sections, which the next section's key relies on.
				storeAll.getMap().put(String.valueOf(storeAll.getMap().size()), style);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return storeAll;
	}

	/** name, name_color, link, desc1, image, desc1_color and type of one entry. */
	private static String[] fields(JSONObject item) {
		// The order matters: callers pass f[0] to f[6] straight into the Info constructors. The
		// two colours fall back to fixed defaults when missing, every other field to "".
		return new String[] { item.optString("name", ""), item.optString("name_color", "#333333"),
				item.optString("link", ""), item.optString("desc1", ""), item.optString("image", ""),
				item.optString("desc1_color", "#999999"), item.optString("type", "") };
	}

	/** title, title_color, more, desc1_color, type and link of a section's header. */
	private static String[] titleFields(JSONObject title) {
		// Same idea for headers, whose six entries go in this order into the section title
		// constructors; a missing title_color gets its own default.
		return new String[] { title.optString("title", ""), title.optString("title_color", "#B03A2E"),
				title.optString("more", ""), title.optString("desc1_color", "#999999"),
				title.optString("type", ""), title.optString("link", "") };
	}

	/** The red packets; an error or broken JSON gives none. */
	public static StoreBonus get_store_bonus(String json) {
		StoreBonus storeBonus = new StoreBonus();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.optString("error_code", "").equals("0x000")) {
				JSONArray array = obj.getJSONArray("rtn_info");
				for (int i = 0; i < array.length(); i++) {
					JSONObject info = array.getJSONObject(i);
					storeBonus.getStoreBonus().add(new StoreBonusInfo(info.optString("image", ""), info.optString("url", "")));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return storeBonus;
	}

	/** The hot posts, an answer in the shape of BbsApi's post lists. */
	public static List<BbsEntity> get_store_bbs(String json) {
		return BbsApi.getBbs_list(json, 1);
	}

	/**
	 * True when the server's version code is above this app's own; the new version's name,
	 * description and download URL are then stored.
	 */
	public static boolean checkUpdate(String response) {
		try {
			// getJSONObject throws if rtn_info is missing or not an object, which ends in the
			// catch and returns false.
			JSONObject info = new JSONObject(response).getJSONObject("rtn_info");
			Context context = XFApplication.getInstance();
			int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			// A missing version_code reads as 0 and so never counts as newer. Example: server 12
			// against installed 11 stores the version and returns true; server 11 returns false.
			if (info.optInt("version_code", 0) <= current) {
				return false;
			}
			XFSharedPreference.getInstance(context).putNewVersion(info.optString("version_name", ""),
					info.optString("desc", ""), info.optString("url", ""));
			return true;
		} catch (JSONException | PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return false;
	}

	//商品列表: "all" gives every goods
	public static String get_goods_list_url(String link) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("act", "list"));
		params.add(new BasicNameValuePair("link", link));
		// URLEncodedUtils.format joins the pairs with & and form-encodes each value in UTF-8, so
		// the link "a b" becomes act=list&link=a+b and an & inside a link can't split the query.
		return (url + "wap_goods_api_client.php?" + URLEncodedUtils.format(params, "UTF-8"));
	}

	//商品详情
	public static String get_goods_url(String goodsId) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("act", "goods"));
		params.add(new BasicNameValuePair("goods_id", goodsId));
		return (url + "wap_goods_api_client.php?" + URLEncodedUtils.format(params, "UTF-8"));
	}

	/** The goods of a list; an error or broken JSON gives an empty list. */
	public static List<OrderEntity> get_goods_list(String json) {
		List<OrderEntity> goods = new ArrayList<OrderEntity>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.optString("error_code", "").equals("0x000")) {
				JSONArray array = obj.getJSONArray("rtn_info");
				for (int i = 0; i < array.length(); i++) {
					// A non-object entry makes getJSONObject throw, and the goods read before it
					// are returned.
					goods.add(goods(array.getJSONObject(i)));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return goods;
	}

	/** One goods' detail, or null on an error or broken JSON. */
	public static OrderEntity get_goods(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.optString("error_code", "").equals("0x000")) {
				// Here rtn_info is a single object, not an array as in the list answer.
				return goods(obj.getJSONObject("rtn_info"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Maps one goods object to an OrderEntity; missing fields become "" and 0, so no field is left
	 * null.
	 */
	private static OrderEntity goods(JSONObject object) {
		OrderEntity entity = new OrderEntity();
		entity.setGoodId(object.optString("goods_id", ""));
		entity.setGoodName(object.optString("goods_name", ""));
		// The double is narrowed to float, so prices with many digits may round.
		entity.setShopPrice((float) object.optDouble("shop_price", 0));
		entity.setGoodThumb(object.optString("goods_thumb", ""));
		return entity;
	}
}
