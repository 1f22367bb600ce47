/*
 * Builds AcceptInviteViewModel from the two invite use cases, analytics and user prefs. get
 * fetches one value from each of the four providers, in the order the constructor takes them, and
 * passes them to newInstance, so every call gives a new view model. create mirrors the
 * constructor, and newInstance can be called directly when the dependencies are already at hand.
 */
package com.evrilin.ui.invite.accept.presentation;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.ui.invite.accept.domain.AcceptInviteUC;
import com.evrilin.ui.invite.accept.domain.GetInviteInfoUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AcceptInviteViewModel_Factory implements Factory<AcceptInviteViewModel> {
  private final Provider<GetInviteInfoUC> getInviteInfoUCProvider;

  private final Provider<AcceptInviteUC> acceptInviteUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefs> prefsProvider;

  public AcceptInviteViewModel_Factory(Provider<GetInviteInfoUC> getInviteInfoUCProvider, Provider<AcceptInviteUC> acceptInviteUCProvider, Provider<Analytics> analyticsProvider, Provider<UserPrefs> prefsProvider) {
    this.getInviteInfoUCProvider = getInviteInfoUCProvider;
    this.acceptInviteUCProvider = acceptInviteUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AcceptInviteViewModel get() {
    // Providers are asked in argument order, left to right; if one throws, construction stops
    // before the view model exists.
    return newInstance(getInviteInfoUCProvider.get(), acceptInviteUCProvider.get(), analyticsProvider.get(), prefsProvider.get());
  }

  public static AcceptInviteViewModel_Factory create(Provider<GetInviteInfoUC> getInviteInfoUCProvider, Provider<AcceptInviteUC> acceptInviteUCProvider, Provider<Analytics> analyticsProvider, Provider<UserPrefs> prefsProvider) {
    return new AcceptInviteViewModel_Factory(getInviteInfoUCProvider, acceptInviteUCProvider, analyticsProvider, prefsProvider);
  }

  public static AcceptInviteViewModel newInstance(GetInviteInfoUC getInviteInfoUC, AcceptInviteUC acceptInviteUC, Analytics analytics, UserPrefs prefs) {
    return new AcceptInviteViewModel(getInviteInfoUC, acceptInviteUC, analytics, prefs);
  }
}
