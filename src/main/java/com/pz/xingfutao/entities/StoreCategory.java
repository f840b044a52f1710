/*
 * Groups one category title with its category entries; the default constructor leaves a new title
 * object and an empty list in place.
 */
package com.pz.xingfutao.entities;

import java.util.ArrayList;
import java.util.List;

public class StoreCategory {
	
	private StoreCategoryTitle title = new StoreCategoryTitle();
	private List<StoreCategoryInfo> storeCategoryInfos = new ArrayList<>();
	
	public StoreCategory() {
		super();
	}

	public StoreCategory(StoreCategoryTitle title, List<StoreCategoryInfo> storeCategoryInfos) {
		super();
		this.title = title;
		this.storeCategoryInfos = storeCategoryInfos;
	}

	public StoreCategoryTitle getTitle() {
		return title;
	}

	public void setTitle(StoreCategoryTitle title) {
		this.title = title;
	}

	/**
	 * Returns the stored list itself, so adding entries through it fills this section directly.
	 */
	public List<StoreCategoryInfo> getStoreCategoryInfos() {
		return storeCategoryInfos;
	}

	public void setStoreCategoryInfos(List<StoreCategoryInfo> storeCategoryInfos) {
		this.storeCategoryInfos = storeCategoryInfos;
	}

	
}
