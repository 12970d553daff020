/*
 * Carries the detail data for an entity screen, built from JSON with Gson through createFromJson
 * and read or replaced through plain getters and setters.
 */
package com.telderex.mall.domain;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class EntityDetail {
	/**
	 * Level is a non-static inner class, so each instance is tied to an enclosing EntityDetail; no
	 * field of this class holds one.
	 */
	public class Level implements Serializable {
		public String name;
		public String icon;
	}

	private String activityUrl;
	private NewEntity entity;
	private ArrayList<Recommend> recommends;
	private ArrayList<LiuLianCoupon> exchanges;
	private int ticket;
	private LiuLianWIFI wifi;
	private GrabTreasures grabTreasures;

	/**
	 * Gson fills fields by matching JSON keys to field names. A missing key leaves ticket at 0 and
	 * the other fields null, and malformed JSON makes Gson throw JsonSyntaxException, which is not
	 * caught here.
	 */
	public static EntityDetail createFromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, EntityDetail.class);
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public NewEntity getEntity() {
		return entity;
	}

	public void setEntity(NewEntity entity) {
		this.entity = entity;
	}

	public ArrayList<Recommend> getRecommends() {
		return recommends;
	}

	public void setRecommends(ArrayList<Recommend> recommends) {
		this.recommends = recommends;
	}

	public ArrayList<LiuLianCoupon> getExchanges() {
		return exchanges;
	}

	public void setExchanges(ArrayList<LiuLianCoupon> exchanges) {
		this.exchanges = exchanges;
	}

	public int getTicket() {
		return ticket;
	}

	public void setTicket(int ticket) {
		this.ticket = ticket;
	}

	public LiuLianWIFI getWifi() {
		return wifi;
	}

	public void setWifi(LiuLianWIFI wifi) {
		this.wifi = wifi;
	}

	public GrabTreasures getGrabTreasures() {
		return grabTreasures;
	}

	public void setGrabTreasures(GrabTreasures grabTreasures) {
		this.grabTreasures = grabTreasures;
	}

}
