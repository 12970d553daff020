package com.telderex.mallapp;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.telderex.mallapp";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "Extranet";
	public static final int VERSION_CODE = 15;
	public static final String VERSION_NAME = "1.5.0";
	public static final boolean LOG_ENABLED = false;
	public static final String BASE_URL = "https://front.shop.example";
}
