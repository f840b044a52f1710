/*
 * Identical to StoreSectionTitle; ContentApi builds it from titleFields for product1 to product5
 * sections.
 */
package com.pz.xingfutao.entities;

/** The header of a product section. */
public class StoreProductTitle extends StoreSectionTitle {

	public StoreProductTitle() {
		super();
	}

	public StoreProductTitle(String title, String title_color, String more, String desc1_color, String type,
			String link) {
		super(title, title_color, more, desc1_color, type, link);
	}
}
