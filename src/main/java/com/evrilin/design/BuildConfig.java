package com.evrilin.design;

/** Build constants of the design system module (as its build would generate them). */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.evrilin.design";

  public static final String BUILD_TYPE = "release";

  /** A 300x300 placeholder picture that previews load. */
  public static final String STUB_URL_300x300 = "https://via.placeholder.com/300x300";
}
