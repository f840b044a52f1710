/*
 * Holds one post's fields, filled either at once through the eleven-argument constructor or one by
 * one through setters after the empty one. Every value is a string, including counts such as views
 * and replies.
 */
package com.pz.xingfutao.entities;

/**
 * A forum post as the post lists show it; img_thumb holds up to three thumbnail URLs.
 */
public class BbsEntity {

	private String tid;
	private String url;
	private String[] img_thumb;
	private String title;
	private String user_name;
	private String time;
	private String message;
	/**
	 * Counts are kept as text; parse them before comparing, since in string order "9" comes after
	 * "10".
	 */
	private String views;
	private String replies;
	private String anonymous;
	private String is_praise;

	public BbsEntity() {
		super();
	}

	/**
	 * The eleven arguments follow the field order; since nearly all are strings, swapping two
	 * compiles without complaint, so match the order exactly.
	 */
	public BbsEntity(String tid, String url, String[] img_thumb, String title, String user_name, String time, String message, String views, String replies, String anonymous, String is_praise) {
		super();
		this.tid = tid;
		this.url = url;
		this.img_thumb = img_thumb;
		this.title = title;
		this.user_name = user_name;
		this.time = time;
		this.message = message;
		this.views = views;
		this.replies = replies;
		this.anonymous = anonymous;
		this.is_praise = is_praise;
	}

	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * Returns the array itself, not a copy, so writing into it changes this entity.
	 */
	public String[] getImg_thumb() {
		return img_thumb;
	}
	public void setImg_thumb(String[] img_thumb) {
		this.img_thumb = img_thumb;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getViews() {
		return views;
	}
	public void setViews(String views) {
		this.views = views;
	}
	public String getReplies() {
		return replies;
	}
	public void setReplies(String replies) {
		this.replies = replies;
	}
	public String getAnonymous() {
		return anonymous;
	}
	public void setAnonymous(String anonymous) {
		this.anonymous = anonymous;
	}
	public String getIs_praise() {
		return is_praise;
	}
	public void setIs_praise(String is_praise) {
		this.is_praise = is_praise;
	}
}
