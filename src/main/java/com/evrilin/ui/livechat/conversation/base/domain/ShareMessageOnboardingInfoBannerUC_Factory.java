/*
 * Supplies ShareMessageOnboardingInfoBannerUC objects for Dagger, each built from the UserPrefs
 * that the single provider returns at the moment get() is called. newInstance does the
 * construction and can also be called with a UserPrefs directly.
 */
package com.evrilin.ui.livechat.conversation.base.domain;

import com.evrilin.data.prefs.UserPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShareMessageOnboardingInfoBannerUC_Factory implements Factory<ShareMessageOnboardingInfoBannerUC> {
  private final Provider<UserPrefs> prefsProvider;

  public ShareMessageOnboardingInfoBannerUC_Factory(Provider<UserPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ShareMessageOnboardingInfoBannerUC get() {
    return newInstance(prefsProvider.get());
  }

  public static ShareMessageOnboardingInfoBannerUC_Factory create(
      Provider<UserPrefs> prefsProvider) {
    return new ShareMessageOnboardingInfoBannerUC_Factory(prefsProvider);
  }

  public static ShareMessageOnboardingInfoBannerUC newInstance(UserPrefs prefs) {
    return new ShareMessageOnboardingInfoBannerUC(prefs);
  }
}
