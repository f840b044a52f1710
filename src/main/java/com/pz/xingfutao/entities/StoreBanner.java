/*
 * Pairs a banner title with its list of banner entries; a default-built instance starts with a
 * fresh title object and an empty list.
 */
package com.pz.xingfutao.entities;

import java.util.ArrayList;
import java.util.List;

public class StoreBanner {

	private StoreBannerTitle title = new StoreBannerTitle();
	private List<StoreBannerInfo> storeBannerInfos = new ArrayList<>();
	
	public StoreBanner() {
		super();
	}

	/**
	 * Keeps the passed references as they are; a null argument overrides the default and flows out
	 * of the getter.
	 */
	public StoreBanner(StoreBannerTitle title, List<StoreBannerInfo> storeBannerInfos) {
		super();
		this.title = title;
		this.storeBannerInfos = storeBannerInfos;
	}

	public StoreBannerTitle getTitle() {
		return title;
	}

	public void setTitle(StoreBannerTitle title) {
		this.title = title;
	}

	public List<StoreBannerInfo> getStoreBannerInfos() {
		return storeBannerInfos;
	}

	public void setStoreBannerInfos(List<StoreBannerInfo> storeBannerInfos) {
		this.storeBannerInfos = storeBannerInfos;
	}

	
}
