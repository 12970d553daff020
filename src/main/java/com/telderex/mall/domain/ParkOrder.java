/*
 * Holds one order's payment, score, shop and timing data as plain mutable fields, set and read
 * through matching accessors that have no logic of their own. Amounts are doubles and score counts
 * are ints. Nothing here keeps them consistent, so whoever fills an instance must make amount,
 * deducAmount, deducScore and useScoreDeduct agree.
 */
package com.telderex.mall.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class ParkOrder implements Serializable{
	
	private String order_id;
	private double amount;//合计支付金额
	private double deducAmount;//现金抵扣金额
	/**
	 * Counted in points, separately from the money value in deducAmount; no conversion rate
	 * between the two appears in this class.
	 */
	private int deducScore;//积分抵扣积分
	private String carNo;//车牌号
	private int bonus;//消耗积分
	/**
	 * The setter stores the caller's list reference and the getter returns that same list, so a
	 * change made through either side shows up in this order.
	 */
	private ArrayList<String> support_pay_type; //支持的支付
	private String shop_name;//商家名称
	private String shop_id;//商家id
	private String entityName;//职场名称
	/**
	 * 收费规则
	 */
	private String charge_rule;
	/**
	 * Kept as a string; this class neither parses nor checks its format.
	 */
	private String in_time;
	/**
	 * 时长
	 */
	private String duration_time;
	/**
	 * 合计支付后获得积分
	 */
	private int score;
	/**
	 * 会员积分
	 */
	private int member_score;
	
	/**
	 * Stored independently of deducAmount and deducScore; setting it to false does not clear those
	 * fields.
	 */
	private boolean useScoreDeduct;//是否使用积分抵扣
	
	public boolean isUseScoreDeduct() {
		return useScoreDeduct;
	}
	public void setUseScoreDeduct(boolean useScoreDeduct) {
		this.useScoreDeduct = useScoreDeduct;
	}
	public void setCharge_rule(String charge_rule) {
		this.charge_rule = charge_rule;
	}
	
	public void setIn_time(String in_time) {
		this.in_time = in_time;
	}
	
	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}
	
	public void setDuration_time(String duration_time) {
		this.duration_time = duration_time;
	}
	
	public void setScore(int score) {
		this.score = score;
	}
	
	public void setDeducAmount(double deducAmount) {
		this.deducAmount = deducAmount;
	}
	
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	
	public void setMember_score(int member_score) {
		this.member_score = member_score;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	
	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}
	public void setDeducScore(int deducScore) {
		this.deducScore = deducScore;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}
	public void setBonus(int bonus) {
		this.bonus = bonus;
	}
	public void setSupport_pay_type(ArrayList<String> support_pay_type) {
		this.support_pay_type = support_pay_type;
	}
	public String getCharge_rule() {
		return charge_rule;
	}
	public String getIn_time() {
		return in_time;
	}
	public String getShop_id() {
		return shop_id;
	}
	public String getDuration_time() {
		return duration_time;
	}
	public int getScore() {
		return score;
	}
	public double getDeducAmount() {
		return deducAmount;
	}
	public String getOrder_id() {
		return order_id;
	}
	
	public int getMember_score() {
		return member_score;
	}
	
	public String getShop_name() {
		return shop_name;
	}
	
	public String getEntityName() {
		return entityName;
	}
	
	public int getDeducScore() {
		return deducScore;
	}
	public double getAmount() {
		return amount;
	}
	public String getCarNo() {
		return carNo;
	}
	public int getBonus() {
		return bonus;
	}
	public ArrayList<String> getSupport_pay_type() {
		return support_pay_type;
	}
	
}
