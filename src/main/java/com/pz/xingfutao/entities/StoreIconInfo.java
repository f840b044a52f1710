/*
 * Stores one icon entry's name, colours, link, description, image and type. Unlike the category,
 * product and activity entries it offers only the list-style ImageMap, with no link type 4
 * variant.
 */
package com.pz.xingfutao.entities;

public class StoreIconInfo {
	private String name;
	private String name_color;
	private String link;
	private String desc1;
	private String image;
	private String desc1_color;
	private String type; 
	
	/**
	 * Each call makes a new ImageMap of link type 1 from link, name and image; name_color, desc1,
	 * desc1_color and type are left out.
	 */
	public ImageMap getListMap(){
		return new ImageMap().setLinkType(1).setLink(this.link).setTitle(this.name).setImageLink(this.image);
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName_color() {
		return name_color;
	}
	public void setName_color(String name_color) {
		this.name_color = name_color;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getDesc1() {
		return desc1;
	}
	public void setDesc1(String desc1) {
		this.desc1 = desc1;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getDesc1_color() {
		return desc1_color;
	}
	public void setDesc1_color(String desc1_color) {
		this.desc1_color = desc1_color;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Assigns fields straight from the arguments; desc1_color comes before type, matching the
	 * field order.
	 */
	public StoreIconInfo(String name, String name_color, String link, String desc1, String image, String desc1_color,
			String type) {
		super();
		this.name = name;
		this.name_color = name_color;
		this.link = link;
		this.desc1 = desc1;
		this.image = image;
		this.desc1_color = desc1_color;
		this.type = type;
	}
	public StoreIconInfo() {
		super();
	}

	
}
