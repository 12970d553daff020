/*
 * Gathers the strings and integer codes that components use to exchange Intents: broadcast action
 * names, extra keys, package names and a receiver permission name. buildAppPackage, the only
 * method, builds a versioned package name by appending a number to the same text that APP_PACKAGE
 * holds. Sender and receiver must use the identical string for an action or key, or the broadcast
 * is not matched.
 */
package com.telderex.mall.constant;

public class BroadcastActions {

	/*
	 * mall app 包名：com.telderex.mallapp+version
	 */	
	public static String buildAppPackage(int version){
		// The version is appended with no separator, so 2 gives "com.telderex.mallapp2". Version 0
		// gives "com.telderex.mallapp0", which is not APP_PACKAGE.
		return "com.telderex.mallapp"+version;
	}
	
	
	/********************************************************************************/
	// 众筹消息接收广播
	public static final String WON_CROWDFUNDING_CHANGE_ACTION = "LocalBroadIntentAction_WonCrowdfundingChange";
	/**
	 * Differs from WON_CROWDFUNDING_CHANGE_ACTION only by the Won prefix, so the two actions are
	 * matched separately.
	 */
	public static final String CROWDFUNDING_CHANGE_ACTION = "LocalBroadIntentAction_CrowdfundingChange";
	
	// 外部APP包名
	public static final String APP_PACKAGE = "com.telderex.mallapp";
	/**
	 * buildAppPackage has no counterpart for this package name, since it always starts from the
	 * mallapp text.
	 */
	public static final String CASHIER_PACKAGE = "com.telderex.liulianmallcashier";
	
	/********************************************************************************/
	// IBeacon 消息传递广播
	public static final String IBEACON_RECEIVER = "com.telderex.mall.ibeacon.broadcast.FoundiBeaconReceiver";	
	/**
	 * The value stored under EXTRA_IBEACON_DIRECTION is meant to be one of the two
	 * IBEACON_DIRECTION_ codes below.
	 */
	public static final String EXTRA_IBEACON = "INTENT_EXTRA_IBEACON";
	public static final String EXTRA_IBEACON_DIRECTION = "INTENT_EXTRA_IBEACON_DIRECTION";
	/**
	 * ENTER is 0, so a reader that passes 0 as the default to Intent.getIntExtra will treat a
	 * missing direction as ENTER.
	 */
	public static final int IBEACON_DIRECTION_ENTER = 0;
	public static final int IBEACON_DIRECTION_EXIT = 1;
	
	/********************************************************************************/
	// 推送消息接收广播权限
	public static final String PUSH_RECEIVER_PERMISSION = "com.telderex.mall.permission.pushBroadcastreceiver";
	// 推送消息接收携带的key
	public static final String GETUI_PLAY_LOAD_KEY = "GeTuiPlayLoadKey";
	public static final String GETUI_CLIENT_ID = "GeTuiClientID";
	
	// 积分更新广播
	public static final String SCORE_CHANGE_ACTION = "LocalBroadIntentAction_scoreChange";
	// 我的优惠券更新广播
	public static final String MY_COUPON_CHANGE_ACTION = "LocalBroadIntentAction_myCouponChange";
	// 微信支付后，获取支付结果的广播
	public static final String WX_PAY_RESULT_ACTION = "WXPayResultBroadIntentAction";
	// 通知已订列表更新
	public static final String BOOK_LIST_CHANGE_ACTION = "LocalBroadIntentAction_bookListChange";
	// 优惠券历史广播
	public static final String COUPON_HISTORY_ACTION = "LocalBroadIntentAction_couponHistory";
	
	/**************广播接收外部程序获取推送id**************************/
	public static final String RECEIVE_PUSH_ACTION = "com.telderex.mallapp.ExternalBroadIntentAction_receivePush";
	/**
	 * The action text spells Cllient with two l's. Any sender or receiver must match that spelling
	 * exactly.
	 */
	public static final String GET_CLIENT_ID_ACTION = "com.telderex.mallapp.ExternalBroadIntentAction_getCllientID";
	
	/**************员工扫码app发出的广播**************************/
	// 点单订单列表更新 广播
	public static final String CASHIER_TRADE_LIST_CHANGE_ACTION = "LocalBroadIntentAction_Cashier_TradeListChange";
	// 订单支付完成广播
	public static final String CASHIER_ORDER_PAY_FINISH_ACTION = "LocalBroadIntentAction_Cashier_OrderPayFinish";
	// 订单全部支付完成广播
	public static final String CASHIER_COMPLETE_ORDER_ACTION = "LocalBroadIntentAction_Cashier_CompleteOrder";
	// 订单退款完成广播
	public static final String CASHIER_REFUND_ORDER_ACTION = "LocalBroadIntentAction_Cashier_RefundOrder";
	// 员工通知更换欢迎词
	public static final String CASHIER_CAST_LOGO_CHANGE_ACTION = "LocalBroadIntentAction_Cashier_CastLogoChange";
	
	/*
	 * 员工扫码订单评分完成传递activityid广播
	 */
	public static final String EXTRA_APPRAISE_ACTIVITY_ID = "INTENT_EXTRA_KEY_APPRAISE_activityID";
	/**
	 * Pairs with EXTRA_APPRAISE_ACTIVITY_ID above, which is the extra key for the activity id in
	 * this broadcast.
	 */
	public static final String CASHIER_APPRAISE_SUCCESS_ACTION = "LocalBroadIntentAction_Cashier_AppraiseSuccess";
	
	/**************登录广播**************************/
	public static final String LOGIN_SUCCESS_ACTION = "LocalBroadIntentAction_LoginSuccess";
	/**************期数改变广播**************************/
	public static final String PERIOD_CHANGE_ACTION = "LocalBroadIntentAction_PeriodChange";
}
