/*
 * Holds one crowdfunding lottery period as a serializable bean: progress counts, lottery state,
 * the product, purchase quantities, timing values, the winner and the delivery details. Every
 * getter and setter reads or assigns its field directly, with no checks and no derived values.
 * Keeping the counts, statuses and times consistent with each other is up to the callers. The
 * PERIOD_STATUS_ constants name the same 0, 1 and 2 codes that lotteryStatus documents, and the
 * ORDER_STEP_ constants number the order steps 1 to 5.
 */
package com.telderex.mall.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class CrowdfundingPeriod implements Serializable {
	/**
	 * No setter relates buyUserNum to needUserNum or percent, so percent is stored exactly as
	 * given and is never computed from the two counts.
	 */
	private int buyUserNum;
	private int needUserNum;
	private float percent;
	private String periodId;
	/**
	 * A new instance starts at 0, in progress, because that is the int default; the PERIOD_STATUS_
	 * constants below name these same three codes.
	 */
	private int lotteryStatus; // 0进行中1等待开奖2已知道中奖结果
	private GroupBuyProduct product;
	private double cost;
	private int buyQuantity;// 其他人购买的份数

	private String luckyNum;// 幸运时候后再返回
	private int myBuyQuantity;// 自己购买的份数

	/**
	 * The list getters return the very list held in the field, so a caller that adds to or removes
	 * from it changes this period's state.
	 */
	private ArrayList<String> crowdSequenceArray;
	private ArrayList<String> supportPayType;
	private long createTime;// 创建订单时间
	/**
	 * No setter checks closingTime against createTime or countDownStartTime, so any ordering
	 * between these times comes from the callers.
	 */
	private long closingTime;
	private long countDownStartTime;// 倒计时开始时间
	private int awardingTime;// 到达截止时间后多长时间进行开奖

	private int deliveryStatus;// 订单发货状态0未发货1物流已签收
	/**
	 * Holds one of the ORDER_STEP_ codes 1 to 5 declared below, and stays at the int default of 0
	 * until a step is set.
	 */
	private int orderStep;// 订单状态
	private String rechargeMobile;

	public String getRechargeMobile() {
		return rechargeMobile;
	}

	public void setRechargeMobile(String rechargeMobile) {
		this.rechargeMobile = rechargeMobile;
	}

	public GroupBuyProduct getProduct() {
		return product;
	}

	public void setProduct(GroupBuyProduct product) {
		this.product = product;
	}

	public int getBuyUserNum() {
		return buyUserNum;
	}

	public void setBuyUserNum(int buyUserNum) {
		this.buyUserNum = buyUserNum;
	}

	public int getNeedUserNum() {
		return needUserNum;
	}

	public void setNeedUserNum(int needUserNum) {
		this.needUserNum = needUserNum;
	}

	public float getPercent() {
		return percent;
	}

	public void setPercent(float percent) {
		this.percent = percent;
	}

	public String getPeriodId() {
		return periodId;
	}

	public void setPeriodId(String periodId) {
		this.periodId = periodId;
	}

	public int getLotteryStatus() {
		return lotteryStatus;
	}

	public void setLotteryStatus(int lotteryStatus) {
		this.lotteryStatus = lotteryStatus;
	}

	public double getCost() {
		return cost;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}

	public ArrayList<String> getSupportPayType() {
		return supportPayType;
	}

	public void setSupportPayType(ArrayList<String> supportPayType) {
		this.supportPayType = supportPayType;
	}

	public int getBuyQuantity() {
		return buyQuantity;
	}

	public void setBuyQuantity(int buyQuantity) {
		this.buyQuantity = buyQuantity;
	}

	public ArrayList<String> getCrowdSequenceArray() {
		return crowdSequenceArray;
	}

	public void setCrowdSequenceArray(ArrayList<String> crowdSequenceArray) {
		this.crowdSequenceArray = crowdSequenceArray;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setClosingTime(long closingTime) {
		this.closingTime = closingTime;
	}

	public void setLuckyNum(String luckyNum) {
		this.luckyNum = luckyNum;
	}

	public void setMyBuyQuantity(int myBuyQuantity) {
		this.myBuyQuantity = myBuyQuantity;
	}

	public long getClosingTime() {
		return closingTime;
	}

	public String getLuckyNum() {
		return luckyNum;
	}

	public int getMyBuyQuantity() {
		return myBuyQuantity;
	}

	public void setDeliveryStatus(int deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	public void setOrderStep(int orderStep) {
		this.orderStep = orderStep;
	}

	public int getDeliveryStatus() {
		return deliveryStatus;
	}

	public int getOrderStep() {
		return orderStep;
	}

	public Address getOrderAddress() {
		return orderAddress;
	}

	public void setOrderAddress(Address orderAddress) {
		this.orderAddress = orderAddress;
	}

	private Address orderAddress;// 收货地址信息

	public LiuLianUserInfo getUser() {
		return user;
	}

	public void setUser(LiuLianUserInfo user) {
		this.user = user;
	}

	// 中奖用户
	private LiuLianUserInfo user;

	/**
	 * awardingTime is an int while the other time fields are longs, because it holds a span added
	 * after closing rather than an absolute time.
	 */
	public int getAwardingTime() {
		return awardingTime;
	}

	public void setAwardingTime(int awardingTime) {
		this.awardingTime = awardingTime;
	}

	// 计算详情
	private String calculateDetail;

	public String getCalculateDetail() {
		return calculateDetail;
	}

	public void setCalculateDetail(String calculateDetail) {
		this.calculateDetail = calculateDetail;
	}

	public String getExpress() {
		return express;
	}

	public void setExpress(String express) {
		this.express = express;
	}

	public String getExpressInfo() {
		return expressInfo;
	}

	public void setExpressInfo(String expressInfo) {
		this.expressInfo = expressInfo;
	}

	private String express;// 快递公司
	private String expressInfo;// 快递号码

	public long getCountDownStartTime() {
		return countDownStartTime;
	}

	public void setCountDownStartTime(long countDownStartTime) {
		this.countDownStartTime = countDownStartTime;
	}

	/**
	 * Identifier of the following period, kept as a String like periodId; it is null until set.
	 */
	private String nextPeriodId;

	public String getNextPeriodId() {
		return nextPeriodId;
	}

	public void setNextPeriodId(String nextPeriodId) {
		this.nextPeriodId = nextPeriodId;
	}

	private long partakeTime;// 参与时间
	private int flauntOrderStatus;// 0未购买1未发表晒单2已提交订单待审核3已发表或通过

	public long getPartakeTime() {
		return partakeTime;
	}

	public void setPartakeTime(long partakeTime) {
		this.partakeTime = partakeTime;
	}

	public int getFlauntOrderStatus() {
		return flauntOrderStatus;
	}

	public void setFlauntOrderStatus(int flauntOrderStatus) {
		this.flauntOrderStatus = flauntOrderStatus;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getDeliveryMessage() {
		return deliveryMessage;
	}

	public void setDeliveryMessage(String deliveryMessage) {
		this.deliveryMessage = deliveryMessage;
	}

	private String errorMessage;

	/**
	 * These are the values of lotteryStatus, but nothing in this class checks that the field
	 * actually holds one of them.
	 */
	public static final int PERIOD_STATUS_INPROGRESS = 0;// 进行中
	public static final int PERIOD_STATUS_WAITTING = 1;// 等待开奖
	public static final int PERIOD_STATUS_KNOWNED = 2;// 已知道结果

	private String deliveryMessage;

	/**
	 * 已完成抽奖向物流发送的确认信息
	 */
	public static final int ORDER_STEP_GETAWARD = 1;// 抽奖完成
	/**
	 * orderStep is a plain int, so a value outside 1 to 5 is stored unchanged.
	 */
	public static final int ORDER_STEP_CONFIRM_ADDR = 2;// 确认地址OK
	public static final int ORDER_STEP_SEND = 3;// 商家发货
	public static final int ORDER_STEP_CONFIRM = 4;// 确认收货
	public static final int ORDER_STEP_CONFIRMED = 5;// 已确认收货

	@Override
	public String toString() {
		// Builds the text by concatenation, and nested objects and lists print through their own
		// toString. rechargeMobile, flauntOrderStatus, errorMessage and deliveryMessage are not
		// included, so they do not appear in this output.
		return "CrowdfundingPeriod{" + "buyUserNum=" + buyUserNum + ", needUserNum=" + needUserNum + ", percent="
				+ percent + ", periodId='" + periodId + '\'' + ", lotteryStatus=" + lotteryStatus + ", product="
				+ product + ", cost=" + cost + ", supportPayType=" + supportPayType + ", buyQuantity=" + buyQuantity
				+ ", crowdSequenceArray=" + crowdSequenceArray + ", createTime=" + createTime + ", closingTime="
				+ closingTime + ", countDownStartTime=" + countDownStartTime + ", awardingTime=" + awardingTime
				+ ", luckyNum='" + luckyNum + '\'' + ", myBuyQuantity=" + myBuyQuantity + ", deliveryStatus="
				+ deliveryStatus + ", orderStep=" + orderStep + ", orderAddress=" + orderAddress + ", user=" + user
				+ ", calculateDetail='" + calculateDetail + '\'' + ", express='" + express + '\'' + ", expressInfo='"
				+ expressInfo + '\'' + ", nextPeriodId='" + nextPeriodId + '\'' + ", partakeTime=" + partakeTime + '}';
	}

}
