/*
 * Display row for a brand or mall list that carries a NewEntity, a BrandShop, or both. Nothing
 * here enforces that only one is set.
 */
package com.telderex.mall.domain;

/**
 * 用来展示品牌或者mall列表
 *
 */
public class BrandOrMallShow {
	NewEntity entity;
	
	BrandShop shop;

	public BrandShop getShop() {
		return shop;
	}

	public void setShop(BrandShop shop) {
		this.shop = shop;
	}

	public NewEntity getEntity() {
		return entity;
	}

	public void setEntity(NewEntity entity) {
		this.entity = entity;
	}

}
