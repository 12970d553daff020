/*
 * Models one editable service parameter with a key, chinese and english strings, a type, a value,
 * a paramType, a sonCategory and a list of Pojo options. The setters for chinese, english, type,
 * value and paramType compare the new value with the current one. They raise isDirty only on a
 * real change, so callers can tell whether anything was edited. The key, sonCategory and pojo
 * setters never touch the flag.
 */
package com.telderex.mall.domain;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceParam implements Serializable {
	
	public static final String TYPE_IMAGE = "image";
	public static final String TYPE_INPUT = "input";
	public static final String TYPE_SELECT = "select";
	public static final String TYPE_DATE = "date";
	
	public static final String PARAM_TYPE_INT = "int";
	public static final String PARAM_TYPE_LONG = "long";
	public static final String PARAM_TYPE_STRING = "string";
	
	protected long key;
	protected String chinese;
	protected String english;
	protected String type;
	protected String value;
	protected String paramType;
	protected long sonCategory;
	protected ArrayList<Pojo> pojo;
	
	public String getChinese() {
		return chinese;
	}
	public void setChinese(String chinese) {
		// Null-safe change test: when the current value is null, any non-null value counts as a
		// change; otherwise equals decides. Setting "a" over "a", or null over null, leaves
		// isDirty untouched.
		if((this.chinese == null)?chinese != null:!this.chinese.equals(chinese)) {
			this.chinese = chinese;
			setDirty(true);
		}
	}
	public String getEnglish() {
		return english;
	}
	public void setEnglish(String english) {
		if((this.english == null)?english != null:!this.english.equals(english)) {
			setDirty(true);
			this.english = english;
		}
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		if((this.type == null)?type != null:!this.type.equals(type)) {
			setDirty(true);
			this.type = type;
		}
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		if((this.value == null)?value != null:!this.value.equals(value)) {
			setDirty(true);
			this.value = value;
		}
	}
	public String getParamType() {
		return paramType;
	}
	public void setParamType(String paramType) {
		if((this.paramType == null)?paramType != null:!this.paramType.equals(paramType)) {
			setDirty(true);
			this.paramType = paramType;
		}
	}
	public ArrayList<Pojo> getPojo() {
		return pojo;
	}
	public void setPojo(ArrayList<Pojo> pojo) {
		this.pojo = pojo;
	}
	
	/**
	 * 是否修改过
	 */
	protected boolean isDirty;
	public boolean isDirty() {
		return isDirty;
	}
	/**
	 * This is the only way to clear the flag, since the comparing setters only ever set it to
	 * true.
	 */
	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
	}
	
	public long getSonCategory() {
		return sonCategory;
	}
	public void setSonCategory(long sonCategory) {
		this.sonCategory = sonCategory;
	}
	public long getKey() {
		return key;
	}
	public void setKey(long key) {
		this.key = key;
	}
	
	/**
	 * An inner, non-static class, so creating one needs an enclosing ServiceParam instance, and
	 * serializing one also writes that instance.
	 */
	public class Pojo implements Serializable {
		
		protected long key;
		protected String value;
		protected String image;
		public String getImage() {
			return image;
		}
		public void setImage(String image) {
			this.image = image;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
		public long getKey() {
			return key;
		}
		public void setKey(long key) {
			this.key = key;
		}
		
		
	}
}
