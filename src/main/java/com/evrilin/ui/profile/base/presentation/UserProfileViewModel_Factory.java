/*
 * Creates UserProfileViewModel instances from seven dependencies: the profile loader, the bot
 * time-zone observer, tag and sequence selection, user-data deletion, a ChannelsViewModelImpl and
 * Analytics. get asks every provider once and passes the values in constructor order to
 * newInstance, so each get yields a new view model built from whatever instances the providers
 * return. The constructor and create store only the providers, so nothing is resolved until get is
 * called.
 */
package com.evrilin.ui.profile.base.presentation;

import com.evrilin.domain.usecase.LoadUserProfileUC;
import com.evrilin.domain.usecase.ObserveBotTimeZoneUC;
import com.evrilin.domain.usecase.SelectSequenceUC;
import com.evrilin.domain.usecase.SelectTagUC;
import com.evrilin.ui.profile.base.domain.DeleteUserDataUC;
import com.evrilin.ui.profile.channels.base.presentation.ChannelsViewModelImpl;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  private final Provider<LoadUserProfileUC> loadUserProfileUCProvider;

  private final Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider;

  private final Provider<SelectTagUC> selectTagUCProvider;

  private final Provider<SelectSequenceUC> selectSequenceUCProvider;

  private final Provider<DeleteUserDataUC> deleteUserDataUCProvider;

  // The channels view model arrives as an ordinary dependency, so whether each profile view model
  // gets its own ChannelsViewModelImpl depends on how this provider is bound.
  private final Provider<ChannelsViewModelImpl> channelsViewModelProvider;

  private final Provider<Analytics> analyticsProvider;

  public UserProfileViewModel_Factory(Provider<LoadUserProfileUC> loadUserProfileUCProvider, Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider, Provider<SelectTagUC> selectTagUCProvider, Provider<SelectSequenceUC> selectSequenceUCProvider, Provider<DeleteUserDataUC> deleteUserDataUCProvider, Provider<ChannelsViewModelImpl> channelsViewModelProvider, Provider<Analytics> analyticsProvider) {
    this.loadUserProfileUCProvider = loadUserProfileUCProvider;
    this.observeBotTimeZoneUCProvider = observeBotTimeZoneUCProvider;
    this.selectTagUCProvider = selectTagUCProvider;
    this.selectSequenceUCProvider = selectSequenceUCProvider;
    this.deleteUserDataUCProvider = deleteUserDataUCProvider;
    this.channelsViewModelProvider = channelsViewModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // The order here must match newInstance and the constructor. Two arguments of the same type
    // could be swapped without a compile error, but all seven types here differ, so a misorder
    // would not compile.
    return newInstance(loadUserProfileUCProvider.get(), observeBotTimeZoneUCProvider.get(), selectTagUCProvider.get(), selectSequenceUCProvider.get(), deleteUserDataUCProvider.get(), channelsViewModelProvider.get(), analyticsProvider.get());
  }

  public static UserProfileViewModel_Factory create(Provider<LoadUserProfileUC> loadUserProfileUCProvider, Provider<ObserveBotTimeZoneUC> observeBotTimeZoneUCProvider, Provider<SelectTagUC> selectTagUCProvider, Provider<SelectSequenceUC> selectSequenceUCProvider, Provider<DeleteUserDataUC> deleteUserDataUCProvider, Provider<ChannelsViewModelImpl> channelsViewModelProvider, Provider<Analytics> analyticsProvider) {
    return new UserProfileViewModel_Factory(loadUserProfileUCProvider, observeBotTimeZoneUCProvider, selectTagUCProvider, selectSequenceUCProvider, deleteUserDataUCProvider, channelsViewModelProvider, analyticsProvider);
  }

  // Lets a caller that already holds the dependencies build the view model without providers.
  public static UserProfileViewModel newInstance(LoadUserProfileUC loadUserProfileUC, ObserveBotTimeZoneUC observeBotTimeZoneUC, SelectTagUC selectTagUC, SelectSequenceUC selectSequenceUC, DeleteUserDataUC deleteUserDataUC, ChannelsViewModelImpl channelsViewModel, Analytics analytics) {
    return new UserProfileViewModel(loadUserProfileUC, observeBotTimeZoneUC, selectTagUC, selectSequenceUC, deleteUserDataUC, channelsViewModel, analytics);
  }
}
