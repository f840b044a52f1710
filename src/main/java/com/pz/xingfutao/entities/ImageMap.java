/*
 * A plain value holder built up through chained setters.
 */
package com.pz.xingfutao.entities;

/**
 * Where a tapped picture leads: link type 1 opens a goods list, 4 a goods' detail; the title
 * names the new screen. Each setter returns this map, so calls chain.
 */
public class ImageMap {

	/**
	 * Stays 0 until set, which is neither of the two types StoreBannerInfo and StoreSectionTitle
	 * set.
	 */
	private int linkType;
	private String link;
	private String title;
	/**
	 * Only StoreBannerInfo sets this; maps from StoreSectionTitle leave it null.
	 */
	private String imageLink;

	public int getLinkType() {
		return linkType;
	}
	public ImageMap setLinkType(int linkType) {
		this.linkType = linkType;
		return this;
	}
	public String getLink() {
		return link;
	}
	public ImageMap setLink(String link) {
		this.link = link;
		return this;
	}
	public String getTitle() {
		return title;
	}
	public ImageMap setTitle(String title) {
		this.title = title;
		return this;
	}
	public String getImageLink() {
		return imageLink;
	}
	public ImageMap setImageLink(String imageLink) {
		this.imageLink = imageLink;
		return this;
	}
}
