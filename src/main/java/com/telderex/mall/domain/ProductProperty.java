/*
 * Pairs a property id and name with a list of SubProperty entries, each holding one public string
 * value.
 */
package com.telderex.mall.domain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 产品的规格属性
 */
public class ProductProperty implements Serializable {
	private String propertyId;
	private String propertyName;
	private ArrayList<SubProperty> protities;
	
	public static class SubProperty implements Serializable {
		public String propertyValue;
	}
}
