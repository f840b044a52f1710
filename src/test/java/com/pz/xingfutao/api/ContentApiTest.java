/*
 * Checks ContentApi's parsers for the shop server's store page, red packets, hot posts and goods,
 * feeding them answers in the error_code and rtn_info envelope, and checks its goods-list URL.
 * Refused or broken answers give empty results, except get_goods, which gives null.
 */
package com.pz.xingfutao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pz.xingfutao.entities.BbsEntity;
import com.pz.xingfutao.entities.OrderEntity;
import com.pz.xingfutao.entities.StoreAll;
import com.pz.xingfutao.entities.StoreBonus;
import com.pz.xingfutao.entities.StoreHuoDongTitle;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** ContentApi's parses of the shop server's store, red-packet, hot-post and goods answers. */
public class ContentApiTest {

	/**
	 * An item whose link is L plus its name and whose image URL ends in its name plus .png, so
	 * each can be traced back: item("h2") has link Lh2.
	 */
	private static String item(String name) {
		return "{\"name\":\"" + name + "\",\"name_color\":\"#111111\",\"link\":\"L" + name + "\",\"desc1\":\"d\","
				+ "\"image\":\"http://i/" + name + ".png\",\"desc1_color\":\"#222222\",\"type\":\"good\"}";
	}

	@Test
	public void storeSectionsAreKeyedByTheirPositionInOrder() {
		StoreAll store = ContentApi.get_store_info("{\"error_code\":\"0x000\",\"rtn_info\":["
				+ "{\"style\":\"banner\",\"list\":[" + item("b1") + "," + item("b2") + "]},"
				+ "{\"style\":\"hongbao\"},"
				+ "{\"style\":\"video\",\"list\":[" + item("v") + "]},"
				+ "{\"style\":\"huodong1\",\"title\":{\"title\":\"抢购\",\"title_color\":\"#FF0000\",\"more\":\"更多\","
				+ "\"type\":\"list\",\"link\":\"milk\"},\"list\":[" + item("h1") + "," + item("h2") + "," + item("h3") + "]},"
				+ "{\"style\":\"product2\",\"list\":[" + item("p1") + "]},"
				+ "{\"style\":\"category4\",\"title\":{\"title\":\"分类\"},\"list\":[]},"
				+ "{\"style\":\"icon1\",\"list\":[" + item("i1") + "]}]}");

		Map<String, String> map = store.getMap();
		assertEquals(6, map.size()); // the unknown "video" is left out, and the keys stay contiguous
		String[] styles = { "banner", "hongbao", "huodong1", "product2", "category4", "icon1" };
		for (int i = 0; i < styles.length; i++) {
			assertEquals(styles[i], map.get(String.valueOf(i)));
		}
		assertEquals(2, store.getStoreBanner().getStoreBannerInfos().size());
		assertEquals("http://i/b2.png", store.getStoreBanner().getStoreBannerInfos().get(1).getImage());
		// Per-style sections are keyed by their position in the map followed by the style:
		// huodong1, fourth in the answer, is 2huodong1 because only known styles are counted.
		// Banner and icon are single sections with no key.
		assertEquals(3, store.getStoreHuoDong().get("2huodong1").getStoreHuoDongInfos().size());
		StoreHuoDongTitle title = store.getStoreHuoDong().get("2huodong1").getTitle();
		assertEquals("抢购", title.getTitle());
		assertEquals("更多", title.getMore());
		// A title of type list gives a link map with link type 1, which FragmentUtil opens as a
		// goods list.
		assertEquals("milk", title.getListMap().getLink());
		assertEquals(1, title.getListMap().getLinkType());
		assertEquals("Lh2", store.getStoreHuoDong().get("2huodong1").getStoreHuoDongInfos().get(1).getLink());
		// without a title the section keeps one whose title is null: no header
		assertNull(store.getStoreProduct().get("3product2").getTitle().getTitle());
		// a title without "more" still has a non-null more
		assertEquals("", store.getStoreCategory().get("4category4").getTitle().getMore());
		assertEquals("i1", store.getStoreIcon().getStoreIconInfos().get(0).getName());
	}

	@Test
	public void brokenOrRefusedStoreGivesAnEmptyPage() {
		// A truncated answer and a non-success code both give a store whose map is empty, not
		// null.
		assertEquals(0, ContentApi.get_store_info("{\"error_code\":\"0x000\",\"rtn_info\":[{\"style\":").getMap().size());
		assertEquals(0, ContentApi.get_store_info("{\"error_code\":\"0x001\",\"rtn_info\":[{\"style\":\"hongbao\"}]}").getMap().size());
	}

	@Test
	public void redPacketsAndHotPosts() {
		StoreBonus bonus = ContentApi.get_store_bonus("{\"error_code\":\"0x000\",\"rtn_info\":[{\"image\":\"a.png\",\"url\":\"5\"},"
				+ "{\"image\":\"b.png\",\"url\":\"10\"}]}");
		assertEquals(2, bonus.getStoreBonus().size());
		assertEquals("10", bonus.getStoreBonus().get(1).getUrl());
		// A refused or non-JSON answer gives an empty red-packet list.
		assertEquals(0, ContentApi.get_store_bonus("{\"error_code\":\"0x002\"}").getStoreBonus().size());
		assertEquals(0, ContentApi.get_store_bonus("<html>").getStoreBonus().size());

		List<BbsEntity> posts = ContentApi.get_store_bbs("{\"error_code\":\"0x000\",\"rtn_info\":[{\"post_id\":\"1\",\"title\":\"一\"},"
				+ "{\"post_id\":\"2\",\"title\":\"二\",\"img_thumb\":[\"t.png\"]}]}");
		assertEquals(2, posts.size());
		// A post without img_thumb gets an empty array.
		assertEquals(0, posts.get(0).getImg_thumb().length);
		assertEquals("t.png", posts.get(1).getImg_thumb()[0]);
		assertEquals(0, ContentApi.get_store_bbs("[").size());
	}

	@Test
	public void goodsListsAndDetail() {
		String goods = "{\"goods_id\":\"101\",\"goods_name\":\"奶粉\",\"shop_price\":\"268.00\",\"goods_thumb\":\"g.png\"}";
		List<OrderEntity> list = ContentApi.get_goods_list("{\"error_code\":\"0x000\",\"rtn_info\":[" + goods + "," + goods + "]}");
		assertEquals(2, list.size());
		// The price text "268.00" is read as the float 268.
		assertEquals(268f, list.get(0).getShopPrice(), 0f);
		assertEquals(0, ContentApi.get_goods_list("{\"error_code\":\"0x004\"}").size());
		assertEquals("奶粉", ContentApi.get_goods("{\"error_code\":\"0x000\",\"rtn_info\":" + goods + "}").getGoodName());
		// get_goods gives null on a refusal and on broken JSON.
		assertNull(ContentApi.get_goods("{\"error_code\":\"0x004\",\"info\":\"商品不存在\"}"));
		assertNull(ContentApi.get_goods("{"));
		// The list URL form-encodes the link, so spaces become + and & becomes %26.
		assertTrue(ContentApi.get_goods_list_url("母婴 & 玩具").endsWith("act=list&link=%E6%AF%8D%E5%A9%B4+%26+%E7%8E%A9%E5%85%B7"));
	}
}
