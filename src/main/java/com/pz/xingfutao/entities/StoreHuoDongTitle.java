/*
 * Identical to StoreSectionTitle; ContentApi builds it from titleFields for huodong1 to huodong4
 * sections.
 */
package com.pz.xingfutao.entities;

/** The header of an activity (huodong) section. */
public class StoreHuoDongTitle extends StoreSectionTitle {

	public StoreHuoDongTitle() {
		super();
	}

	public StoreHuoDongTitle(String title, String title_color, String more, String desc1_color, String type,
			String link) {
		super(title, title_color, more, desc1_color, type, link);
	}
}
