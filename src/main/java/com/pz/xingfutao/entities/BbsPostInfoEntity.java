/*
 * One post's detail, set in full by the constructor and read-only afterwards, as there are no
 * setters. All twelve values are strings, including ids, views and is_collected.
 */
package com.pz.xingfutao.entities;

public class BbsPostInfoEntity {

	private String title;
	private String time;
	private String user_name;
	private String user_id;
	private String user_avatar;
	private String img_share;
	private String content;
	private String anonymous;
	private String category_id;
	/**
	 * Text, not a number; parse it before any counting or comparison.
	 */
	private String views;
	private String url;
	private String is_collected;

	/**
	 * Twelve string parameters in field order; the compiler can't catch two swapped arguments, so
	 * keep call sites in this exact order.
	 */
	public BbsPostInfoEntity(String title, String time, String user_name, String user_id, String user_avatar, String img_share, String content, String anonymous, String category_id, String views, String url, String is_collected) {
		super();
		this.title = title;
		this.time = time;
		this.user_name = user_name;
		this.user_id = user_id;
		this.user_avatar = user_avatar;
		this.img_share = img_share;
		this.content = content;
		this.anonymous = anonymous;
		this.category_id = category_id;
		this.views = views;
		this.url = url;
		this.is_collected = is_collected;
	}

	public String getTitle() {
		return title;
	}
	public String getTime() {
		return time;
	}
	public String getUser_name() {
		return user_name;
	}
	public String getUser_id() {
		return user_id;
	}
	public String getUser_avatar() {
		return user_avatar;
	}
	public String getImg_share() {
		return img_share;
	}
	public String getContent() {
		return content;
	}
	public String getAnonymous() {
		return anonymous;
	}
	public String getCategory_id() {
		return category_id;
	}
	public String getViews() {
		return views;
	}
	public String getUrl() {
		return url;
	}
	public String getIs_collected() {
		return is_collected;
	}
}
