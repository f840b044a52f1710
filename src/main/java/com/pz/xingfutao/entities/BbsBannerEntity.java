/*
 * One forum banner: an image and the URL it leads to, both null until set, with plain getters and
 * setters.
 */
package com.pz.xingfutao.entities;

public class BbsBannerEntity {

	private String banner_image;
	private String banner_url;

	public BbsBannerEntity() {
		super();
	}

	public String getBanner_image() {
		return banner_image;
	}
	public void setBanner_image(String banner_image) {
		this.banner_image = banner_image;
	}
	public String getBanner_url() {
		return banner_url;
	}
	public void setBanner_url(String banner_url) {
		this.banner_url = banner_url;
	}
}
