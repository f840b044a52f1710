/*
 * One forum category's id, name, url and posts; the three texts are null until set.
 */
package com.pz.xingfutao.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * A forum category with its posts; the post list starts empty, as BbsApi adds to it.
 */
public class BbsInfoEntity {

	private String category_id;
	private String category_name;
	private String category_url;
	/**
	 * There is no setter, so callers fill the list by adding to what getCategory_content returns,
	 * which is this field itself.
	 */
	private List<BbsEntity> category_content = new ArrayList<>();

	public BbsInfoEntity() {
		super();
	}

	public String getCategory_id() {
		return category_id;
	}
	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}
	public String getCategory_name() {
		return category_name;
	}
	public void setCategory_name(String category_name) {
		this.category_name = category_name;
	}
	public String getCategory_url() {
		return category_url;
	}
	public void setCategory_url(String category_url) {
		this.category_url = category_url;
	}
	public List<BbsEntity> getCategory_content() {
		return category_content;
	}
}
