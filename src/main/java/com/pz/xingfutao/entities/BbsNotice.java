/*
 * An unchangeable notice: title, type and content are set once by the constructor and have no
 * setters.
 */
package com.pz.xingfutao.entities;

public class BbsNotice {

	private String title;
	private String type;
	private String content;

	public BbsNotice(String title, String type, String content) {
		super();
		this.title = title;
		this.type = type;
		this.content = content;
	}

	public String getTitle() {
		return title;
	}
	public String getType() {
		return type;
	}
	public String getContent() {
		return content;
	}
}
