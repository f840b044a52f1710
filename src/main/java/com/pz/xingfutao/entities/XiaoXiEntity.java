/*
 * Holds one entry of seven strings, set once by the constructor with no setters; dateline is a
 * string too, so any date handling must parse it.
 */
package com.pz.xingfutao.entities;

public class XiaoXiEntity {

	private String prompt_id;
	private String type;
	private String news;
	private String image;
	private String prompt_info;
	private String extraid;
	private String dateline;

	/**
	 * Seven string parameters in field order, from prompt_id to dateline; swapping two still
	 * compiles.
	 */
	public XiaoXiEntity(String prompt_id, String type, String news, String image, String prompt_info, String extraid, String dateline) {
		super();
		this.prompt_id = prompt_id;
		this.type = type;
		this.news = news;
		this.image = image;
		this.prompt_info = prompt_info;
		this.extraid = extraid;
		this.dateline = dateline;
	}

	public String getPrompt_id() {
		return prompt_id;
	}
	public String getType() {
		return type;
	}
	public String getNews() {
		return news;
	}
	public String getImage() {
		return image;
	}
	public String getPrompt_info() {
		return prompt_info;
	}
	public String getExtraid() {
		return extraid;
	}
	public String getDateline() {
		return dateline;
	}
}
