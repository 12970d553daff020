/*
 * Mall or brand record, built from JSON by createFromJson or from list and detail replies. The
 * membership fields level and score have setters so they can be updated in place. The other fields
 * are read-only. levelInfo and setting hold other domain types as parsed.
 */
package com.telderex.mall.domain;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A mall or a brand (type 0 mall, 1 brand), as the entity lists and the entity detail return it.
 * Put into intents as a Serializable extra.
 */
public class NewEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private int type;
	private String name;
	private String pic;
	private String logo;
	private String slogan;
	/**
	 * Kept as the string sent; no colour parsing happens here.
	 */
	private String colour;
	private int status;
	private int level;// 会员等级，<0 未入会
	private int score;
	private int scoreRecharge;// 1 可积分充值
	private EntityDetail.Level levelInfo;
	/**
	 * Null when the reply omits it.
	 */
	private ArrayList<EntitySettingFunc> setting;

	/**
	 * Gson throws on malformed input; null or empty input gives null.
	 */
	public static NewEntity createFromJson(String json) {
		// A new Gson per call with default settings.
		Gson gson = new Gson();
		return gson.fromJson(json, NewEntity.class);
	}

	public String getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	public String getLogo() {
		return logo;
	}

	public String getSlogan() {
		return slogan;
	}

	public String getColour() {
		return colour;
	}

	public int getStatus() {
		return status;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * No check, so a negative level, meaning not joined per the field note, can be set too.
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getScoreRecharge() {
		return scoreRecharge;
	}

	public EntityDetail.Level getLevelInfo() {
		return levelInfo;
	}

	public ArrayList<EntitySettingFunc> getSetting() {
		return setting;
	}
}
