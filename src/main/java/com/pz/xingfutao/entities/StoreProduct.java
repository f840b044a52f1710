/*
 * Groups a product-section title with its product entries; by default the title is a new object
 * and the list empty.
 */
package com.pz.xingfutao.entities;

import java.util.ArrayList;
import java.util.List;

public class StoreProduct {
	
	private StoreProductTitle title = new StoreProductTitle();
	private List<StoreProductInfo> storeProductInfos = new ArrayList<>();
	
	public StoreProduct() {
		super();
	}

	/**
	 * Keeps the passed title and list references, so a null here is what the getters later return.
	 */
	public StoreProduct(StoreProductTitle title, List<StoreProductInfo> storeProductInfos) {
		super();
		this.title = title;
		this.storeProductInfos = storeProductInfos;
	}

	public StoreProductTitle getTitle() {
		return title;
	}

	public void setTitle(StoreProductTitle title) {
		this.title = title;
	}

	public List<StoreProductInfo> getStoreProductInfos() {
		return storeProductInfos;
	}

	public void setStoreProductInfos(List<StoreProductInfo> storeProductInfos) {
		this.storeProductInfos = storeProductInfos;
	}

	
}
