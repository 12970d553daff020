/*
 * Image and title of one prize, filled by Gson as an element of LuckyReward's prize list.
 */
package com.telderex.mall.domain;

public class LuckyRewardItem {
	public String img;
	public String title;
}
