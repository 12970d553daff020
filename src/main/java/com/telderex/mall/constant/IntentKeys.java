/*
 * Defines the string keys used to put and read Intent extras between screens. A value stored under
 * one of these keys can be read back only with the same string. Several key strings differ from
 * their constant names, for example SCAN_RESULT_ORDER_RET_EXTRA holds SCANE_RESULT_ORDER_RET, so
 * trace a key by its string rather than its name.
 */
package com.telderex.mall.constant;

public class IntentKeys {

	// 扫描二维码返回订单的提取码
	public static final String SCAN_RESULT_ORDER_RET_EXTRA = "SCANE_RESULT_ORDER_RET";
	// 优惠券中心点击优惠券传递优惠券ID
	public static final String COUPON_DETAIL_ID_EXTRA = "COUPON_DETAIL_ID";
	// 个推推送消息传递
	public static final String GETUI_PUSH_MESSAGE_EXTRA = "BROADCAST_GETUI_PUSHMESSAGE";
	/********************************************************************************/
	// 统一下单结果返回参数
	public static final String PAY_RESULT_PAY_TYPE = "PAY_RESULT_PAYTYPE";
	/**
	 * Each of the four PAY_RESULT_ key strings is distinct, so all four can sit in one Intent
	 * without overwriting one another.
	 */
	public static final String PAY_RESULT_PAY_RESULT = "PAY_RESULT_PAYRESULT";
	public static final String PAY_RESULT_TRADE_ID = "PAY_RESULT_TRADEID";
	public static final String PAY_RESULT_TRADE_INFO = "PAY_RESULT_TRADEINFO";
	
	/*
	 * 员工扫码补扫描信息传递
	 */
	public static final String STAFF_PAY_IS_COMPLEMENT = "STAFF_PAY_IS_COMPLEMENT";
	
	/*
	 * 通用activity 标题传递
	 */
	public static final String COMMON_ACTIVITY_TITLE = "COMMON_ACTIVITY_TITLE";
	
	/*
	 * 选择品牌
	 */
	public static final String SELECT_BRAND_FOR_RESULT = "SELECT_BRAND_FORRESULT";
	
	// 网页界面的链接地址key
	public static final String WEB_URL_ACTIVITY_EXTRA = "WEBURL_WEBACTIVITY_EXTRA";
	
	public final static String SHOP_LIST = "SHOPLIST_SHOP_LIST"; // 商铺列表 
	
	
	/**
	 * The desk id and the shop id use separate keys, so both results of one scan can be put in the
	 * same Intent.
	 */
	public final static String SCAN_RESULT_DESK_ID = "SCAN_RESULT_DESK_ID"; // 开单扫描返回结果deskid
	public final static String SCAN_RESULT_SHOP_ID = "SCAN_RESULT_SHOP_ID"; // 开单扫描返回结果shopid
	
	/** 当前entityid */
	public final static String CURRENT_ENTITY_ID = "INTENT_KEY_CURRENT_ENTITY_ID";
	
	/** 当前entity*/
	public final static String CURRENT_ENTITY = "INTENT_KEY_CURRENT_ENTITY";
	
	/** 当前保存的entity*/
	public final static String CURRENT_SAVED_ENTITY = "INTENT_KEY_CURRENT_SAVED_ENTITY";
	
	/** 当前entity类型*/
	public final static String CURRENT_ENTITY_TYPE = "INTENT_KEY_CURRENT_ENTITY_TYPE";

	
	
	/** 众筹类型 */
	public final static String CROWDFUNDING_TYPE_EXTRA = "INTENT_EXTRA_KEY_CROWDFUNDING_TYPE";

	

}
