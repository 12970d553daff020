/*
 * Holds one beacon advert. Its type, one of the ADV_TYPE_ constants, chooses how the receiver
 * shows it.
 */
package com.telderex.mall.ibeacon.domain;

public class IbeaconAdver {

    public static final int ADV_TYPE_MALL = 1;

    public static final int ADV_TYPE_BRAND = 2;

    public static final int ADV_TYPE_COUPON = 3;

    public static final int ADV_TYPE_ADV = 4;

    public String content;

    public String target;

    /**
     * This value picks the notification branch in FoundiBeaconReceiver and is also used as the
     * notification id.
     */
    public int type;

    public long entityId;

    public long adver_id;
}
