/*
 * Read-only product record filled from replies. Money comes as the server's strings, counts as
 * ints and the validity window as two longs. The nested SupportBuyType lists the payment options,
 * each pairing a money amount with a points score. The lists of shops, buy options, pay types and
 * pick types are returned as stored, not copied. Both the class and the nested type are
 * Serializable so a product can be passed between screens whole.
 */
package com.telderex.mall.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product of the group-buy and crowdfunding lists. productType 1000-1999 are coupons (with a
 * validity), 3000-3999 top-ups and the like. Prices are the display strings the server sends.
 */
public class GroupBuyProduct implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * One way to buy the product: for money, for points, or both.
	 */
	public static class SupportBuyType implements Serializable {
		private static final long serialVersionUID = 1L;

		/**
		 * Public fields, read without getters. A points-only option leaves amount at 0, and a
		 * money-only option leaves score at 0.
		 */
		public double amount;
		public int score;
	}

	private String relationId;
	private String productId;
	private String entityId;
	private int productType;
	private String productName;
	private String productRemark;
	private String remark;
	private String shortLanguage;
	private String img;
	private String bigImg;
	private String superscript;
	private String supplierLogo;
	private String detailPath;
	/**
	 * Strings, not numbers, so they are shown as sent and never used in arithmetic here.
	 */
	private String price;
	private String primePrice;
	private int count;
	private int soldCount;
	private int buyCountRate;// 最少购买份数
	/**
	 * Both bounds are longs. The class note ties them to the coupon range of productType; other
	 * types may leave them at 0.
	 */
	private long validityStart;
	private long validityEnd;
	/**
	 * Each list stays null when the reply leaves it out, since none has a default.
	 */
	private ArrayList<BrandShop> shoplist;
	private ArrayList<SupportBuyType> supportBuyList;
	private ArrayList<String> supportPayType;// weixin, alipay
	private ArrayList<String> supportPickType;// pickBySelf, delivery

	public String getRelationId() {
		return relationId;
	}

	public String getProductId() {
		return productId;
	}

	public String getEntityId() {
		return entityId;
	}

	public int getProductType() {
		return productType;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductRemark() {
		return productRemark;
	}

	public String getRemark() {
		return remark;
	}

	public String getShortLanguage() {
		return shortLanguage;
	}

	public String getImg() {
		return img;
	}

	public String getBigImg() {
		return bigImg;
	}

	public String getSuperscript() {
		return superscript;
	}

	public String getSupplierLogo() {
		return supplierLogo;
	}

	public String getDetailPath() {
		return detailPath;
	}

	public String getPrice() {
		return price;
	}

	public String getPrimePrice() {
		return primePrice;
	}

	public int getCount() {
		return count;
	}

	public int getSoldCount() {
		return soldCount;
	}

	public int getBuyCountRate() {
		return buyCountRate;
	}

	public long getValidityStart() {
		return validityStart;
	}

	public long getValidityEnd() {
		return validityEnd;
	}

	public ArrayList<BrandShop> getShoplist() {
		return shoplist;
	}

	public ArrayList<SupportBuyType> getSupportBuyList() {
		return supportBuyList;
	}

	public ArrayList<String> getSupportPayType() {
		return supportPayType;
	}

	public ArrayList<String> getSupportPickType() {
		return supportPickType;
	}
}
