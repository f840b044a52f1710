/*
 * Holds six header strings fixed at construction, shared by the huodong, product and category
 * headers, and turns them into an ImageMap for either link type.
 */
package com.pz.xingfutao.entities;

/**
 * A section's header. A section that has none keeps the default one, whose title is null; one with
 * a header always has a more text, empty when the header shows no "more" link.
 */
public class StoreSectionTitle {

	private String title;
	private String title_color;
	private String more;
	private String desc1_color;
	/**
	 * Stored but not copied into either ImageMap, whose link type is fixed by the method chosen.
	 */
	private String type;
	private String link;

	public StoreSectionTitle() {
		super();
	}

	/**
	 * The order title, title_color, more, desc1_color, type, link is the one ContentApi's
	 * titleFields produces; keep the two in step.
	 */
	public StoreSectionTitle(String title, String title_color, String more, String desc1_color, String type,
			String link) {
		super();
		this.title = title;
		this.title_color = title_color;
		this.more = more;
		this.desc1_color = desc1_color;
		this.type = type;
		this.link = link;
	}

	/**
	 * Builds a new ImageMap on every call with link type 4, from the link and title.
	 */
	public ImageMap getItemMap(){
		return new ImageMap().setLinkType(4).setLink(this.link).setTitle(this.title);
	}

	/**
	 * Same mapping as getItemMap, except that the link type is 1.
	 */
	public ImageMap getListMap(){
		return new ImageMap().setLinkType(1).setLink(this.link).setTitle(this.title);
	}

	public String getTitle() {
		return title;
	}
	public String getTitle_color() {
		return title_color;
	}
	public String getMore() {
		return more;
	}
	public String getDesc1_color() {
		return desc1_color;
	}
	public String getType() {
		return type;
	}
	public String getLink() {
		return link;
	}
}
