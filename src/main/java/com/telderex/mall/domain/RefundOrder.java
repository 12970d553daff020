/*
 * Holds one refund record as plain mutable fields: its ids, status, date, trade type, refunded
 * amount, score changes and the refunded items. The class performs no checks, so whoever fills it
 * decides which values belong together. Writing an instance out with Java serialization also
 * requires that each GoodCategory in refundItems is serializable.
 */
package com.telderex.mall.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class RefundOrder implements Serializable{
	
	private String alirefund_url;
	/**
	 * Kept alongside the int status with no link between them, so updating one does not update the
	 * other.
	 */
	private String statusString;
	private String refund_order_id;
	/**
	 * Held as a long, unlike the string ids beside it.
	 */
	private long entity_id;
	private String order_id;
	private int status;
	private String refund_date;
	private String trade_type;
	private double refundAmount;
	/**
	 * plus_score, reduce_score and member_score are stored independently; no arithmetic here
	 * derives one from the others.
	 */
	private int plus_score;
	private int reduce_score;
	private int member_score;
	/**
	 * The setter stores the caller's list and the getter returns that same list, so edits made
	 * through either are shared.
	 */
	private ArrayList<GoodCategory> refundItems;
	
	public String getAlirefund_url() {
		return alirefund_url;
	}
	public void setAlirefund_url(String alirefund_url) {
		this.alirefund_url = alirefund_url;
	}
	public String getStatusString() {
		return statusString;
	}
	public void setStatusString(String statusString) {
		this.statusString = statusString;
	}
	public String getRefund_order_id() {
		return refund_order_id;
	}
	public void setRefund_order_id(String refund_order_id) {
		this.refund_order_id = refund_order_id;
	}
	
	public long getEntity_id() {
		return entity_id;
	}
	public void setEntity_id(long entity_id) {
		this.entity_id = entity_id;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getRefund_date() {
		return refund_date;
	}
	public void setRefund_date(String refund_date) {
		this.refund_date = refund_date;
	}
	public String getTrade_type() {
		return trade_type;
	}
	public void setTrade_type(String trade_type) {
		this.trade_type = trade_type;
	}
	public double getRefundAmount() {
		return refundAmount;
	}
	public void setRefundAmount(double refundAmount) {
		this.refundAmount = refundAmount;
	}
	public int getPlus_score() {
		return plus_score;
	}
	public void setPlus_score(int plus_score) {
		this.plus_score = plus_score;
	}
	public int getReduce_score() {
		return reduce_score;
	}
	public void setReduce_score(int reduce_score) {
		this.reduce_score = reduce_score;
	}
	public int getMember_score() {
		return member_score;
	}
	public void setMember_score(int member_score) {
		this.member_score = member_score;
	}
	
	public ArrayList<GoodCategory> getRefundItems() {
		return refundItems;
	}
	public void setRefundItems(ArrayList<GoodCategory> refundItems) {
		this.refundItems = refundItems;
	}
	
	
	
}
