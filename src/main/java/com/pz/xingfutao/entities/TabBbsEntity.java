/*
 * Holds the forum home page's two lists; with no setters, callers add to the lists the getters
 * return, which are the fields themselves.
 */
package com.pz.xingfutao.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum home page: banners and categories, both lists starting empty.
 */
public class TabBbsEntity {

	private List<BbsBannerEntity> banner = new ArrayList<>();
	private List<BbsInfoEntity> info = new ArrayList<>();

	public TabBbsEntity() {
		super();
	}

	public List<BbsBannerEntity> getBanner() {
		return banner;
	}
	public List<BbsInfoEntity> getInfo() {
		return info;
	}
}
