/*
 * Carries one push notification as an integer messageType and a raw string payload in data. The
 * constants give codes 1 through 34, each used once. CommonData is a separate holder for fields
 * read out of such a payload, and turning data into a CommonData is left to callers.
 */
package com.telderex.mall.domain;

import java.io.Serializable;

public class PushMessage implements Serializable {
	
	/**
	 * A new code needs a number not already used here, because two constants with the same value
	 * could not be told apart once stored in messageType.
	 */
	public static final int MessageType_refreshGrabList=1;
	public static final int MessageType_serviceOrderGrabed=2;
	public static final int MessageType_refreshServiceOrder=3;
	public static final int MessageType_refreshTradeOrder=4;
	public static final int MessageType_newComeIn=5;
	public static final int MessageType_OpenApp=6;
	public static final int MessageType_OpenMall=7;
	public static final int MessageType_OpenBrand=8;
	public static final int MessageType_Recommend=9;
	public static final int MessageType_ProductList=10;
	public static final int MessageType_Product=11;
	public static final int MessageType_Exchange=12;
	public static final int MessageType_ExchangeList=13;
	public static final int MessageType_MyExchange=14;
	public static final int MessageType_VIP=15;
	public static final int MessageType_VIPActivity=16;
	public static final int MessageType_MyOrderList=17;
	public static final int MessageType_ScoreDraw=18;
	public static final int MessageType_ParkDetail=19;
	public static final int MessageType_ClosePage=20;
	public static final int MessageType_ScoreRecharge=21;
	public static final int MessageType_INDIANA_DETAIL = 22;
	public static final int MessageType_INDIANA_LIST = 23;
	public static final int MessageType_MY_INDIANA_RECORD_LIST = 24;
	public static final int MessageType_OrderShow=25;
	public static final int MessageType_MyQrcode=26;
	public static final int MessageType_MyAddress=27;
	public static final int MessageType_MyShoppingCar=28;
	public static final int MessageType_MyCar=29;
	public static final int MessageType_INDINAN_CATEGORY_LIST=30;
	public static final int MessageType_COMMENT_WALL = 31;
	public static final int MessageType_BRAND_WIFI_LIST = 32;
	public static final int MessageType_BRAND_SHOP_LIST = 33;
	public static final int MessageType_DINNER = 34;
	//接收通知
	public int messageType;
	//string data is json string
    public String data;
    
    /**
     * Static nested, so it can be created and deserialized on its own without a PushMessage
     * instance.
     */
    public static class CommonData implements Serializable {
		
		public int type;
    	
    	public String title;
    	
    	public String message;
    	
    	public String url;
    	//业务id，目前用于指定页面展示数据的id
    	public String targetId;
    	/**
    	 * Stored next to targetId as a separate string; nothing in this class ties the two
    	 * together.
    	 */
    	public String entityId;
    }
}
