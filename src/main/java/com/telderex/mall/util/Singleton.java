/*
 * Holder-class singleton: the JVM creates the instance once, on the first getInstance call.
 */
package com.telderex.mall.util;

public class Singleton {

	private Singleton() {

	}

	static class SingletonHolder {
		static final Singleton instance = new Singleton();
	}

	public static Singleton getInstance() {
		return SingletonHolder.instance;
	}

}
