/*
 * Groups one search's three result lists with their texts. All six fields start null, unlike
 * BbsInfoEntity's list, so callers must check or set each before use.
 */
package com.pz.xingfutao.entities;

import java.util.List;

/**
 * A search result: baike posts, articles and goods, each with the server's "more" text.
 */
public class BbsFindEntity {

	private String baikeString;
	private String wenzhangString;
	private String chanpinString;
	private List<BbsEntity> baike;
	private List<BbsEntity> wenzhang;
	/**
	 * Goods results use OrderEntity, the type ContentApi builds for goods lists, while the two
	 * post lists use BbsEntity.
	 */
	private List<OrderEntity> chanpin;

	public BbsFindEntity() {
		super();
	}

	public String getBaikeString() {
		return baikeString;
	}
	public void setBaikeString(String baikeString) {
		this.baikeString = baikeString;
	}
	public String getWenzhangString() {
		return wenzhangString;
	}
	public void setWenzhangString(String wenzhangString) {
		this.wenzhangString = wenzhangString;
	}
	public String getChanpinString() {
		return chanpinString;
	}
	public void setChanpinString(String chanpinString) {
		this.chanpinString = chanpinString;
	}
	/**
	 * The getters return the stored list itself, so adding to it changes this entity.
	 */
	public List<BbsEntity> getBaike() {
		return baike;
	}
	public void setBaike(List<BbsEntity> baike) {
		this.baike = baike;
	}
	public List<BbsEntity> getWenzhang() {
		return wenzhang;
	}
	public void setWenzhang(List<BbsEntity> wenzhang) {
		this.wenzhang = wenzhang;
	}
	public List<OrderEntity> getChanpin() {
		return chanpin;
	}
	public void setChanpin(List<OrderEntity> chanpin) {
		this.chanpin = chanpin;
	}
}
