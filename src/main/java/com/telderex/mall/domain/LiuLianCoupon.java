/*
 * Coupon record filled from replies or from a JSON string through createFromJsonStr. Only
 * selectedCount can be changed; it holds how many of this coupon are picked for a payment. The
 * nested Ticket carries the id of the ticket the user owns. shop and shoplists hold the shops the
 * coupon is tied to. Money values are doubles and the point cost is an int.
 */
package com.telderex.mall.domain;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An exchange coupon ("exchange" in the replies). A coupon the user owns also carries its ticket.
 * selectedCount is kept on the client while coupons are being chosen for a payment.
 */
public class LiuLianCoupon implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Serializable like the outer class, since the ticket is serialized together with its coupon.
	 */
	public static class Ticket implements Serializable {
		private static final long serialVersionUID = 1L;

		private long ticketId;

		public long getTicketId() {
			return ticketId;
		}
	}

	private String exchangeId;
	private String entityId;
	private String name;
	private String imgUrl;
	private String superscript;
	private String shortLanguage;
	private String desc;
	private long validityStart;
	private long validityEnd;
	private int score;// 兑换所需积分
	private double cost;// 购买价
	private double amount;// 原价
	private double deduct;// 抵扣金额
	private double limit;// 满多少可用
	private int count;
	private int soldCount;
	private int buyType;// 0 积分兑换 1 购买
	private int overlap;// 0 不可叠加
	private int applyType;// 0 无门槛
	/**
	 * Client-side count. It is 0 until setSelectedCount is called, unless the JSON happens to
	 * carry it.
	 */
	private int selectedCount;
	/**
	 * Null for a coupon the user does not own, per the class note.
	 */
	private Ticket ticket;
	private BrandShop shop;
	private ArrayList<BrandShop> shoplists;
	private ArrayList<String> supportPayType;

	/**
	 * Gson throws on malformed input; null or empty input gives null.
	 */
	public static LiuLianCoupon createFromJsonStr(String json) {
		// A new Gson per call with default settings, so the JSON keys must match the field names.
		Gson gson = new Gson();
		return gson.fromJson(json, LiuLianCoupon.class);
	}

	public String getExchangeId() {
		return exchangeId;
	}

	public String getEntityId() {
		return entityId;
	}

	public String getName() {
		return name;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getSuperscript() {
		return superscript;
	}

	public String getShortLanguage() {
		return shortLanguage;
	}

	public String getDesc() {
		return desc;
	}

	public long getValidityStart() {
		return validityStart;
	}

	public long getValidityEnd() {
		return validityEnd;
	}

	public int getScore() {
		return score;
	}

	public double getCost() {
		return cost;
	}

	public double getAmount() {
		return amount;
	}

	public double getDeduct() {
		return deduct;
	}

	public double getLimit() {
		return limit;
	}

	public int getCount() {
		return count;
	}

	public int getSoldCount() {
		return soldCount;
	}

	public int getBuyType() {
		return buyType;
	}

	public int getOverlap() {
		return overlap;
	}

	public int getApplyType() {
		return applyType;
	}

	public int getSelectedCount() {
		return selectedCount;
	}

	/**
	 * No range check: a negative value, or one above count, is stored as given.
	 */
	public void setSelectedCount(int selectedCount) {
		this.selectedCount = selectedCount;
	}

	public Ticket getTicket() {
		return ticket;
	}

	public BrandShop getShop() {
		return shop;
	}

	public ArrayList<BrandShop> getShoplists() {
		return shoplists;
	}

	public ArrayList<String> getSupportPayType() {
		return supportPayType;
	}
}
