/*
 * Bundles a GroupBuyProduct with two Address references, defaultAddress and deliveryAddress, kept
 * in separate fields. The class neither copies one into the other nor checks whether they match.
 */
package com.telderex.mall.domain;

import java.io.Serializable;

public class ProductIntroduce implements Serializable {
	
	private GroupBuyProduct product;
	private Address defaultAddress;
	private Address deliveryAddress;
	
	public GroupBuyProduct getProduct() {
		return product;
	}

	public void setProduct(GroupBuyProduct product) {
		this.product = product;
	}

	public Address getDefaultAddress() {
		return defaultAddress;
	}

	public void setDefaultAddress(Address defalutAddress) {
		this.defaultAddress = defalutAddress;
	}

	public Address getDeliveryAddress() {
		return deliveryAddress;
	}

	public void setDeliveryAddress(Address deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}
}
