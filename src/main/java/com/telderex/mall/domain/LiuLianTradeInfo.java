/*
 * Carries one trade record and is filled by Gson, which matches JSON keys to field names as they
 * stand, such as order_id or trade_type_code. Integer constants name the trade type, refund type
 * and trade status codes, and TradeTypesMap turns a type code into a display label. isPaySuccess
 * judges payment from the status field alone, against the status constants. Everything else is
 * plain accessors over the parsed values, which stay at 0, false or null when their key is absent.
 */
package com.telderex.mall.domain;

import android.util.SparseArray;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 订单
 */
public class LiuLianTradeInfo implements Serializable
{

	/**
	 *  交易类型【交易类型标识，0:积分直接支付 1:在线支付 2:微信 3:支付宝, 5:支付宝当面付】
	 */
	public static final int ORDER_TYPE_BONUS = 0;
	public static final int ORDER_TYPE_ONLINE = 1;
	public static final int ORDER_TYPE_WEIXIN = 2;
	public static final int ORDER_TYPE_ALI = 3;
	/**
	 * Code 4 is not in the list above. TradeTypesMap gives it the label meaning not selected.
	 */
	public static final int ORDER_TYPE_UNSELECT = 4;
	/**
	 * Code 5 is the face-to-face Alipay type, the same payment kind the qr_code field's note
	 * refers to.
	 */
	public static final int ORDER_TYPE_ALIFACEPAY = 5;
	
	/**
	 * 退款类型: 默认是整笔订单退款。 1: 单品退款
	 * */
	public static final int REFUND_TYPE_DEFAULT = 0;
	public static final int REFUND_TYPE_ITEM = 1;
	
	/**
	 * 交易状态, 0:交易中, 1:交易成功, 2:交易失败, 3:退款成功, 4: 退款失败
	 */
	public static final int TRADE_STATUS_WAITTING = 0;
	public static final int TRADE_STATUS_SUCCESS = 1;
	public static final int TRADE_STATUS_FAILED = 2;
	public static final int TRADE_STATUS_REFUND_SUCCESS = 3;
	public static final int TRADE_STATUS_REFUND_FAILED = 4;
	/**
	 * Codes 5 to 7 are not in the list above. isPaySuccess treats 5 and 6 as paid and 7 as not
	 * paid.
	 */
	public static final int TRADE_STATUS_REWARDED = 5;
	public static final int TRADE_STATUS_PART_REFUND = 6;
	public static final int TRADE_STATUS_CANCEL = 7;
	
	/**
	 * Keys 0 to 5 are exactly the ORDER_TYPE_* values, so each type constant looks up its label
	 * directly. SparseArray.get returns null for any other key, for example 6.
	 */
	public static final SparseArray<String> TradeTypesMap = new SparseArray<String>()
	{
		{
			put(0, "积分支付");
			put(1, "在线支付");
			put(2, "微信支付");
			put(3, "支付宝");
			put(4, "未选择");
			put(5, "支付宝当面付");
		}
	};
	
	/**
	 * Status 1, 3, 5 or 6 gives true. A fully refunded trade (3) and a partly refunded one (6)
	 * still count as paid. Status 0, 2, 4, 7 or any unknown code gives false, so a trade whose
	 * refund failed (4) reads as unpaid.
	 */
	public boolean isPaySuccess(){
		return this.status == TRADE_STATUS_PART_REFUND
				|| this.status == TRADE_STATUS_REFUND_SUCCESS
				|| this.status == TRADE_STATUS_REWARDED
				|| this.status == TRADE_STATUS_SUCCESS;
	}
	
	/**
	 * Relies on Gson alone, with no hand-written fallback. Malformed JSON makes Gson throw
	 * JsonSyntaxException out of this method, and keys missing from obj leave their fields at Java
	 * defaults.
	 */
	public static LiuLianTradeInfo createFromJsonObj(JSONObject obj)
	{
		LiuLianTradeInfo ret = null;
		Gson g = new Gson();
		ret = g.fromJson(obj.toString(), LiuLianTradeInfo.class);
		return ret;
	}

	private String resultTips;//与服务端沟通状态码后给出的规则提示
	private SupplementScore supplementScore;//会员补积分对象
	private Share share;//分享内容
	private String currentPrice;
	private long place_date;
	
	private LiuLianUserInfo user;
	
	private int delivery_status;//配送状态：
	//0：未配送,
	//1：等待配送
	//2：配送中
	//3：配送完成，
	//4：配送异常，
	//5：配送取消，
	//6：配送员已取货，
	//7：配送员已到店
	
	private int pick;//1 已经自提

	private Address orderAddress;
	private String product;
	private double amount;
	/**
	 * Holds one of the TRADE_STATUS_* codes. isPaySuccess reads only this field, not refund_status
	 * or statusString.
	 */
	private int status;
	private String desk_id;
	private String shop_id;
	
	private String shop_name;
	private String shop_image;
	private String shop_desc;
	private String shop_phone;
	private String logo;//商圈头像
	private String pic;
	private int need_score;
	
	private int bonus;//交易数据返回的积分字段
	private String deductScoreTicket;//购买积分券
	

	private int cashierType;//收银台类型标识，0:默认收银台 1:新回调收银台

	public int getCashierType() {
		return cashierType;
	}

	public void setCashierType(int cashierType) {
		this.cashierType = cashierType;
	}

	public Share getShare() {
		return share;
	}

	public void setShare(Share share) {
		this.share = share;
	}

	public SupplementScore getSupplementScore() {
		return supplementScore;
	}

	public void setSupplementScore(SupplementScore supplementScore) {
		this.supplementScore = supplementScore;
	}

	public String getResultTips() {
		return resultTips;
	}

	public void setResultTips(String resultTips) {
		this.resultTips = resultTips;
	}

	public int getMember_score() {
		return member_score;
	}

	public void setMember_score(int member_score) {
		this.member_score = member_score;
	}

	/**
	 * Declared after its accessors. Field order has no effect on Gson, which maps by name.
	 */
	private int member_score;
	
	public String getCurrentPrice() {
		return currentPrice;
	}

	public void setCurrentPrice(String currentPrice) {
		this.currentPrice = currentPrice;
	}
	
	public String getDeductScoreTicket() {
		return deductScoreTicket;
	}

	public void setDeductScoreTicket(String deductScoreTicket) {
		this.deductScoreTicket = deductScoreTicket;
	}

	public String getMarketingAmount() {
		return marketingAmount;
	}

	public void setMarketingAmount(String marketingAmount) {
		this.marketingAmount = marketingAmount;
	}

	private double rate;//兑换比例，多少元可兑换1个米粉赠送券，此为元，实额。 免费时，直接付款0元。
	/**
	 * 当面付二维码
	 * */
	private String qr_code;
	private String order_id;
	private String remark;
	private int payScene;//支付场景，1：POS支付 2：普通支付 3：代客支付
	
	/**
	 * Unlike deductAmount and actualAmount, which their comments give in yuan as doubles, these
	 * are strings in fen. A value of 1250 stands for 12.50 yuan and must be parsed before any
	 * arithmetic.
	 */
	private String totalAmount;//	总价 单位(分)
	private String finalAmount;//	最终价格 单位(分)
	
	/**
	 * A refund state kept in its own integer, apart from status. isPaySuccess never consults it.
	 */
	private int refund_status;
	private String refund_order_id;
	private String transaction_id;
	private String items_detail_url;
	private GroupBuyProduct orderProduct;
	private ArrayList<GroupBuyProduct> productlist;

	private String marketingAmount;
	private String pay_result_url;
	private String carNo;
	/**
	 * Text form of the status. Nothing in this class derives it from the numeric status or keeps
	 * the two in step.
	 */
	private String statusString;
	private String desk_name;
	private String entityId;//	String	业务实体id(正常交易或者退款交易时生效,代表订单id)
	
	private double preRefundAmount;
	
	private int voucher_score;
	
	private double refundAmount;
	/**
	 * Shares its codes with the ORDER_TYPE_* constants, which also define 4 and 5.
	 * TradeTypesMap.get(trade_type_code) turns it into a label, for example 3 gives 支付宝.
	 */
	private int trade_type_code;// 交易类型标识，0:积分直接支付,1:在线支付,2:微信,3:支付宝
	/**
	 * A text form of the trade type, set independently of trade_type_code.
	 */
	private String trade_type;//交易类型
	private String cashier_desk_name;//收银台名称
	private double deductAmount;//积分抵扣金额，单位为元，无抵扣时，返回0.00
	private double actualAmount;//实际支付金额，单位为元。
	
	private String  reward_url;
	
	private boolean can_reward;
	private String duration_time;//fee_status 计费状态为"计费中"时，此遍历表示已到店时间。  
	/**
	 * Three separate coupon lists, each left null when its key is missing from the JSON.
	 */
	private ArrayList<LiuLianCoupon> exchanges;
	private ArrayList<LiuLianCoupon> score_exchanges;
	private ArrayList<LiuLianCoupon> used_exchanges;
	/**
	 * Payment types held as strings, not as the integer ORDER_TYPE_* codes.
	 */
	private ArrayList<String> support_pay_type;
	private ArrayList<GoodCategory> itemlist;
	private int deductScore;
	/**
	 * List form of score tickets, held separately from the single deductScoreTicket string.
	 */
	private ArrayList<GroupBuyProduct> deductScoreTicketList;

	//普通众筹支持信息
	private CrowdfundingPeriod period;

	public CrowdfundingPeriod getPeriod() {
		return period;
	}

	public void setPeriod(CrowdfundingPeriod period) {
		this.period = period;
	}

	public Address getOrderAddress() {
		return orderAddress;
	}

	public void setOrderAddress(Address orderAddress) {
		this.orderAddress = orderAddress;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getPlace_date() {
		return place_date;
	}

	public void setPlace_date(long place_date) {
		this.place_date = place_date;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public LiuLianUserInfo getUser() {
		return user;
	}

	public void setUser(LiuLianUserInfo user) {
		this.user = user;
	}

	public String getTrade_type() {
		return trade_type;
	}

	public void setTrade_type(String trade_type) {
		this.trade_type = trade_type;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public int getBonus() {
		return bonus;
	}

	public String getShop_desc() {
		return shop_desc;
	}

	public void setShop_desc(String shop_desc) {
		this.shop_desc = shop_desc;
	}

	public String getShop_image() {
		return shop_image;
	}

	public void setShop_image(String shop_image) {
		this.shop_image = shop_image;
	}

	public String getShop_phone() {
		return shop_phone;
	}

	public void setShop_phone(String shop_phone) {
		this.shop_phone = shop_phone;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getReward_url() {
		return reward_url;
	}

	public void setReward_url(String reward_url) {
		this.reward_url = reward_url;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public boolean isCan_reward() {
		return can_reward;
	}

	public void setCan_reward(boolean can_reward) {
		this.can_reward = can_reward;
	}

	/**
	 * Returns the stored list itself, not a copy, so edits by the caller change this object.
	 */
	public ArrayList<String> getSupport_pay_type() {
		return support_pay_type;
	}

	public void setSupport_pay_type(ArrayList<String> support_pay_type) {
		this.support_pay_type = support_pay_type;
	}

	public String getDesk_name() {
		return desk_name;
	}

	public void setDesk_name(String desk_name) {
		this.desk_name = desk_name;
	}

	

	public String getQr_code() {
		return qr_code;
	}

	public void setQr_code(String qr_code) {
		this.qr_code = qr_code;
	}

	public String getDesk_id() {
		return desk_id;
	}

	public void setDesk_id(String desk_id) {
		this.desk_id = desk_id;
	}

	public double getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(double refundAmount) {
		this.refundAmount = refundAmount;
	}

	public String getDuration_time() {
		return duration_time;
	}

	public void setDuration_time(String duration_time) {
		this.duration_time = duration_time;
	}

	public ArrayList<LiuLianCoupon> getExchanges() {
		return exchanges;
	}

	public void setExchanges(ArrayList<LiuLianCoupon> exchanges) {
		this.exchanges = exchanges;
	}

	public int getDeductScore() {
		return deductScore;
	}

	public void setDeductScore(int deductScore) {
		this.deductScore = deductScore;
	}

	public int getTrade_type_code() {
		return trade_type_code;
	}

	public void setTrade_type_code(int trade_type_code) {
		this.trade_type_code = trade_type_code;
	}

	public String getCashier_desk_name() {
		return cashier_desk_name;
	}

	public void setCashier_desk_name(String cashier_desk_name) {
		this.cashier_desk_name = cashier_desk_name;
	}

	public double getDeductAmount() {
		return deductAmount;
	}

	public void setDeductAmount(double deductAmount) {
		this.deductAmount = deductAmount;
	}

	public double getActualAmount() {
		return actualAmount;
	}

	public void setActualAmount(double actualAmount) {
		this.actualAmount = actualAmount;
	}

	public ArrayList<LiuLianCoupon> getUsed_exchanges() {
		return used_exchanges;
	}

	public void setUsed_exchanges(ArrayList<LiuLianCoupon> used_exchanges) {
		this.used_exchanges = used_exchanges;
	}
	
	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getStatusString() {
		return statusString;
	}

	public void setStatusString(String statusString) {
		this.statusString = statusString;
	}

	public String getCarNo() {
		return carNo;
	}

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	public double getPreRefundAmount() {
		return preRefundAmount;
	}

	public void setPreRefundAmount(double preRefundAmount) {
		this.preRefundAmount = preRefundAmount;
	}

	public String getTransaction_id() {
		return transaction_id;
	}

	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}

	public int getRefund_status() {
		return refund_status;
	}

	public void setRefund_status(int refund_status) {
		this.refund_status = refund_status;
	}

	public GroupBuyProduct getOrderProduct() {
		return orderProduct;
	}

	public void setOrderProduct(GroupBuyProduct orderProduct) {
		this.orderProduct = orderProduct;
	}

	public int getDelivery_status() {
		return delivery_status;
	}

	public void setDelivery_status(int delivery_status) {
		this.delivery_status = delivery_status;
	}

	public int getPick() {
		return pick;
	}

	public void setPick(int pick) {
		this.pick = pick;
	}

	public int getPayScene() {
		return payScene;
	}

	public void setPayScene(int payScene) {
		this.payScene = payScene;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	public String getFinalAmount() {
		return finalAmount;
	}

	public void setFinalAmount(String finalAmount) {
		this.finalAmount = finalAmount;
	}

	public String getRefund_order_id() {
		return refund_order_id;
	}

	public void setRefund_order_id(String refund_order_id) {
		this.refund_order_id = refund_order_id;
	}

	public String getItems_detail_url() {
		return items_detail_url;
	}

	public void setItems_detail_url(String items_detail_url) {
		this.items_detail_url = items_detail_url;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public int getNeed_score() {
		return need_score;
	}

	public void setNeed_score(int need_score) {
		this.need_score = need_score;
	}

	public ArrayList<GroupBuyProduct> getProductlist() {
		return productlist;
	}

	public void setProductlist(ArrayList<GroupBuyProduct> productlist) {
		this.productlist = productlist;
	}

	public String getPay_result_url() {
		return pay_result_url;
	}

	public void setPay_result_url(String pay_result_url) {
		this.pay_result_url = pay_result_url;
	}

	public ArrayList<GoodCategory> getItemlist() {
		return itemlist;
	}

	public void setItemlist(ArrayList<GoodCategory> itemlist) {
		this.itemlist = itemlist;
	}

	public ArrayList<GroupBuyProduct> getDeductScoreTicketList() {
		return deductScoreTicketList;
	}

	public void setDeductScoreTicketList(
			ArrayList<GroupBuyProduct> deductScoreTicketList) {
		this.deductScoreTicketList = deductScoreTicketList;
	}

	public ArrayList<LiuLianCoupon> getScore_exchanges() {
		return score_exchanges;
	}

	public void setScore_exchanges(ArrayList<LiuLianCoupon> score_exchanges) {
		this.score_exchanges = score_exchanges;
	}

	public int getVoucher_score() {
		return voucher_score;
	}

	public void setVoucher_score(int voucher_score) {
		this.voucher_score = voucher_score;
	}
	
}
