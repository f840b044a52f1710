/*
 * A plain holder that ContentApi's goods() fills from one goods object.
 */
package com.pz.xingfutao.entities;

/**
 * A goods entry: id, name, price and thumbnail.
 */
public class OrderEntity {

	private String goodId;
	private String goodName;
	/**
	 * A binary float, so prices are approximate; ContentApi sets it to 0 when the server omits
	 * one.
	 */
	private float shopPrice;
	private String goodThumb;

	public OrderEntity() {
		super();
	}

	public String getGoodId() {
		return goodId;
	}
	public void setGoodId(String goodId) {
		this.goodId = goodId;
	}
	public String getGoodName() {
		return goodName;
	}
	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}
	public float getShopPrice() {
		return shopPrice;
	}
	public void setShopPrice(float shopPrice) {
		this.shopPrice = shopPrice;
	}
	public String getGoodThumb() {
		return goodThumb;
	}
	public void setGoodThumb(String goodThumb) {
		this.goodThumb = goodThumb;
	}
}
