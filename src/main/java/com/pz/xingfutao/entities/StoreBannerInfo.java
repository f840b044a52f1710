/*
 * One banner entry from the store page, fixed at construction, which can turn itself into an
 * ImageMap for either link type.
 */
package com.pz.xingfutao.entities;

public class StoreBannerInfo {

	private String name;
	private String link;
	private String image;
	/**
	 * Stored and readable, but never copied into the ImageMaps below.
	 */
	private String type;

	/**
	 * ContentApi passes name, link, image and type in this order, each "" when missing.
	 */
	public StoreBannerInfo(String name, String link, String image, String type) {
		super();
		this.name = name;
		this.link = link;
		this.image = image;
		this.type = type;
	}

	/**
	 * Builds a new ImageMap on every call with link type 4, from the link, name and image.
	 */
	public ImageMap getItemMap(){
		return new ImageMap().setLinkType(4).setLink(this.link).setTitle(this.name).setImageLink(this.image);
	}

	/**
	 * Same mapping as getItemMap, except that the link type is 1.
	 */
	public ImageMap getListMap(){
		return new ImageMap().setLinkType(1).setLink(this.link).setTitle(this.name).setImageLink(this.image);
	}

	public String getName() {
		return name;
	}
	public String getLink() {
		return link;
	}
	public String getImage() {
		return image;
	}
	public String getType() {
		return type;
	}
}
