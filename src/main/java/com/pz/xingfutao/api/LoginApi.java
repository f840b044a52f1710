/*
 * Builds login and address URLs for user.php and reads its answers, telling success from refusal
 * by the result field.
 */
package com.pz.xingfutao.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shop's user.php, the same server that BbsApi.update_address calls: login and the user's
 * address. It answers {"result":"success","info":...}.
 */
public class LoginApi extends BaseApi {
	public static String url = "http://foru.shop.example/api/user.php";

	public static String getUserAddress(int userId) {
		// userId is an int, so appending it unencoded can't break the query.
		return (url + "?action=get_address&user_id=" + userId);
	}

	public static String getLoginUrl(String userName, String password) {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("action", "login"));
		params.add(new BasicNameValuePair("user_name", userName));
		params.add(new BasicNameValuePair("password", password));
		// Each value is form-encoded in UTF-8, so a password containing & or = stays a single
		// parameter.
		return (url + "?" + URLEncodedUtils.format(params, "UTF-8"));
	}

	/**
	 * The answer's info object when result is "success", else null; the reason of a refusal is
	 * then in getResultInfo.
	 */
	public static JSONObject getSuccessInfo(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.optString("result", "").equals("success")) {
				// A success without an info object still gives an empty object, so null always
				// means refusal or broken JSON.
				return obj.optJSONObject("info") == null ? new JSONObject() : obj.getJSONObject("info");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/** The info text of an answer, or "" when there is none or the JSON is broken. */
	public static String getResultInfo(String json) {
		try {
			// Does not look at result, so it returns the info text of any answer, successful or
			// not.
			return new JSONObject(json).optString("info", "");
		} catch (JSONException e) {
			return "";
		}
	}
}
