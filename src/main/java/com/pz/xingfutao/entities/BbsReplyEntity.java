/*
 * One reply to a post, fixed at construction with no setters; every field, including user_id and
 * is_foum_admin, is a string.
 */
package com.pz.xingfutao.entities;

public class BbsReplyEntity {

	private String comment_id;
	private String user_id;
	private String user_name;
	private String comment_time;
	private String user_avatar;
	private String is_foum_admin;
	private String content;
	private String anonymous;

	/**
	 * Eight string parameters in field order, from comment_id to anonymous; a swap of two compiles
	 * silently, so follow this order.
	 */
	public BbsReplyEntity(String comment_id, String user_id, String user_name, String comment_time, String user_avatar, String is_foum_admin, String content, String anonymous) {
		super();
		this.comment_id = comment_id;
		this.user_id = user_id;
		this.user_name = user_name;
		this.comment_time = comment_time;
		this.user_avatar = user_avatar;
		this.is_foum_admin = is_foum_admin;
		this.content = content;
		this.anonymous = anonymous;
	}

	public String getComment_id() {
		return comment_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public String getUser_name() {
		return user_name;
	}
	public String getComment_time() {
		return comment_time;
	}
	public String getUser_avatar() {
		return user_avatar;
	}
	public String getIs_foum_admin() {
		return is_foum_admin;
	}
	public String getContent() {
		return content;
	}
	public String getAnonymous() {
		return anonymous;
	}
}
