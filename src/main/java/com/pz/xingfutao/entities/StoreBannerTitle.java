/*
 * Unlike the section headers, it does not extend StoreSectionTitle.
 */
package com.pz.xingfutao.entities;

/**
 * The StoreBanner section's title; the store page gives that section no header, so it holds nothing.
 */
public class StoreBannerTitle {

	public StoreBannerTitle() {
		super();
	}
}
