/*
 * Holds one icon-section title and its list of icon entries, both preset to fresh empty values by
 * default.
 */
package com.pz.xingfutao.entities;

import java.util.ArrayList;
import java.util.List;

public class StoreIcon {
	
	private StoreIconTitle title = new StoreIconTitle();
	private List<StoreIconInfo> storeIconInfos = new ArrayList<>();
	
	public StoreIcon() {
		super();
	}

	/**
	 * Keeps the given title and list as is, so later changes to that list show up here.
	 */
	public StoreIcon(StoreIconTitle title, List<StoreIconInfo> storeIconInfos) {
		super();
		this.title = title;
		this.storeIconInfos = storeIconInfos;
	}

	public StoreIconTitle getTitle() {
		return title;
	}

	public void setTitle(StoreIconTitle title) {
		this.title = title;
	}

	public List<StoreIconInfo> getStoreIconInfos() {
		return storeIconInfos;
	}

	public void setStoreIconInfos(List<StoreIconInfo> storeIconInfos) {
		this.storeIconInfos = storeIconInfos;
	}
	
	

}
