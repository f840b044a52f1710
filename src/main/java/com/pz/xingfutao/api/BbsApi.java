/*
 * Builds the request URLs for the forum, health-tag, encyclopedia, bonus, message, favourites and
 * address services, and parses their JSON replies into entity objects. Each URL builder is a pure
 * string function over the shared base in url, so a screen first calls a builder, fetches the text
 * elsewhere, and then hands that text to the matching parser. Every parser accepts a reply only
 * when its error_code field equals the success code "0x000", and then reads the payload from
 * rtn_info. A missing field becomes an empty string through optString defaults. A failed parse is
 * printed and usually turns into null, though a few list parsers return an empty or partial list
 * instead.
 */
package com.pz.xingfutao.api;

import com.pz.xingfutao.entities.BbsBannerEntity;
import com.pz.xingfutao.entities.BbsBonus;
import com.pz.xingfutao.entities.BbsEntity;
import com.pz.xingfutao.entities.BbsFindEntity;
import com.pz.xingfutao.entities.BbsInfoEntity;
import com.pz.xingfutao.entities.BbsNotice;
import com.pz.xingfutao.entities.BbsPostInfoEntity;
import com.pz.xingfutao.entities.BbsReplyEntity;
import com.pz.xingfutao.entities.OrderEntity;
import com.pz.xingfutao.entities.TabBbsEntity;
import com.pz.xingfutao.entities.XiaoXiEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and share no mutable state except url, so the methods can be called in
 * any order and from any thread that does not reassign url.
 */
public class BbsApi extends BaseApi {
    /**
     * Public and not final: reassigning it redirects every builder that concatenates url, because
     * the concatenation happens at call time. It does not redirect get_bbs_notice,
     * get_share_button or update_address, which return their own fixed addresses.
     */
    public static String url = "http://bbsapi.shop.example/bbs/";

	public static String get_bbs_index(int user_id){
        return (url + "bbshome_api.php?user_id="+user_id);
    }
	
	/**
	 * Parameters are appended as decimal text without encoding; ints never need escaping, so the
	 * result is always a well-formed query.
	 */
	public static String get_bbs_list(int category_id, int start_index, int end_index, int type){
        return (url + "forums_api.php?category_id="+category_id+"&start_index="+start_index+"&end_index="+end_index+"&type="+type);
    }
	
	/**
	 * The android=1 flag is always appended; get_baike_list_right adds it too, while the other
	 * detail queries do not.
	 */
	public static String get_bbs_post(int post_id){
        return (url + "viewthread_api.php?post_id="+post_id+"&android=1");
    }
	
	public static String get_bbs_reply(int post_id, int start_index, int end_index){
        return (url + "comment_view_api.php?post_id="+post_id+"&start_index="+start_index+"&end_index="+end_index);
    }
	
	/**
	 * Unlike the int-only builders, this one passes free text (content, anonymous) through
	 * URLEncodedUtils so that spaces, '&' and non-ASCII characters cannot break the query.
	 */
	public static String get_bbs_return(int user_id, int post_id, String content, String anonymous){
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
      params.add(new BasicNameValuePair("user_id", String.valueOf(user_id)));
      params.add(new BasicNameValuePair("post_id", String.valueOf(post_id)));
      params.add(new BasicNameValuePair("content", content));
      params.add(new BasicNameValuePair("anonymous", anonymous));
      
      // format writes the pairs in insertion order as form encoding in UTF-8, so content "a b&c"
      // comes out as content=a+b%26c and the query reads
      // user_id=…&post_id=…&content=a+b%26c&anonymous=….
      return (url + "comment_api.php?" + URLEncodedUtils.format(params, "UTF-8"));
    }
	
	public static String get_bbs_hot(){
        // The hot-word range is fixed at 0 to 100; bbs_hot parses this reply.
        return (url + "search_api.php?act=hot&start_index=0&end_index=100");
    }
	
	/**
	 * Only the keyword is sent, with no act parameter; the reply is the sectioned result that
	 * bbs_find parses.
	 */
	public static String get_bbs_find(String keyWord){
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("keyword", keyWord));
       
        return (url + "search_api.php?" + URLEncodedUtils.format(params, "UTF-8"));
    }
	
	public static String get_health_list(String user_id, String tag_id){
        // user_id and tag_id are Strings appended without encoding, so callers must pass values
        // that are already URL-safe, such as numeric ids.
        return (url + "tag_api.php?act=tags&user_id="+user_id+"&tag_id="+tag_id);
    }
	
	/**
	 * type 0 adds type=baike to ask for more encyclopedia results; any other type omits the type
	 * pair. Both branches otherwise send the same keyword, act=more and index range, in the same
	 * order.
	 */
	public static String get_bbs_gengduo(String keyWord, int type, String start_index, String end_index){
		if(type == 0){
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
	        params.add(new BasicNameValuePair("keyword", keyWord));
	        params.add(new BasicNameValuePair("type", "baike"));
	        params.add(new BasicNameValuePair("act", "more"));
	        params.add(new BasicNameValuePair("start_index", start_index));
	        params.add(new BasicNameValuePair("end_index", end_index));
	        
	        return (url + "search_api.php?" + URLEncodedUtils.format(params, "UTF-8"));
		}else{
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
	        params.add(new BasicNameValuePair("keyword", keyWord));
	        params.add(new BasicNameValuePair("act", "more"));
	        params.add(new BasicNameValuePair("start_index", start_index));
	        params.add(new BasicNameValuePair("end_index", end_index));
	        
	        return (url + "search_api.php?" + URLEncodedUtils.format(params, "UTF-8"));
		}
    }
	
	public static String get_health_list_left(String user_id){
        return (url + "tag_api.php?act=list&user_id="+user_id);
    }
	
	public static String get_baike_list_left(){
        return (url + "baike_api.php");
    }
	
	public static String get_baike_list_right(String tag_id){
        // tag_id is appended raw, as in get_health_list, and must already be URL-safe.
        return (url + "baike_api.php?act=detail&tag_id="+tag_id+"&android=1");
    }
	
	public static String get_baike_firstId(){
        return (url + "baike_api.php?act=first");
    }
	
	public static String get_health_firstId(){
        return (url + "tag_api.php?act=first");
    }
	
	/**
	 * bankuai_id is sent under the name fid, and the int anonymous is sent as its decimal text,
	 * for example 1 becomes "1".
	 */
	public static String get_to_post(int bankuai_id, int user_id, String title, String content, int anonymous){
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("fid", String.valueOf(bankuai_id)));
        params.add(new BasicNameValuePair("user_id", String.valueOf(user_id)));
        params.add(new BasicNameValuePair("title", title));
        params.add(new BasicNameValuePair("content", content));
        params.add(new BasicNameValuePair("anonymous", String.valueOf(anonymous)));
        
        return (url + "post_api.php?" + URLEncodedUtils.format(params, "UTF-8"));
    }
	
	//兑换优惠券
	public static String get_exchange_bonus(String userid){
		// The act value selects the operation on one endpoint: list here, exchange in
		// exchange_bonus, view in my_bonus. get_bbs_bonus and get_my_bonus parse the replies.
		return (url+"bonus_api.php?act=list&user_id="+userid);
	}
	
	//兑换优惠券
	public static String exchange_bonus(String userid, String money){
		// money is appended raw, so it must be plain URL-safe text such as "10"; duihuan_youhui
		// interprets the reply.
		return (url+"bonus_api.php?act=exchange&user_id="+userid+"&money="+money);
	}
	
	//我的优惠券
	public static String my_bonus(String userid){
		return (url+"bonus_api.php?act=view&user_id="+userid);
	}
	
	//发送私信
	public static String to_message(String from_user_id,String to_user_id,String content){
		// All three values are encoded, because content is free text and would otherwise break the
		// query.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("from_user_id", from_user_id));
		params.add(new BasicNameValuePair("to_user_id", to_user_id));
		params.add(new BasicNameValuePair("content", content));
		
		return (url+"pm_send_api.php?" + URLEncodedUtils.format(params, "UTF-8"));
	}
	
	//收藏
	public static String add_collect(String userid,String postid){
		// add_collect and delete_collect differ only in act, so both go to the same endpoint with
		// the same ids.
		return (url+"collect_api.php?act=add&user_id="+userid+"&post_id="+postid);
	}
	//删除
	public static String delete_collect(String userid,String postid){
		return (url+"collect_api.php?act=delete&user_id="+userid+"&post_id="+postid);
	}
	
	//举报
		public static String jubao(String userid,String postid){
			// Here post_id comes before user_id in the query, which is the reverse of the
			// parameter order.
			return (url+"report_api.php?post_id="+postid+"&user_id="+userid);
		}
		
		//我的收藏列表
		public static String get_myshoucang(String userid,String start_index,String end_index){
			return (url+"collect_api.php?act=view&user_id="+userid+"&start_index="+start_index+"&end_index="+end_index);
		}
	//修改地址
		public static String update_address(String address,String userid,String consignee,String mobile,String province,String city,String district,String address_id){
			// This is the only builder whose base is not url, so changing url leaves it pointing
			// at its own user service. The action pair is fixed to update_address, and every value
			// is encoded.
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
	        params.add(new BasicNameValuePair("user_id", userid));
	        params.add(new BasicNameValuePair("action", "update_address"));
	        params.add(new BasicNameValuePair("consignee", consignee));
	        params.add(new BasicNameValuePair("mobile", mobile));
	        params.add(new BasicNameValuePair("address", address));
	        params.add(new BasicNameValuePair("city", city));
	        params.add(new BasicNameValuePair("address_id", address_id));
	        params.add(new BasicNameValuePair("province", province));
	        params.add(new BasicNameValuePair("district", district));
	        
	        return ("http://foru.shop.example/api/user.php?" + URLEncodedUtils.format(params, "UTF-8"));
		}
		
		public static String get_health_url(String tagId, String start_index, String end_index){
	        return (url + "tag_api.php?act=detail&tag_id="+tagId+"&start_index="+start_index+"&end_index="+end_index);
	    }
		
		public static String get_xiaoxi_url(String user_id){
	        return (url + "prompts_api.php?user_id="+user_id+"&act=list");
	    }
		

		//公告
		public static String get_bbs_notice(){
			// The full address is returned as a fixed string rather than built from url.
			return "http://bbsapi.shop.example/bbs/notice_api.php";
	    }
		
		// 删除消息
		public static String get_xiaoxi_delete(String user_id,String prompt_id){
			return (url + "prompts_api.php?user_id="+user_id+"&act=delete&prompt_id="+prompt_id);
		}
		
		//分享按钮 
		public static String get_share_button(){
			return "http://wapi.share.example/share.html";
	    }
		
		//我的发帖
		public static String get_my_post_list(String user_id,String start_index,String end_index){
			// The index values are Strings appended raw, as in get_myshoucang.
			return (url+"bbsmypost_api.php?user_id="+user_id+"&start_index="+start_index+"&end_index="+end_index);
		}
		
		//返回消息
		public static List<XiaoXiEntity> get_xiaoxi(String json) {
			List<XiaoXiEntity> xiaoxiEntities = new ArrayList<XiaoXiEntity>();
			try {
				JSONObject obj = new JSONObject(json);
				if (obj.has("error_code")) {

					String result = obj.optString("error_code", "");

					if (result.equals("0x000")) {
						String arrstring = obj.optString("rtn_info", "");
						// optString on an array yields its JSON text, so this test is false only
						// for a missing or empty-string rtn_info. An empty array "[]" passes the
						// test and loops zero times.
						if (!arrstring.equals("")) {
							JSONArray arr = obj.getJSONArray("rtn_info");

							for (int i = 0; i < arr.length(); i++) {
								JSONObject nyObj = arr.getJSONObject(i);
								String prompt_id = nyObj.optString("prompt_id",
										"");
								String type = nyObj.optString("type", "");
								String news = nyObj.optString("new", "");
								String image = nyObj.optString("image", "");
								String prompt_info = nyObj.optString(
										"prompt_info", "");
								String extraid = nyObj.optString("extraid", "");
								String dateline = nyObj.optString("dateline", "");
								
								
								// The constructor arguments follow the order in which the fields
								// are read. The "new" field arrives as the string news.
								XiaoXiEntity xiaoxiEntity = new XiaoXiEntity(prompt_id, type, news, image, prompt_info, extraid, dateline);
								

								xiaoxiEntities.add(xiaoxiEntity);
							}
						}
						return xiaoxiEntities;

					} else {
						return null;
					}

				} else {
					return null;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}
		
	
	//取得数据
	public static List<BbsEntity> getBbs_list(String json,int type){
		List<BbsEntity> bbsEntities =new ArrayList<BbsEntity>();
		try {
			JSONObject obj;
			// type 1 expects a top-level object; any other value expects an array and uses only
			// its first element. A JSONException, for example from an empty array, ends in the
			// catch block.
			if (type == 1) {
				obj = new JSONObject(json);
			}else{
				JSONArray jsonArray1 = new JSONArray(json);
				obj = jsonArray1.getJSONObject(0);
			}
			if(obj.has("error_code")){
				String result = obj.optString("error_code", "");
				
				if (result.equals("0x000")) {
					JSONArray jsonArray = obj.getJSONArray("rtn_info");
					for(int i = 0; i < jsonArray.length(); i++){
						BbsEntity bbsEntity =  new BbsEntity();
						JSONObject info = jsonArray.getJSONObject(i);
						String tid = info.optString("post_id", "");
						// Posts without img_thumb get a zero-length array rather than null, so
						// callers can read getImg_thumb().length without a check.
						if (info.has("img_thumb")) {
							
							JSONArray arr = info.getJSONArray("img_thumb");
							String []temp = new String[arr.length()];
		
							for (int j = 0 ; j < arr.length(); j++) {
								String str = arr.getString(j);
								temp[j] = str;
							}
							bbsEntity.setImg_thumb(temp);
						}else{
							String []temp = {};
							bbsEntity.setImg_thumb(temp);
						}
						
						String title = info.optString("title", "");
						String user_name = info.optString("user_name", "");
						String time = info.optString("time", "");
						String views = info.optString("views", "");
						// The server's comment_count and content_brief fields fill the replies and
						// message properties.
						String replies = info.optString("comment_count", "");
						String message = info.optString("content_brief", "");
						String anonymous = info.optString("anonymous", "");
						String is_praise = info.optString("is_praise", "");
						
						bbsEntity.setTid(tid);
						bbsEntity.setTitle(title);
						bbsEntity.setUser_name(user_name);
						bbsEntity.setTime(time);
						bbsEntity.setViews(views);
						bbsEntity.setReplies(replies);
						bbsEntity.setMessage(message);
						bbsEntity.setAnonymous(anonymous);
						bbsEntity.setIs_praise(is_praise);
						bbsEntities.add(bbsEntity);
						
					}
					
				}else{
					return bbsEntities;
				}
			}
				
		} catch (JSONException e) {
			e.printStackTrace();
		}
		    return bbsEntities;
	}
	
	//取得首页数据
	public static TabBbsEntity getBbsInfo(String json){
		TabBbsEntity tabBbsEntity = new TabBbsEntity();
		BbsInfoEntity infoEntity = new BbsInfoEntity();
		
		try {
				// Unlike getBbs_list, this always expects the reply wrapped in an array and reads
				// only element 0.
				JSONArray jsonArray = new JSONArray(json); 
		
				JSONObject jsonObject = jsonArray.getJSONObject(0);
				if(jsonObject.has("error_code")){
					String result = jsonObject.optString("error_code", "");
					
					if (result.equals("0x000")) {
						// rtn_info must be an object holding both banner and category arrays; if
						// either array is missing, getJSONArray throws and the method returns
						// null.
						JSONObject jsonObject2 = (JSONObject) jsonObject.opt("rtn_info");
						
						//轮播图
						JSONArray bannerArray = jsonObject2.getJSONArray("banner");
						for(int i=0;i<bannerArray.length();i++){
							BbsBannerEntity bbsBannerEntity =  new BbsBannerEntity();
							JSONObject bannerObj = bannerArray.getJSONObject(i);

							String banner_url = bannerObj.optString("banner_url", "");
							String banner_image = bannerObj.optString("banner_image", "");
							
							bbsBannerEntity.setBanner_image(banner_image);
							bbsBannerEntity.setBanner_url(banner_url);
							
							tabBbsEntity.getBanner().add(bbsBannerEntity);
						}
						//版块
						JSONArray categoryArray = jsonObject2.getJSONArray("category");
						for(int i = 0; i < categoryArray.length(); i++){
							BbsInfoEntity info =  new BbsInfoEntity();
							JSONObject info1 = categoryArray.getJSONObject(i);
							String category_name = info1.optString("category_name", "");
							String category_url = info1.optString("category_url", "");
							String category_id = info1.optString("category_id", "");
							
							info.setCategory_id(category_id);
							info.setCategory_name(category_name);
							info.setCategory_url(category_url);
							
							// Each category must carry a category_content array. A single category
							// without one makes the whole home page parse return null.
							JSONArray jsonArray2 = info1.getJSONArray("category_content");
							
							for (int j = 0; j < jsonArray2.length(); j++) {
								JSONObject content = jsonArray2.getJSONObject(j);
								String tid = content.optString("tid", "");
								// Inside this loop the local url holds the post's own link and
								// hides the class field.
								String url = content.optString("url", "");
								
								// img_thumb is required here, unlike in getBbs_list, so a post
								// without it ends the parse with null.
								JSONArray arr = content.getJSONArray("img_thumb");
								String []temp = new String[arr.length()];
			
								for (int m = 0 ; m < arr.length(); m++) {
									String str = arr.getString(m);
									temp[m] = str;
								}
								
								
								String title = content.optString("title", "");
								String user_name = content.optString("user_name", "");
								String time = content.optString("time", "");
								String message = content.optString("message", "");
								String views = content.optString("views", "");
								String replies = content.optString("replies", "");
								String anonymous = content.optString("anonymous", "");
								String is_praise = content.optString("is_praise", "");
								
								// This path fills the BbsEntity through its all-field constructor,
								// and it reads message and replies under those names rather than
								// under content_brief and comment_count.
								BbsEntity bbsEntity = new BbsEntity(tid, url, temp, title, user_name, time, message, views, replies,anonymous,is_praise);
								
								info.getCategory_content().add(bbsEntity);
							}
							tabBbsEntity.getInfo().add(info);
							
						}
						
						return tabBbsEntity;
					}else{
						return null;
					}
					
				}
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	//帖子详情

	public static BbsPostInfoEntity getBbsPostInfo(String json) {
		try {
			JSONArray array = new JSONArray(json);
			
			JSONObject object = array.getJSONObject(0);
			if(object.has("error_code")){
				String result = object.optString("error_code", "");
				
				if (result.equals("0x000")) {
					JSONArray infoArray = object.getJSONArray("rtn_info");
					
						// Only element 0 is read; any further elements in rtn_info are ignored.
						JSONObject info = infoArray.getJSONObject(0);
							String title = info.optString("title", "");
							String time = info.optString("time", "");
							String user_name = info.optString("user_name", "");
							String user_id = info.optString("user_id", "");
							String user_avatar = info.optString("user_avatar", "");
							String content = info.optString("content", "");
							String anonymous = info.optString("anonymous", "");
							String category_id = info.optString("category_id", "");
							String views = info.optString("views", "");
							String url = info.optString("url", "");
							String img_share = info.optString("img_share", "");
							// The server's is_collected field becomes the final collect argument.
							String collect = info.optString("is_collected", "");
							
							return new BbsPostInfoEntity(title, time, user_name, user_id, user_avatar, img_share, content, anonymous, category_id, views, url,collect);
							
					}else {
						return null;
				}
			
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
}
	
	//返回回复
		public static List<BbsReplyEntity> get_bbs_bbsReplyEntities(String json){
			List<BbsReplyEntity> bbsReplyEntities =  new ArrayList<BbsReplyEntity>();
			try {
				JSONArray array = new JSONArray(json);
				
				JSONObject object = array.getJSONObject(0);
				if (object.has("error_code")) {
					String result = object.optString("error_code", "");
					if (result.equals("0x000")) {
						// JSONObject.get throws rather than returning null for a missing key, so a
						// missing rtn_info reaches the catch block and yields null.
						if (object.get("rtn_info")!=null) {
							JSONArray jsonArray = object.getJSONArray("rtn_info");
							
							for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject infoObj = jsonArray.getJSONObject(i);
								
								String comment_id = infoObj.optString("comment_id", "");
								String user_id = infoObj.optString("user_id", "");
								String user_name = infoObj.optString("user_name", "");
								String comment_time = infoObj.optString("comment_time", "");
								String user_avatar = infoObj.optString("user_avatar", "");
								// The gender field is passed as the sixth constructor argument,
								// named is_foum_admin.
								String is_foum_admin = infoObj.optString("gender", "");
								String content = infoObj.optString("content", "");
								String anonymous = infoObj.optString("anonymous", "");
								
								BbsReplyEntity bbsReplyEntity = new BbsReplyEntity(comment_id, user_id, user_name, comment_time, user_avatar, is_foum_admin, content, anonymous);
								bbsReplyEntities.add(bbsReplyEntity);
							}
							return bbsReplyEntities;
						}
					
				}else {
					return null;
				}
					
			}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		return null;
		}
		
	//返回是否回复成功
	public static String return_reply(String json){
		String result = null;
		try {
			
			JSONObject object = new JSONObject(json);
			if (object.has("error_code")) {
				result = object.optString("error_code", "");	
			}
				
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		return result;
	}

//搜索热词	
	public static String[] bbs_hot(String json){
	        try {
				JSONObject jsonObject = new JSONObject(json);
				if (jsonObject.has("error_code")) {
					String result = jsonObject.optString("error_code", "");
					if (result.equals("0x000")) {
						JSONArray array = jsonObject.getJSONArray("rtn_info");
						String[] hotWords = new String[array.length()];
						for (int i = 0; i < array.length(); i++) {
							// getString turns non-string entries into their text, so numeric hot
							// words also come out as Strings.
							String str = array.getString(i);
							hotWords[i] = str;
						}
						return hotWords;
					}
					
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}	 
	        return null;
	}
	
//搜索结果
	public static BbsFindEntity bbs_find(String json){
		try {
			BbsFindEntity bbsFindEntity = new BbsFindEntity();
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has("error_code")) {
				String results = jsonObject.optString("error_code", "");
				if (results.equals("0x000")) {
					// rtn_info and all three section objects must be present; only their list
					// arrays may be missing.
					JSONObject object1 = jsonObject.getJSONObject("rtn_info");
					
					//百科
					JSONObject baike = object1.getJSONObject("baike");
					String baikeMore = baike.optString("more", "");
					bbsFindEntity.setBaikeString(baikeMore);
					JSONArray baikearray = baike.optJSONArray("list");
					List<BbsEntity> baikeEntities = new ArrayList<BbsEntity>();
					for (int i = 0; baikearray != null && i < baikearray.length(); i++) { // a section without matches may have no list
						JSONObject info = baikearray.getJSONObject(i);
						BbsEntity bbsEntity =  new BbsEntity();
						String tid = info.optString("post_id", "");
						
						// Every listed item must carry an img_thumb array; a single item without
						// one makes the whole search return null.
						JSONArray arr = info.getJSONArray("img_thumb");
						String []temp = new String[arr.length()];
	
						for (int j = 0 ; j < arr.length(); j++) {
							String str = arr.getString(j);
							temp[j] = str;
						}
						
						String title = info.optString("title", "");
						String user_name = info.optString("user_name", "");
						String time = info.optString("time", "");
						String views = info.optString("views", "");
						String replies = info.optString("comment_count", "");
						String message = info.optString("content_brief", "");
						String anonymous = info.optString("anonymous", "");
						String is_praise = info.optString("is_praise", "");
						
						bbsEntity.setTid(tid);
						bbsEntity.setImg_thumb(temp);
						bbsEntity.setTitle(title);
						bbsEntity.setUser_name(user_name);
						bbsEntity.setTime(time);
						bbsEntity.setMessage(message);
						bbsEntity.setAnonymous(anonymous);
						bbsEntity.setIs_praise(is_praise);
						bbsEntity.setViews(views);
						bbsEntity.setReplies(replies);
						baikeEntities.add(bbsEntity);
					}
					//文章
					JSONObject normal = object1.getJSONObject("normal");
					String normalString = normal.optString("more", "");
					bbsFindEntity.setWenzhangString(normalString);
					// The normal section is stored through the Wenzhang setters.
					JSONArray normalarray = normal.optJSONArray("list");
					List<BbsEntity> wenzhangEntities = new ArrayList<BbsEntity>();
					for (int i = 0; normalarray != null && i < normalarray.length(); i++) { // a section without matches may have no list
						JSONObject info = normalarray.getJSONObject(i);
						BbsEntity bbsEntity =  new BbsEntity();
						String tid = info.optString("post_id", "");
						
						JSONArray arr = info.getJSONArray("img_thumb");
						String []temp = new String[arr.length()];
	
						for (int j = 0 ; j < arr.length(); j++) {
							String str = arr.getString(j);
							temp[j] = str;
						}
						
						String title = info.optString("title", "");
						String user_name = info.optString("user_name", "");
						String time = info.optString("time", "");
						String views = info.optString("views", "");
						String replies = info.optString("comment_count", "");
						String message = info.optString("content_brief", "");
						String anonymous = info.optString("anonymous", "");
						String is_praise = info.optString("is_praise", "");
						
						bbsEntity.setTid(tid);
						bbsEntity.setImg_thumb(temp);
						bbsEntity.setTitle(title);
						bbsEntity.setUser_name(user_name);
						bbsEntity.setTime(time);
						bbsEntity.setMessage(message);
						bbsEntity.setAnonymous(anonymous);
						bbsEntity.setIs_praise(is_praise);
						bbsEntity.setViews(views);
						bbsEntity.setReplies(replies);
						
						wenzhangEntities.add(bbsEntity);
						
					}
					//产品
					JSONObject goods = object1.getJSONObject("goods");
					String goodstring = goods.optString("more", "");
					bbsFindEntity.setChanpinString(goodstring);
					JSONArray goodsarray = goods.optJSONArray("list");
					List<OrderEntity> goodsEntities = new ArrayList<OrderEntity>();
					// The goods section is stored through the Chanpin setters as OrderEntity
					// objects.
					for(int i = 0; goodsarray != null && i < goodsarray.length(); i++){
						JSONObject goodsobject = goodsarray.getJSONObject(i);
						OrderEntity entity = new OrderEntity();
						String goods_id = goodsobject.optString("goods_id", "");
						String goods_name = goodsobject.optString("goods_name", "");
						String shop_price = goodsobject.optString("shop_price", "");
						String goods_thumb = goodsobject.optString("goods_thumb", "");
						
						entity.setGoodId(goods_id);
						entity.setGoodName(goods_name);
						// Stripping everything but digits and dots and then prefixing "0" lets an
						// empty price parse: "" becomes "0", which is 0.0, and "￥12.00元" becomes
						// "012.00", which is 12.0.
						entity.setShopPrice(Float.parseFloat("0" + shop_price.replaceAll("[^0-9.]", ""))); // the price may be empty or formatted, as "￥12.00元"
						entity.setGoodThumb(goods_thumb);
						goodsEntities.add(entity);
					}
					// The lists are attached only after all three sections parse, so a returned
					// entity always has all three lists, though any of them may be empty.
					bbsFindEntity.setChanpin(goodsEntities);
					bbsFindEntity.setWenzhang(wenzhangEntities);
					
					bbsFindEntity.setBaike(baikeEntities);
					
					return bbsFindEntity;
					
				}
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	//兑换多少钱
	public static List<BbsBonus> get_bbs_bonus(String json){
		List<BbsBonus> bbsBonus = new ArrayList<BbsBonus>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has("error_code")) {
				String results = jsonObject.optString("error_code", "");
				if (results.equals("0x000")) {
					JSONObject object = jsonObject.getJSONObject("rtn_info");
					JSONArray array = object.getJSONArray("bonus");
					for(int i = 0; i < array.length(); i++){
						JSONObject object1 = array.getJSONObject(i);
						BbsBonus bonus = new BbsBonus();
						String money = object1.optString("money", "");
						String credits = object1.optString("credits", "");
						bonus.setMoney(money);
						bonus.setCredits(credits);
						bbsBonus.add(bonus);
					}
					return bbsBonus;
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	//兑换优惠券
	public static String duihuan_youhui(String json){
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.has("error_code")) {
				String results = jsonObject.optString("error_code", "");
				if (results.equals("0x000")) {
						return "1";
				}else{
					String return_info = jsonObject.optString("info", "");
					return return_info;
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return "0";
	}
	
	/**
	 * Same shape as get_bbs_bonus, but each entry carries money, bonus_sn and use_end_date instead
	 * of credits; it returns null on any failure.
	 */
	public static List<BbsBonus> get_my_bonus(String json){
		try {
			List<BbsBonus> list = new ArrayList<BbsBonus>();
			JSONObject jsonObject = new JSONObject(json);
			if(jsonObject.has("error_code")){
				String result = jsonObject.optString("error_code", "");
				if (result.equals("0x000")) {
					JSONObject object = jsonObject.getJSONObject("rtn_info");
					JSONArray array = object.getJSONArray("bonus");
					for(int i = 0; i < array.length(); i++){
						BbsBonus bbsBonus =  new BbsBonus();
						JSONObject object2 = array.getJSONObject(i);
						String money = object2.optString("money", "");
						String bonus_sn = object2.optString("bonus_sn", "");
						String use_end_date = object2.optString("use_end_date", "");
						
						bbsBonus.setMoney(money);
						bbsBonus.setBonus_sn(bonus_sn);
						bbsBonus.setUse_end_date(use_end_date);
						list.add(bbsBonus);
					}
					return list;
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	
/**
 * Returns the notices on success, and null for a non-success code, a missing error_code or a parse
 * failure.
 */
public static List<BbsNotice> get_bbs_notice_json(String json){
		
		List<BbsNotice> list = new ArrayList<BbsNotice>();
		
		try {
			JSONObject obj = new JSONObject(json);
			if(obj.has("error_code")){
				String result = obj.optString("error_code", "");
				if (result.equals("0x000")) {
					JSONArray array = obj.getJSONArray("rtn_info");
					for (int i = 0; i < array.length(); i++) {
						
						JSONObject object = array.getJSONObject(i);
						
						// optString without a default yields an empty string for a missing title,
						// which matches the explicit "" defaults on the next two fields.
						String title =object.optString("title");
						String type = object.optString("type","");
						String content = object.optString("content","");
						
						BbsNotice bbsNotice = new BbsNotice(title, type, content);
						list.add(bbsNotice);
					}
					return list;
				}else {
					return null;
				}
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return null;
	
	}
}
