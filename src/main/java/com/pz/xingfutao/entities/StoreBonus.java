/*
 * Wraps the list of bonus entries; it starts empty, and the constructor and setter keep the passed
 * list itself, not a copy.
 */
package com.pz.xingfutao.entities;

import java.util.ArrayList;
import java.util.List;

public class StoreBonus {
	
	private List<StoreBonusInfo> storeBonus = new ArrayList<>();

	public StoreBonus() {
		super();
	}

	public StoreBonus(List<StoreBonusInfo> storeBonus) {
		super();
		this.storeBonus = storeBonus;
	}

	public List<StoreBonusInfo> getStoreBonus() {
		return storeBonus;
	}

	public void setStoreBonus(List<StoreBonusInfo> storeBonus) {
		this.storeBonus = storeBonus;
	}

	

}
