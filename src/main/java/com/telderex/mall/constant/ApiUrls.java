/*
 * Holds the app's fixed server endpoint strings and one piece of shared mutable state, the cache
 * directory path in cacheDirPath. initCacheDir must run with a Context before cachePathFor is
 * used, because cachePathFor puts the static cacheDirPath it sets in front of every result, and
 * until then cacheDirPath is null. cachePathFor maps a remote URL to a file path inside that
 * directory and keeps the URL's file extension. The endpoint constants are complete absolute URLs,
 * each ending in .html, with the API version written into the path. None of them is built from
 * API_VERSION_V1 or API_VERSION_V2, and a group heading does not fix the path version: the
 * car-plate list and car payment URLs in the v2 group use v1 paths.
 */
package com.telderex.mall.constant;

import android.content.Context;

import com.yang.util.ScreenUtil;
import com.yang.util.StringEncoder;

import java.io.File;

/**
 * Every member is static, so callers read and call them through the class name, and all callers
 * see the same cacheDirPath.
 */
public class ApiUrls {
	private static final String TAG = "Constant";

	/**
	 * Picks the app-specific external cache directory, or the internal cache directory when the
	 * external one is null, and stores its absolute path with a trailing slash in cacheDirPath. If
	 * both are null, cacheDirPath keeps its earlier value, which is null before the first
	 * successful call. Calling it again replaces the path, so later cachePathFor results point
	 * into the new directory.
	 */
	public static void initCacheDir(Context context) {
		long avaliable = ScreenUtil.getAvailableSize(0);
		// Android returns null here when shared storage is not currently available, which is why
		// the internal cache is tried next.
		File externalCacheDir = context.getExternalCacheDir();
		if (null == externalCacheDir) {
			externalCacheDir = context.getCacheDir();
		}
		if (null != externalCacheDir) {
			// The trailing slash lets cachePathFor append a file name directly; for example, a
			// cache directory at /x/cache becomes /x/cache/.
			cacheDirPath = externalCacheDir.getAbsolutePath() + "/";
			File f = new File(cacheDirPath);
			// mkdirs creates any missing parent directories as well as the directory itself.
			if (!f.exists()) {
				f.mkdirs();
			}
		}
	}

	public static String cachePathFor(String url) {
		int dot = url.lastIndexOf(".");
		// The suffix runs from the dot to the end of the string, so anything after the extension
		// stays in it. For example, a.png?w=1 gives the suffix .png?w=1.
		String suffix = dot > url.lastIndexOf("/") ? url.substring(dot) : "";
		// The whole url, extension included, goes through StringEncoder.encode with "utf-8". The
		// raw suffix is then appended after it, so the file name ends with the original extension.
		return cacheDirPath + StringEncoder.encode(url, "utf-8")
				+ suffix;
	}

	// 缓存目录路径，以"/"结尾
	public static String cacheDirPath;

	/****************************** 基础接口 ***********************************/
	public final static String CLIENT_CHECK_URL = "https://front.mallapi.example/v1/client/check.html";
	/**
	 * Each endpoint here is a compile-time constant, so Java copies its value into every class
	 * that reads it. After changing one, rebuild those classes too.
	 */
	public final static String SEND_PHONE_VERIFY_CODE_URL = "https://front.mallapi.example/v1/user/sendPhoneVerifyCode.html";
	public final static String VERIFY_PHONE_URL = "https://front.mallapi.example/v1/user/verifyPhone.html";
	public final static String TOKEN_REFRESH_URL = "https://front.mallapi.example/v1/token/refresh.html";
	public final static String LOGOUT_URL = "https://front.mallapi.example/v1/login/logout.html";
	public final static String GET_USER_URL = "https://front.mallapi.example/v1/user/getUser.html";
	public final static String MEMBER_MALL_INFO_URL = "https://front.mallapi.example/v1/mall/getMemberMallInfo.html";
	public final static String MALL_INDEX_DETAIL_URL = "https://front.mallapi.example/v1/mall/mallIndexDetail.html";

	/****************************** 兑换模块 ***********************************/
	public final static String EXCHANGES_URL = "https://front.mallapi.example/v1/exchange/exchanges.html";
	/** 可得兑*/
	public final static String EXCHANGE_URL = "https://front.mallapi.example/v1/exchange/exchange.html";
	public final static String BUY_EXCHANGE_URL = "https://front.mallapi.example/v1/exchange/buyExchange.html";
	/**我的可得兑 -- 兑换 列表*/
	public final static String MY_EXCHANGES_URL = "https://front.mallapi.example/v1/exchange/myexchanges.html";
	/** 兑换详情*/
	public final static String MY_EXCHANGE_URL = "https://front.mallapi.example/v1/exchange/myexchange.html";
	/**
	 * Listed in the exchange group, but its path lies under /member/, not /exchange/.
	 */
	public final static String MEMBER_SCORES_URL = "https://front.mallapi.example/v1/member/scores.html";


	/****************************** 点单模块 ***********************************/
	public final static String TRADE_LIST_URL = "https://front.mallapi.example/v1/order/trade/mylist.html";
	/**
	 * Its path ends in /member/createMemberCard.html. BRAND_CREATE_MEMBER_CARD_URL ends in the
	 * same file name under /brand/, so the two differ only in that path segment.
	 */
	public final static String MEMBER_CREATE_CARD_URL = "https://front.mallapi.example/v1/member/createMemberCard.html";
	/**获取订单结果*/
	public final static String TRADE_RESULT_URL = "https://front.mallapi.example/v1/order/trade/result.html";
	/** 退款申请*/
	public final static String TRADE_REFUND_URL = "https://front.mallapi.example/v1/order/trade/refund.html";
	/**
	 * The v2 here is part of the file name v2refund.html. The version segment of the path is still
	 * v1, as in TRADE_REFUND_URL.
	 */
	public final static String TRADE_V2_REFUND_URL = "https://front.mallapi.example/v1/order/trade/v2refund.html";
	/**
	 * The manual place URLs below share /order/pay/ and differ only in the file names
	 * manualwxplace and manualaliplace.
	 */
	public final static String MANUAL_WX_PLACE_URL = "https://front.mallapi.example/v1/order/pay/manualwxplace.html";
	public final static String MANUAL_ALI_PLACE_URL = "https://front.mallapi.example/v1/order/pay/manualaliplace.html";

	/****************************** 预约模块 ***********************************/
	public final static String MEMBER_SERVICE_URL = "https://front.mallapi.example/v1/serviceOrder/getMemberService.html";
	/**
	 * Shares the /serviceOrder/ path with MEMBER_SERVICE_URL and with the first two entries of the
	 * unlabelled group that follows.
	 */
	public final static String BOOKING_ORDERS_URL = "https://front.mallapi.example/v1/serviceOrder/bookingOrders.html";

	/********************************************************************************/
	public final static String APP_RAISE_ORDER_URL = "https://front.mallapi.example/v1/serviceOrder/appRaiseOrder.html";
	public final static String MEMBER_ORDER_HISTORY_URL = "https://front.mallapi.example/v1/serviceOrder/memberOrderHistory.html";
	/**
	 * Its path lies under /score/, unlike the /serviceOrder/ entries it is grouped with.
	 */
	public final static String COMPENSATE_SCORE_URL = "https://front.mallapi.example/v1/score/compensateScore.html";

	/************************* 停车 ********************************/
	/**
	 * 停车下单
	 */
	public final static String PARK_PLACE_URL = "https://front.mallapi.example/v1/order/park/place.html";

	/**
	 * 查询停车详情
	 */
	public final static String PARK_QUERY_URL = "https://front.mallapi.example/v1/order/park/query.html";

	/**
	 * 统一下单
	 */
	public final static String PARK_PAY_URL = "https://front.mallapi.example/v1/order/park/pay.html";

	/**
	 * 查询支付结果
	 */
	public final static String PARK_RESULT_URL = "https://front.mallapi.example/v1/order/park/result.html";


	/*********************** 上传图片 *************************************/

	public final static String UPDATE_IMG_FILE_URL = "https://front.mallapi.example/v1/upload/updateImgFile.html";

	/**
	 * Placed after the upload heading, but its path lies under /client/, like CLIENT_CHECK_URL.
	 */
	public final static String BIND_PUSH_ID_URL = "https://front.mallapi.example/v1/client/bindPushIdUser.html";


	/****************************** 品牌相关接口 ***********************************/

	/** 品牌首页详情*/
	public final static String BRAND_INDEX_DETAIL_URL = "https://front.mallapi.example/v1/brand/brandIndexDetail.html";

	/** 根据品牌获取 门店*/
	public final static String BRAND_SHOP_URL = "https://front.mallapi.example/v1/brand/getBrandShop.html";

	/** 获取附近的门店*/
	public final static String NEAR_SHOP_URL = "https://front.mallapi.example/v1/shop/near.html";

	/** 获取门店桌台*/
	public final static String SHOP_DESK_URL = "https://front.mallapi.example/v1/shop/getShopDesk.html";

	public final static String BRAND_CREATE_MEMBER_CARD_URL = "https://front.mallapi.example/v1/brand/createMemberCard.html";

	/**
	 * APPRAISE_LIST_URL and APPRAISE_URL share /appraise/ and differ only in the file name.
	 */
	public final static String APPRAISE_LIST_URL = "https://front.mallapi.example/v1/appraise/appraiseList.html";


	public final static String APPRAISE_URL = "https://front.mallapi.example/v1/appraise/appraise.html";

	/**
	 * Its path lies under /user/, like GET_USER_URL and VERIFY_PHONE_URL.
	 */
	public final static String UPDATE_USER_URL = "https://front.mallapi.example/v1/user/update.html";

	public final static String BRAND_MEMBER_LIST_URL = "https://front.mallapi.example/v1/brand/brandMemberList.html";

	/**
	 * The only endpoint whose path lies under /mine/.
	 */
	public final static String MY_MEMBER_CARD_LIST_URL = "https://front.mallapi.example/v1/mine/getMyMemberCardList.html";
	public final static String BRAND_OR_MALL_SHOW_URL = "https://front.mallapi.example/v1/brand/getBrandOrMallShow.html";

	/****************************** 抽奖  ***********************************/
	public final static String REWARD_SHOW_URL = "https://front.mallapi.example/v1/reward/show.html";
	/**
	 * The reward group shares /reward/. SCORE_DRAW_URL and SCAN_CODE_DRAW_URL, further down, use
	 * the same path.
	 */
	public final static String SCORE_SHOW_REWARD_URL = "https://front.mallapi.example/v1/reward/scoreShowReward.html";
	public final static String SCAN_CODE_SHOW_REWARD_URL = "https://front.mallapi.example/v1/reward/scanCodeShowReward.html";
	public final static String REWARD_DRAW_URL = "https://front.mallapi.example/v1/reward/draw.html";



	/****************************** 地址相关接口 ***********************************/
	public final static String ALTER_ADDRESS_URL = "https://front.mallapi.example/v1/address/alterAddress.html";

	/**
	 * The file name loadAddresslist has a lowercase l in list, unlike the camelCase names around
	 * it. Copy the spelling exactly when reusing it.
	 */
	public final static String LOAD_ADDRESS_LIST_URL = "https://front.mallapi.example/v1/address/loadAddresslist.html";

	public final static String DELETE_ADDRESS_URL = "https://front.mallapi.example/v1/address/deleteAddress.html";

	/*********************************商品订单*************************************************/
	public final static String BUY_PRODUCT_URL = "https://front.mallapi.example/v1/groupbuy/buyProduct.html";
	/**
	 * Both of these groupbuy paths sit beside BUY_PRODUCT_URL, PRODUCT_INTRODUCE_URL and
	 * PRODUCT_LIST_URL under /groupbuy/.
	 */
	public final static String GROUP_EXCHANGE_LIST_URL = "https://front.mallapi.example/v1/groupbuy/groupExchangeList.html";
	public final static String BUY_GROUP_EXCHANGE_URL = "https://front.mallapi.example/v1/groupbuy/buyGroupExchange.html";


	/*********************************商场评价中心*************************************************/
	/** 获取评分活动*/
	public final static String ACTIVITY_EVALUATE_URL = "https://front.mallapi.example/v1/evaluate/activityEvaluate.html";
	/** 评论列表*/
	public final static String EVALUATE_LIST_URL = "https://front.mallapi.example/v1/evaluate/evaluateList.html";

	/****************************** 订单结算 ***********************************/
	/** 统一下单接口 公共的 v1版本 */
	public final static String UNIFIED_PLACE_URL = "https://front.mallapi.example/v1/order/trade/unifiedplace.html";
	/** 网页端获取第三方支付结果*/
	public final static String PAY_WEB_RESULT_URL = "https://front.mallapi.example/v1/order/trade/payWebResult.html";
	/** 积分充值*/
	public final static String SCORE_RECHARGE_URL = "https://front.mallapi.example/v1/order/trade/scoreRecharge.html";
	/** 线上版 统一下单接口*/
	public final static String ONLINE_UNIFIED_PLACE_URL = "https://front.mallapi.example/v1/order/trade/onlineUnifiedplace.html";



	/********************************************************************************/
	public final static String CROWDFUNDING_LIST_URL = "https://front.mallapi.example/v1/crowdfunding/crowdfundingList.html";
	/** 获取某个期数的信息*/
	public final static String CROWDFUNDING_PERIOD_INFO_URL = "https://front.mallapi.example/v1/crowdfunding/crowdfundingPeriodInfo.html";

	/** 抢宝支付*/
	public final static String GRAB_TREASURES_PAY_URL = "https://front.mallapi.example/v1/crowdfunding/grabTreasuresPay.html";

	/** 我参与的 期数记录*/
	public final static String PARTAKE_PERIOD_LIST_URL = "https://front.mallapi.example/v1/crowdfunding/partakePeriodList.html";


	/** 往期揭晓列表*/
	public final static String CROWDFUNDING_PAST_ANNOUNCE_LIST_URL = "https://front.mallapi.example/v1/crowdfunding/crowdfundingPastAnnounceList.html";


	/** 参与活动记录*/
	public final static String CROWDFUND_PARTAKE_RECORD_LIST_URL = "https://front.mallapi.example/v1/crowdfunding/crowdfundPartakeRecordList.html";


	/**币兑记录*/
	public final static String COIN_EXCHANGE_RECORD_LIST_URL = "https://front.mallapi.example/v1/telderex/getCoinExchangeRecordList.html";

	/** 加载红包*/
	public final static String LOAD_RED_ENVELOPE_URL = "https://front.mallapi.example/v1/telderex/loadRedEnvelope.html";

	/** 领取红包*/
	public final static String GAIN_RED_ENVELOPE_URL = "https://front.mallapi.example/v1/telderex/gainRedEnvelope.html";

	/** 填写收货地址*/
	public final static String CROWDFUNDING_UPDATE_ADDRESS_URL = "https://front.mallapi.example/v1/crowdfunding/crowdfundingUpdateAddress.html";
	/**
	 * Sits under /crowdfunding/ next to CROWDFUNDING_UPDATE_ADDRESS_URL. The two are separate
	 * endpoints with different file names.
	 */
	public final static String UPDATE_PERIOD_PRODUCT_ORDER_ADDRESS_URL = "https://front.mallapi.example/v1/crowdfunding/updatePeriodProductOrderAddress.html";
	/** 记录新手步骤*/
	public final static String CROWDFUNDING_CHANGE_STEP_URL = "https://front.mallapi.example/v1/crowdfunding/crowdfundingChangeStep.html";

	/** 通知列表*/
	public final static String NOTICE_LIST_URL = "https://front.mallapi.example/v1/notice/getNoticeList.html";

	/** 晒单列表*/
	public final static String FLAUNT_ORDER_LIST_URL = "https://front.mallapi.example/v1/crowdfunding/flauntOrderList.html";

	/** 热门搜索*/
	public final static String MOST_SEARCH_LIST_URL = "https://front.mallapi.example/v1/crowdfunding/mostSearchList.html";

	/** 搜索商品列表*/
	public final static String SEARCH_PRODUCT_LIST_URL = "https://front.mallapi.example/v1/crowdfunding/searchProductList.html";
	/** 积分抽奖*/
	public final static String SCORE_DRAW_URL = "https://front.mallapi.example/v1/reward/scoreDraw.html";
	/** 扫码抽奖*/
	public final static String SCAN_CODE_DRAW_URL = "https://front.mallapi.example/v1/reward/scanCodeDraw.html";


	/** APP配置信息*/
	public final static String APP_SETTING_URL = "https://front.mallapi.example/v1/setting/getAppSetting.html";
	/** iBeacon广告*/
	public final static String IBEACON_ADVER_URL = "https://front.mallapi.example/v1/ibeacon/getIbeaconAdver.html";


	/****************************** 活动相关接口 ***********************************/
	public final static String PRODUCT_INTRODUCE_URL = "https://front.mallapi.example/v1/groupbuy/productIntroduce.html";
	/**
	 * The file name productlist is all lowercase.
	 */
	public final static String PRODUCT_LIST_URL = "https://front.mallapi.example/v1/groupbuy/productlist.html";
	/**
	 * ACTIVITY_SIGN_URL and FIND_ACTIVITY_LIST_URL share /activity/, while SERVICE_SETTING_URL
	 * uses /service/, not /serviceOrder/.
	 */
	public final static String ACTIVITY_SIGN_URL = "https://front.mallapi.example/v1/activity/activitySign.html";
	public final static String FIND_ACTIVITY_LIST_URL = "https://front.mallapi.example/v1/activity/findActivityList.html";
	public final static String SERVICE_SETTING_URL = "https://front.mallapi.example/v1/service/serviceSetting.html";

	/** 预订 v1版本 */
	public final static String PLACE_BOOK_REQUEST_URL = "https://front.mallapi.example/v1/book/placeBookRequest.html";
	/**
	 * Together with PLACE_BOOK_REQUEST_URL, these endpoints share /book/ and differ only in the
	 * file names addBookRequest, bookRequestList and cancelBookRequest.
	 */
	public final static String ADD_BOOK_REQUEST_URL = "https://front.mallapi.example/v1/book/addBookRequest.html";
	public final static String BOOK_REQUEST_LIST_URL = "https://front.mallapi.example/v1/book/bookRequestList.html";
	public final static String CANCEL_BOOK_REQUEST_URL = "https://front.mallapi.example/v1/book/cancelBookRequest.html";



	/****************************** 基础功能接口 v1版本 ***********************************/
	// 接口版本
	public final static String API_VERSION_V1 = "v1";
	// 获取用户配置信息
	public final static String USER_CONFIG_LIST_URL = "https://front.mallapi.example/v1/user/userConfigList.html";
	// 获取Entity列表
	public final static String LOAD_ENTITY_LIST_URL = "https://front.mallapi.example/v1/telderex/loadEntityList.html";
	// 获取最近的Entity
	public final static String NEAREST_ENTITY_URL = "https://front.mallapi.example/v1/entity/getNearestEntityByCoordinate.html";
	// 商场首页信息
	public final static String MALL_HOME_URL = "https://front.mallapi.example/v1/mall/mallHome.html";
	// 品牌首页信息
	public final static String BRAND_HOME_URL = "https://front.mallapi.example/v1/brand/brandHome.html";





	// 晒单
	public final static String SHARE_FLAUNT_ORDER_URL = "https://front.mallapi.example/v1/crowdfunding/shareFlauntOrder.html";


	/****************************** 众筹功能接口 v1版本 ***********************************/
	public final static String CROWDFUNDING_LOAD_ENTITY_LIST_URL = "https://front.mallapi.example/v1/crowdfunding/loadEntityList.html";



	/****************************** 基础功能接口 v2版本 ***********************************/
	// 接口版本
	public final static String API_VERSION_V2 = "v2";
	// 车牌绑定帐号
	public final static String BIND_CAR_NO_URL = "https://front.mallapi.example/v2/user/bindCarNo.html";
	// 车牌解绑帐号
	public final static String RELEASE_CAR_NO_URL = "https://front.mallapi.example/v2/user/releaseCarNo.html";
	// 已绑定车牌列表接口
	public final static String CAR_NO_LIST_URL = "https://front.mallapi.example/v1/user/CarNoList.html";
	// 车辆停车费下单接口
	public final static String CAR_ORDER_URL = "https://front.mallapi.example/v2/car/carOrder.html";
	// 车辆微信付款
	public final static String CAR_PAY_WX_URL = "https://front.mallapi.example/v1/car/paywx.html";
	// 车辆支付宝付款
	public final static String CAR_PAY_ALI_URL = "https://front.mallapi.example/v1/car/payali.html";
	// 车辆积分抵现付款
	public final static String CAR_PAY_SCORE_URL = "https://front.mallapi.example/v1/car/payscore.html";
	// 取消订单
	public final static String CANCEL_TRADE_ORDER_URL = "https://front.mallapi.example/v1/order/trade/cancelTradeOrder.html";
	// 会员卡
	public final static String MEMBER_CARD_URL = "https://front.mallapi.example/v1/member/card.html";
	// wifi
	public final static String WIFI_URL = "https://front.mallapi.example/v1/mall/wifi.html";
	// 预下单详情
	public final static String PRE_TRADE_ORDER_DETAIL_URL = "https://front.mallapi.example/v1/order/trade/preTradeOrderDetail.html";

	// 服务订单详情
	public final static String SERVICE_ORDER_DETAIL_URL = "https://front.mallapi.example/v1/serviceOrder/getServiceOrderDetail.html";
	/** 取消服务订单*/
	public final static String MEMBER_CALL_OFF_ORDER_URL = "https://front.mallapi.example/v1/serviceOrder/memberCallOffOrder.html";

}
