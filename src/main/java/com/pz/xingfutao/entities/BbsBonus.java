/*
 * Holds four text fields of a bonus, all null until set through their setters. money and credits
 * are strings, so they must be parsed before any arithmetic.
 */
package com.pz.xingfutao.entities;

public class BbsBonus {

	private String money;
	private String credits;
	private String bonus_sn;
	private String use_end_date;

	public BbsBonus() {
		super();
	}

	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getCredits() {
		return credits;
	}
	public void setCredits(String credits) {
		this.credits = credits;
	}
	public String getBonus_sn() {
		return bonus_sn;
	}
	public void setBonus_sn(String bonus_sn) {
		this.bonus_sn = bonus_sn;
	}
	public String getUse_end_date() {
		return use_end_date;
	}
	public void setUse_end_date(String use_end_date) {
		this.use_end_date = use_end_date;
	}
}
