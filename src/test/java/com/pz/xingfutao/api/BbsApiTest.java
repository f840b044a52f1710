/*
 * Checks BbsApi's forum parsers against hand-built answers in the server's envelope (an error_code
 * plus rtn_info), and checks its URL builders. Helpers build the envelope and post objects. Each
 * test feeds well-formed, refused and broken answers and checks which ones yield values, empty
 * lists or null.
 */
package com.pz.xingfutao.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pz.xingfutao.entities.BbsBonus;
import com.pz.xingfutao.entities.BbsEntity;
import com.pz.xingfutao.entities.BbsFindEntity;
import com.pz.xingfutao.entities.BbsNotice;
import com.pz.xingfutao.entities.BbsPostInfoEntity;
import com.pz.xingfutao.entities.BbsReplyEntity;
import com.pz.xingfutao.entities.TabBbsEntity;
import com.pz.xingfutao.entities.XiaoXiEntity;

import java.util.List;

import org.junit.Test;

/** BbsApi's parsers on the forum server's answers, and its URL builders. */
public class BbsApiTest {

	/**
	 * A refusal: any error code other than 0x000 counts as failure, and info carries the server's
	 * message.
	 */
	private static final String ERROR = "{\"error_code\":\"0x001\",\"rtn_info\":[],\"info\":\"积分不足\"}";
	/**
	 * Truncated JSON that no parser can read.
	 */
	private static final String BROKEN = "{\"error_code\":\"0x000\",\"rtn_info\":[";

	private static String ok(String rtnInfo) {
		return "{\"error_code\":\"0x000\",\"rtn_info\":" + rtnInfo + "}";
	}

	/**
	 * A post object whose fields derive from id: post("1", ...) has user_name u1 and views 10;
	 * thumbs, a JSON array text, is left out when null.
	 */
	private static String post(String id, String title, String thumbs) {
		return "{\"post_id\":\"" + id + "\",\"title\":\"" + title + "\",\"user_name\":\"u" + id
				+ "\",\"time\":\"1418000000\",\"views\":\"" + id + "0\",\"comment_count\":\"2\","
				+ "\"content_brief\":\"摘要" + id + "\",\"anonymous\":\"0\",\"is_praise\":\"1\""
				+ (thumbs == null ? "" : ",\"img_thumb\":" + thumbs) + "}";
	}

	@Test
	public void forumHomeGivesBannersAndCategoriesWithTheirPosts() {
		String content = "{\"tid\":\"7\",\"url\":\"http://p/7\",\"img_thumb\":[\"a.png\",\"b.png\"],"
				+ "\"title\":\"帖\",\"user_name\":\"u\",\"time\":\"1\",\"message\":\"m\",\"views\":\"3\","
				+ "\"replies\":\"4\",\"anonymous\":\"0\",\"is_praise\":\"0\"}";
		// getBbsInfo expects the envelope inside a one-element JSON array.
		String json = "[" + ok("{\"banner\":[{\"banner_url\":\"http://b/1\",\"banner_image\":\"1.png\"},"
				+ "{\"banner_url\":\"http://b/2\",\"banner_image\":\"2.png\"}],\"category\":["
				+ "{\"category_name\":\"育儿\",\"category_url\":\"http://c/1\",\"category_id\":\"1\",\"category_content\":["
				+ content + "," + content + "]},"
				+ "{\"category_name\":\"健康\",\"category_url\":\"http://c/2\",\"category_id\":\"2\",\"category_content\":[]}]}") + "]";

		TabBbsEntity home = BbsApi.getBbsInfo(json);

		// Banners keep the answer's order: the second entry's image and url are read back.
		assertEquals(2, home.getBanner().size());
		assertEquals("2.png", home.getBanner().get(1).getBanner_image());
		assertEquals("http://b/2", home.getBanner().get(1).getBanner_url());
		assertEquals(2, home.getInfo().size());
		assertEquals("育儿", home.getInfo().get(0).getCategory_name());
		assertEquals(2, home.getInfo().get(0).getCategory_content().size());
		// An empty category_content gives an empty list, not null.
		assertEquals(0, home.getInfo().get(1).getCategory_content().size());
		BbsEntity first = home.getInfo().get(0).getCategory_content().get(0);
		assertArrayEquals(new String[] { "a.png", "b.png" }, first.getImg_thumb());
		assertEquals("7", first.getTid());
		assertEquals("4", first.getReplies());
	}

	@Test
	public void postListReadsObjectForTypeOneAndArrayOtherwise() {
		// The same answer is fed bare with type 1 and wrapped in an array with type 0, and both
		// must parse alike.
		String answer = ok("[" + post("1", "一", "[\"t1.png\",\"t2.png\",\"t3.png\"]") + "," + post("2", "二", null) + "]");

		for (List<BbsEntity> posts : new List[] { BbsApi.getBbs_list(answer, 1), BbsApi.getBbs_list("[" + answer + "]", 0) }) {
			assertEquals(2, posts.size());
			assertEquals("一", posts.get(0).getTitle());
			assertEquals(3, posts.get(0).getImg_thumb().length);
			// content_brief is read as the message, and comment_count as the replies.
			assertEquals("摘要1", posts.get(0).getMessage());
			assertEquals("2", posts.get(0).getReplies());
			assertEquals("1", posts.get(0).getIs_praise());
			assertEquals("2", posts.get(1).getTid());
			// A post with no img_thumb gets an empty array rather than null.
			assertEquals(0, posts.get(1).getImg_thumb().length);
		}
		// the other shape is a parse failure, which gives an empty list
		assertEquals(0, BbsApi.getBbs_list(answer, 0).size());
		assertEquals(0, BbsApi.getBbs_list("[" + answer + "]", 1).size());
	}

	@Test
	public void postDetailRepliesAndReplyResult() {
		// Only the first element of the rtn_info array is read; the second post object leaves the
		// result unchanged.
		BbsPostInfoEntity info = BbsApi.getBbsPostInfo("[" + ok("[{\"title\":\"标题\",\"time\":\"5\",\"user_name\":\"王\","
				+ "\"user_id\":\"9\",\"content\":\"<p>正文</p>\",\"views\":\"12\",\"img_share\":\"s.png\",\"is_collected\":\"1\"},"
				+ "{\"title\":\"第二\"}]") + "]");
		assertEquals("标题", info.getTitle());
		assertEquals("<p>正文</p>", info.getContent());
		assertEquals("s.png", info.getImg_share());
		assertEquals("1", info.getIs_collected());

		List<BbsReplyEntity> replies = BbsApi.get_bbs_bbsReplyEntities("[" + ok("[{\"comment_id\":\"1\",\"user_name\":\"甲\","
				+ "\"gender\":\"1\",\"content\":\"好\"},{\"comment_id\":\"2\",\"user_name\":\"乙\",\"content\":\"赞\"}]") + "]");
		assertEquals(2, replies.size());
		assertEquals("甲", replies.get(0).getUser_name());
		assertEquals("1", replies.get(0).getIs_foum_admin());
		assertEquals("赞", replies.get(1).getContent());

		// return_reply gives the answer's error code, whatever it is, and null when the code is
		// missing.
		assertEquals("0x000", BbsApi.return_reply(ok("[]")));
		assertEquals("0x001", BbsApi.return_reply(ERROR));
		assertNull(BbsApi.return_reply("{}"));
	}

	@Test
	public void hotWordsAndSearchResults() {
		// bbs_hot returns the rtn_info strings as an array, in order.
		assertArrayEquals(new String[] { "奶粉", "纸尿裤" }, BbsApi.bbs_hot(ok("[\"奶粉\",\"纸尿裤\"]")));

		String thumbs = "[]";
		// bbs_find reads three sections, each with its more text and list: baike into Baike,
		// normal into Wenzhang and goods into Chanpin.
		BbsFindEntity found = BbsApi.bbs_find(ok("{\"baike\":{\"more\":\"更多百科\",\"list\":[" + post("1", "百科一", thumbs) + ","
				+ post("2", "百科二", thumbs) + "]},\"normal\":{\"more\":\"更多文章\",\"list\":[" + post("3", "文章", "[\"x.png\"]")
				+ "]},\"goods\":{\"more\":\"更多商品\",\"list\":[{\"goods_id\":\"11\",\"goods_name\":\"奶瓶\",\"shop_price\":\"39.5\","
				+ "\"goods_thumb\":\"g.png\"},{\"goods_id\":\"12\",\"goods_name\":\"奶嘴\",\"shop_price\":\"8\"}]}}"));
		assertEquals("更多百科", found.getBaikeString());
		assertEquals("更多文章", found.getWenzhangString());
		assertEquals("更多商品", found.getChanpinString());
		assertEquals(2, found.getBaike().size());
		assertEquals("百科二", found.getBaike().get(1).getTitle());
		assertEquals("x.png", found.getWenzhang().get(0).getImg_thumb()[0]);
		assertEquals(2, found.getChanpin().size());
		// The shop_price text becomes a float: "39.5" gives 39.5.
		assertEquals(39.5f, found.getChanpin().get(0).getShopPrice(), 0f);
		assertEquals("奶嘴", found.getChanpin().get(1).getGoodName());

		// sections without matches may carry no list; a price may be formatted, empty or missing
		BbsFindEntity sparse = BbsApi.bbs_find(ok("{\"baike\":{},\"normal\":{},\"goods\":{\"list\":[{\"shop_price\":\"￥1,299.00元\"},"
				+ "{\"shop_price\":\"\"},{}]}}"));
		assertEquals(0, sparse.getBaike().size() + sparse.getWenzhang().size());
		// A formatted price keeps only its number: "￥1,299.00元" gives 1299, while an empty or
		// missing price gives 0.
		assertEquals(1299f, sparse.getChanpin().get(0).getShopPrice(), 0f);
		assertEquals(0f, sparse.getChanpin().get(1).getShopPrice() + sparse.getChanpin().get(2).getShopPrice(), 0f);
		// A goods section without a list still yields an empty list.
		assertEquals(0, BbsApi.bbs_find(ok("{\"baike\":{},\"normal\":{},\"goods\":{}}")).getChanpin().size());
	}

	@Test
	public void couponsExchangeAndMyCoupons() {
		// get_bbs_bonus reads the bonus array inside rtn_info; each offer keeps money and credits
		// as text.
		List<BbsBonus> offers = BbsApi.get_bbs_bonus(ok("{\"bonus\":[{\"money\":\"5\",\"credits\":\"50\"},{\"money\":\"10\",\"credits\":\"100\"}]}"));
		assertEquals(2, offers.size());
		assertEquals("100", offers.get(1).getCredits());

		// duihuan_youhui returns "1" on success, the server's info text on refusal and "0" when
		// the answer cannot be read.
		assertEquals("1", BbsApi.duihuan_youhui(ok("[]")));
		assertEquals("积分不足", BbsApi.duihuan_youhui(ERROR));
		assertEquals("0", BbsApi.duihuan_youhui(BROKEN));

		List<BbsBonus> mine = BbsApi.get_my_bonus(ok("{\"bonus\":[{\"money\":\"5\",\"bonus_sn\":\"A1\",\"use_end_date\":\"2015-01-01\"},"
				+ "{\"money\":\"10\",\"bonus_sn\":\"B2\",\"use_end_date\":\"2015-02-01\"}]}"));
		assertEquals(2, mine.size());
		assertEquals("B2", mine.get(1).getBonus_sn());
		assertEquals("2015-01-01", mine.get(0).getUse_end_date());
	}

	@Test
	public void noticesAndMessages() {
		List<BbsNotice> notices = BbsApi.get_bbs_notice_json(ok("[{\"title\":\"通知\",\"type\":\"1\",\"content\":\"内容\"},{\"title\":\"二\"}]"));
		assertEquals(2, notices.size());
		assertEquals("内容", notices.get(0).getContent());
		// A missing field is read as an empty string.
		assertEquals("", notices.get(1).getType());

		List<XiaoXiEntity> messages = BbsApi.get_xiaoxi(ok("[{\"prompt_id\":\"1\",\"new\":\"1\",\"prompt_info\":\"有人回复\","
				+ "\"dateline\":\"9\"},{\"prompt_id\":\"2\",\"new\":\"0\"}]"));
		assertEquals(2, messages.size());
		// The key "new" is read through getNews.
		assertEquals("1", messages.get(0).getNews());
		assertEquals("有人回复", messages.get(0).getPrompt_info());
		// An rtn_info that is a string rather than an array gives an empty list.
		assertEquals(0, BbsApi.get_xiaoxi(ok("\"\"")).size());
	}

	/**
	 * A refusal makes every parser give null, except getBbs_list, which gives an empty list.
	 */
	@Test
	public void errorCodeOtherThanSuccessGivesNothing() {
		assertNull(BbsApi.getBbsInfo("[" + ERROR + "]"));
		assertEquals(0, BbsApi.getBbs_list(ERROR, 1).size());
		assertNull(BbsApi.getBbsPostInfo("[" + ERROR + "]"));
		assertNull(BbsApi.get_bbs_bbsReplyEntities("[" + ERROR + "]"));
		assertNull(BbsApi.bbs_hot(ERROR));
		assertNull(BbsApi.bbs_find(ERROR));
		assertNull(BbsApi.get_bbs_bonus(ERROR));
		assertNull(BbsApi.get_my_bonus(ERROR));
		assertNull(BbsApi.get_bbs_notice_json(ERROR));
		assertNull(BbsApi.get_xiaoxi(ERROR));
	}

	/**
	 * Unreadable JSON gives the same results as a refusal, and return_reply gives null too.
	 */
	@Test
	public void brokenJsonGivesNothing() {
		assertNull(BbsApi.getBbsInfo(BROKEN));
		assertEquals(0, BbsApi.getBbs_list(BROKEN, 1).size());
		assertNull(BbsApi.getBbsPostInfo(BROKEN));
		assertNull(BbsApi.get_bbs_bbsReplyEntities(BROKEN));
		assertNull(BbsApi.return_reply(BROKEN));
		assertNull(BbsApi.bbs_hot(BROKEN));
		assertNull(BbsApi.bbs_find(BROKEN));
		assertNull(BbsApi.get_bbs_bonus(BROKEN));
		assertNull(BbsApi.get_my_bonus(BROKEN));
		assertNull(BbsApi.get_bbs_notice_json(BROKEN));
		assertNull(BbsApi.get_xiaoxi(BROKEN));
	}

	/**
	 * Free text is form-encoded as UTF-8 bytes, with space as + and & as %26, while ids and
	 * numbers pass unchanged; the base url is prepended to each path.
	 */
	@Test
	public void urlBuildersEncodeFreeText() {
		assertTrue(BbsApi.get_bbs_find("奶粉 a&b").endsWith("search_api.php?keyword=%E5%A5%B6%E7%B2%89+a%26b"));
		assertEquals(BbsApi.url + "comment_api.php?user_id=3&post_id=8&content=%E5%A5%BD+%26+%E8%B5%9E&anonymous=0",
				BbsApi.get_bbs_return(3, 8, "好 & 赞", "0"));
		assertEquals(BbsApi.url + "post_api.php?fid=2&user_id=3&title=%E9%97%AE%3F&content=a%3Db+c&anonymous=1",
				BbsApi.get_to_post(2, 3, "问?", "a=b c", 1));
		assertEquals(BbsApi.url + "pm_send_api.php?from_user_id=1&to_user_id=2&content=%E4%BD%A0%E5%A5%BD+%26",
				BbsApi.to_message("1", "2", "你好 &"));
		// Arguments go in the order address, user id, consignee, mobile, province, city, district,
		// address id; the query lists them in a different order.
		assertEquals("http://foru.shop.example/api/user.php?user_id=5&action=update_address&consignee=%E6%9D%8E+%E5%9B%9B"
				+ "&mobile=138&address=%E4%B8%AD%E5%B1%B1%E8%B7%AF+1%262%E5%8F%B7&city=3&address_id=7&province=2&district=4",
				BbsApi.update_address("中山路 1&2号", "5", "李 四", "138", "2", "3", "4", "7"));
		// Type 0 adds type=baike to the more-results query; type 1 adds no type.
		assertTrue(BbsApi.get_bbs_gengduo("奶 粉", 0, "0", "10").endsWith("?keyword=%E5%A5%B6+%E7%B2%89&type=baike&act=more&start_index=0&end_index=10"));
		assertTrue(BbsApi.get_bbs_gengduo("奶 粉", 1, "0", "10").endsWith("?keyword=%E5%A5%B6+%E7%B2%89&act=more&start_index=0&end_index=10"));
	}
}
