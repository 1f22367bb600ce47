package com.evrilin;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.evrilin";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 6040001;

  public static final String VERSION_NAME = "6.4.0";

  public static final String INTERCOM_SDK_API_KEY = "YOUR_INTERCOM_SDK_API_KEY";

  public static final String INTERCOM_SDK_APP_ID = "YOUR_INTERCOM_SDK_APP_ID";

  public static final String FB_SDK_CLIENT_TOKEN = "YOUR_FB_SDK_CLIENT_TOKEN";

  /** An internal build (dev settings, endpoint from them) when run with -Devrilin.internalBuild=true, as the tests and the start command do. */
  public static final Boolean IS_INTERNAL_BUILD = Boolean.getBoolean("evrilin.internalBuild");

  public static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";
}
