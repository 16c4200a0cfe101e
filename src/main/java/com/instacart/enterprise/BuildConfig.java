package com.instacart.enterprise;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.foodlion.foodliontogo";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "food-lion";
    public static final boolean ENABLE_DEVELOPER_SETTINGS = false;
    public static final boolean ENABLE_FACEBOOK_PLUGIN = false;
    public static final int VERSION_CODE = 272385740;
    public static final String VERSION_NAME = "13.0.0";
}
