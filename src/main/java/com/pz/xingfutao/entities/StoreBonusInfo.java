/*
 * Holds a red packet's two strings, fixed at construction; ContentApi fills them with "" when
 * missing.
 */
package com.pz.xingfutao.entities;

/**
 * A red packet: its picture, and in url the amount that claiming it sends.
 */
public class StoreBonusInfo {

	private String image;
	private String url;

	public StoreBonusInfo(String image, String url) {
		super();
		this.image = image;
		this.url = url;
	}

	public String getImage() {
		return image;
	}
	public String getUrl() {
		return url;
	}
}
