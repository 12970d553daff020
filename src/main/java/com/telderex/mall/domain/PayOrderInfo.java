/*
 * Read-only payment data for a placed order. The field names follow the reply keys, underscores
 * included, so Gson maps them without annotations. Only package needs @SerializedName, because it
 * is a Java keyword and cannot be a field name.
 */
package com.telderex.mall.domain;

import com.google.gson.annotations.SerializedName;

/**
 * A placed order, ready to pay: the WeChat app-pay parameters under WeChat's own names, the Alipay
 * order string (Base64) in ali_pay, and the trade id in order_id.
 */
public class PayOrderInfo {
	private String appid;
	private String partnerid;
	private String prepayid;
	private String noncestr;
	/**
	 * A string, kept exactly as sent.
	 */
	private String timestamp;
	@SerializedName("package")
	private String packageX;
	private String sign;
	private String ali_pay;
	private String order_id;

	public String getAppid() {
		return appid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public String getPrepayid() {
		return prepayid;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getPackageX() {
		return packageX;
	}

	public String getSign() {
		return sign;
	}

	public String getAli_pay() {
		return ali_pay;
	}

	public String getOrder_id() {
		return order_id;
	}
}
