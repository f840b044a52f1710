/*
 * Answers whether someone is logged in by reading the user id kept in the app's shared
 * preferences, reached through the application instance.
 */
package com.pz.xingfutao.utils;

import com.pz.xingfutao.XFApplication;
import com.pz.xingfutao.dao.XFSharedPreference;

public class LoginUtil {

	/** True when a user is logged in, that is, when the stored user id is not 0. */
	public static boolean checkLogin() {
		return XFSharedPreference.getInstance(XFApplication.getInstance()).getUserId() != 0;
	}
}
