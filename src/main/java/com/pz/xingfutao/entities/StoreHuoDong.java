/*
 * Pairs an activity-section title with its entries, the list starting empty and the title as a
 * fresh default object.
 */
package com.pz.xingfutao.entities;

import java.util.ArrayList;
import java.util.List;

public class StoreHuoDong {

	private StoreHuoDongTitle title = new StoreHuoDongTitle();
	private List<StoreHuoDongInfo> storeHuoDongInfos = new ArrayList<>();

	public StoreHuoDong() {
		super();
	}

	public StoreHuoDong(StoreHuoDongTitle title, List<StoreHuoDongInfo> storeHuoDongInfos) {
		super();
		this.title = title;
		this.storeHuoDongInfos = storeHuoDongInfos;
	}

	/**
	 * Sets only the entries; field initializers run first, so the title stays the default
	 * StoreHuoDongTitle instance rather than null.
	 */
	public StoreHuoDong(List<StoreHuoDongInfo> storeHuoDongInfos) {
		super();
		this.storeHuoDongInfos = storeHuoDongInfos;
	}

	public StoreHuoDongTitle getTitle() {
		return title;
	}

	public void setTitle(StoreHuoDongTitle title) {
		this.title = title;
	}

	public List<StoreHuoDongInfo> getStoreHuoDongInfos() {
		return storeHuoDongInfos;
	}

	public void setStoreHuoDongInfos(List<StoreHuoDongInfo> storeHuoDongInfos) {
		this.storeHuoDongInfos = storeHuoDongInfos;
	}

	
}
