/*
 * Holds one whole store page as a single object: single banner, icon and bonus blocks, plus
 * string-keyed maps of activity, product and category sections and one plain string map. It only
 * stores and hands back references; nothing here fills or checks the parts.
 */
package com.pz.xingfutao.entities;

import java.util.HashMap;
import java.util.Map;

public class StoreAll {

	private StoreBanner storeBanner;
	private StoreIcon storeIcon;
	private StoreBonus storeBonus;
	/**
	 * Unlike the three single blocks above, which stay null until set, each map starts as an empty
	 * HashMap, so a default-built object can be read and filled without a null check.
	 */
	private Map<String, StoreHuoDong> storeHuoDong = new HashMap<>();
	private Map<String, StoreProduct> storeProduct = new HashMap<>();
	private Map<String, StoreCategory> storeCategory = new HashMap<>();
	private Map<String, String> map = new HashMap<>();
	
	public StoreAll() {
		super();
	}
	
	/**
	 * Stores each argument as given without copying, so a null map here replaces the empty default
	 * and its getter then returns null.
	 */
	public StoreAll(StoreBanner storeBanner, StoreIcon storeIcon, StoreBonus storeBonus,
			Map<String, StoreHuoDong> storeHuoDong, Map<String, StoreProduct> storeProduct,
			Map<String, StoreCategory> storeCategory, Map<String, String> map) {
		super();
		this.storeBanner = storeBanner;
		this.storeIcon = storeIcon;
		this.storeBonus = storeBonus;
		this.storeHuoDong = storeHuoDong;
		this.storeProduct = storeProduct;
		this.storeCategory = storeCategory;
		this.map = map;
	}

	public StoreBanner getStoreBanner() {
		return storeBanner;
	}
	public void setStoreBanner(StoreBanner storeBanner) {
		this.storeBanner = storeBanner;
	}
	public StoreIcon getStoreIcon() {
		return storeIcon;
	}
	public void setStoreIcon(StoreIcon storeIcon) {
		this.storeIcon = storeIcon;
	}
	public StoreBonus getStoreBonus() {
		return storeBonus;
	}
	public void setStoreBonus(StoreBonus storeBonus) {
		this.storeBonus = storeBonus;
	}
	/**
	 * Getters return the live map, so puts by a caller change this object's contents.
	 */
	public Map<String, StoreHuoDong> getStoreHuoDong() {
		return storeHuoDong;
	}
	public void setStoreHuoDong(Map<String, StoreHuoDong> storeHuoDong) {
		this.storeHuoDong = storeHuoDong;
	}
	public Map<String, StoreProduct> getStoreProduct() {
		return storeProduct;
	}
	public void setStoreProduct(Map<String, StoreProduct> storeProduct) {
		this.storeProduct = storeProduct;
	}
	public Map<String, StoreCategory> getStoreCategory() {
		return storeCategory;
	}
	public void setStoreCategory(Map<String, StoreCategory> storeCategory) {
		this.storeCategory = storeCategory;
	}
	public Map<String, String> getMap() {
		return map;
	}
	public void setMap(Map<String, String> map) {
		this.map = map;
	}
	
	
	
}
