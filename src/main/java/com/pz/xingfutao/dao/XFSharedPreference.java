/*
 * Wraps one SharedPreferences file named "xingfutao" behind a process-wide singleton, with a typed
 * getter and setter per key. Writes go through apply, which updates the in-memory values at once
 * and saves to disk in the background, so a read right after a write already sees the new value.
 * Getters fall back to defaults for keys never written: 0 for ids, counters and times, "" for
 * strings, true for the first store visit.
 */
package com.pz.xingfutao.dao;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and the logged-in user, kept in SharedPreferences. A user id of 0 means
 * nobody is logged in.
 */
public class XFSharedPreference {

	/**
	 * Shared by all callers and replaced only inside the synchronized getInstance.
	 */
	private static XFSharedPreference instance;
	private final Context context;
	private final SharedPreferences preferences;

	private XFSharedPreference(Context context) {
		this.context = context;
		this.preferences = context.getSharedPreferences("xingfutao", Context.MODE_PRIVATE);
	}

	public static synchronized XFSharedPreference getInstance(Context context) {
		// Keeping only the application context means the singleton never holds on to an Activity
		// passed in; a different application context replaces the instance.
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application) {
			instance = new XFSharedPreference(application);
		}
		return instance;
	}

	/** Stores what a successful login answers; the forum tab reads them back for its cookies. */
	public void putLogin(int userId, String userName, String renderedPwd, String cookieUrl) {
		// One editor for all four keys, so they are applied together and a reader never sees
		// fields from two different logins mixed.
		preferences.edit().putInt("user_id", userId).putString("user_name", userName)
				.putString("rendered_pwd", renderedPwd).putString("cookie_url", cookieUrl).apply();
	}

	public int getUserId() {
		return preferences.getInt("user_id", 0);
	}

	public String getUserName() {
		return preferences.getString("user_name", "");
	}

	public String getRenderedPwd() {
		return preferences.getString("rendered_pwd", "");
	}

	public String getCookieUrl() {
		return preferences.getString("cookie_url", "");
	}

	public boolean isFirstVisitStore() {
		// Defaults to true, so a fresh install counts as a first visit until
		// setFirstVisitStore(false) is called.
		return preferences.getBoolean("first_visit_store", true);
	}

	public void setFirstVisitStore(boolean first) {
		preferences.edit().putBoolean("first_visit_store", first).apply();
	}

	public long getLastCheckTime() {
		return preferences.getLong("last_check_time", 0);
	}

	public void putLastCheckTime(long time) {
		preferences.edit().putLong("last_check_time", time).apply();
	}

	public int getAlertDialog() {
		return preferences.getInt("alert_dialog", 0);
	}

	public void putAlertDialog(int shown) {
		preferences.edit().putInt("alert_dialog", shown).apply();
	}

	public void setNewVersion(boolean hasNew) {
		preferences.edit().putBoolean("new_version", hasNew).apply();
	}

	/** Stores the newer version that the update check found. */
	public void putNewVersion(String name, String desc, String url) {
		preferences.edit().putString("new_version_name", name).putString("new_version_desc", desc)
				.putString("new_version_url", url).apply();
	}

	public String getNewVersionName() {
		return preferences.getString("new_version_name", "");
	}

	public String getNewVersionDesc() {
		return preferences.getString("new_version_desc", "");
	}

	public String getNewVersionUrl() {
		return preferences.getString("new_version_url", "");
	}

	public void putIsDown(boolean down) {
		preferences.edit().putBoolean("is_down", down).apply();
	}

	public void putDownLoadId(long id) {
		preferences.edit().putLong("download_id", id).apply();
	}
}
