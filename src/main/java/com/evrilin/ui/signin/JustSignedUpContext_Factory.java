/*
 * Supplies JustSignedUpContext instances, each built by newInstance from the UserPrefs that its
 * provider returns when get() runs.
 */
package com.evrilin.ui.signin;

import com.evrilin.data.prefs.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JustSignedUpContext_Factory implements Factory<JustSignedUpContext> {
  private final Provider<UserPrefs> prefsProvider;

  public JustSignedUpContext_Factory(Provider<UserPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public JustSignedUpContext get() {
    return newInstance(prefsProvider.get());
  }

  public static JustSignedUpContext_Factory create(Provider<UserPrefs> prefsProvider) {
    return new JustSignedUpContext_Factory(prefsProvider);
  }

  // This is the only place the JustSignedUpContext constructor is called; the UserPrefs value is
  // passed as given.
  public static JustSignedUpContext newInstance(UserPrefs prefs) {
    return new JustSignedUpContext(prefs);
  }
}
