/*
 * Builds the HTTP User-Agent string from a fixed app version and build plus the device's Android
 * release.
 */
package app.di;

import android.os.Build;

import javax.inject.Provider;

public abstract class AppVersion implements Provider {
  public static String userAgent() {
    return "Acme Version/6.12.1 (Build/6120100; Android " + Build.VERSION.RELEASE + ")";
  }
}
