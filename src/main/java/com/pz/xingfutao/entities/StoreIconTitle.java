/*
 * Like StoreBannerTitle, it holds no state and does not extend StoreSectionTitle.
 */
package com.pz.xingfutao.entities;

/**
 * The StoreIcon section's title; the store page gives that section no header, so it holds nothing.
 */
public class StoreIconTitle {

	public StoreIconTitle() {
		super();
	}
}
