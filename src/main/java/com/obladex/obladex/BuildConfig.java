package com.obladex.obladex;

public final class BuildConfig {
	public static final String API_BASE_URL = "https://www.boatrental.example";
	public static final String API_ID = "YOUR_API_ID";
	public static final String API_SECRET = "YOUR_API_SECRET";
	public static final String APPLICATION_ID = "com.obladex.obladex";
	public static final String BUILD_TYPE = "release";
	public static final boolean DEBUG = false;
	public static final int VERSION_CODE = 300000302;
	public static final String VERSION_NAME = "3.7.4";
}
