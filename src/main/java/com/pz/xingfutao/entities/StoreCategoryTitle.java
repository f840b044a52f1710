/*
 * Adds nothing to StoreSectionTitle; the subclass only tells category headers apart from the
 * others.
 */
package com.pz.xingfutao.entities;

/** The header of a category section. */
public class StoreCategoryTitle extends StoreSectionTitle {

	public StoreCategoryTitle() {
		super();
	}

	public StoreCategoryTitle(String title, String title_color, String more, String desc1_color, String type,
			String link) {
		super(title, title_color, more, desc1_color, type, link);
	}
}
