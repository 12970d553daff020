/*
 * Lists the preference key strings under which the app saves tokens, user and staff details,
 * cached lists, current selections, settings and step progress. Every key string starts with
 * KEY_STORAGE_, so the keys stay apart from other names in the same preferences file. Changing a
 * key's string leaves values saved under the old string unreachable through the new one.
 * SAVED_PRODUCT_LIST_VERSION and TEMP_PRODUCT_LIST_VERSION are distinct keys, so a downloaded
 * version number and a pending one can be held side by side.
 */
package com.telderex.mall.constant;

/**
 * SAVED_STAFF_USER_INFO_DETAIL ends in a lowercase _detail, unlike the other upper-case key
 * strings. Read and write it through the constant rather than retyping the text.
 */
public class StorageKeys {

	/** sharePerference：客户端token信息 */
	public final static String CLIENT_TOKEN = "KEY_STORAGE_CLIENT_TOKEN";
	/** sharePerference：client推送码 */
	public final static String PUSH_CLIENT_ID = "KEY_STORAGE_PUSH_CLIENT_ID";
	/** sharePerference：登录token信息 */
	public final static String LOGIN_TOKEN = "KEY_STORAGE_LOGIN_TOKEN";
	/** sharePerference：缓存用户信息 */
	public final static String SAVED_USER_INFO = "KEY_STORAGE_SAVED_USERINFO";
	/** sharePerference：缓存员工用户详情 */
	public final static String SAVED_STAFF_USER_INFO_DETAIL = "KEY_STORAGE_SAVED_STAFFUSERINFO_detail";
	/** sharePerference：缓存ticket */
	public final static String SAVED_TICKET = "KEY_STORAGE_SAVED_TICKET";
	/** sharePerference：缓存品牌列表 */
	public final static String CACHED_BRAND_LIST = "KEY_STORAGE_CACHED_BRANDLIST";
	/** sharePerference：缓存商场列表 */
	public final static String CACHED_MALL_LIST = "KEY_STORAGE_CACHED_MALLLIST";
	
	/** sharePerference：当前选择品牌 */
	public final static String CURRENT_SELECTED_BRAND = "KEY_STORAGE_CURRENT_SELECTED_BRAND";
	/** sharePerference：当前选择的shop */
	public final static String CURRENT_SELECTED_SHOP = "KEY_STORAGE_CURRENT_SELECTED_SHOP";
	/** sharePerference：APP配置信息 */
	public final static String APP_SETTING = "KEY_STORAGE_APPSETTING";
	
	/** sharePerference：员工注册识别码 */
	public static final String STAFF_REGISTER_CODE = "KEY_STORAGE_STAFF_REGISTERCODE";
	/** sharePerference：员工父类entityid */
	public static final String STAFF_ENTITY_ID = "KEY_STORAGE_STAFF_ENTITYID";	
	/** sharePerference：保存员工欢迎词 */
	public static final String STAFF_CAST_LOGO = "KEY_STORAGE_STAFF_CAST_LOGO";
	
	/** sharePerference：保存登陆账号 */
	public static final String STAFF_SAVED_LOGIN_NAME = "KEY_STORAGE_STAFF_SAVED_LOGIN_NAME";
	/** sharePerference：保存已下载商品列表版本号 */
	public static final String SAVED_PRODUCT_LIST_VERSION = "KEY_STORAGE_SAVED_PRODUCTLIST_VERSION";
	/** sharePerference：未下载商品列表版本号 */
	public static final String TEMP_PRODUCT_LIST_VERSION = "KEY_STORAGE_TEMP_PRODUCTLIST_VERSION";
	
	/** sharePerference：众筹提示步骤 */
	public final static String CROWDFUNDING_TIPS_STEP = "KEY_STORAGE_CROWDFUNDING_TIPS_STEP";
	


}
