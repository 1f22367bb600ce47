/*
 * Assembles ChannelsViewModelImpl from ten dependencies: a ChannelsMapper, Analytics, seven
 * per-channel unsubscribe use cases and GetUserLocalUC. The factory only stores providers; get()
 * resolves each of them in turn and passes the results to newInstance, which calls the view
 * model's constructor. Because the providers are read at get() time, the bindings behind them
 * decide whether use cases are shared between view models.
 */
package com.evrilin.ui.profile.channels.base.presentation;

import com.evrilin.ui.profile.channels.base.domain.GetUserLocalUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromEmailUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromFacebookUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromInstagramUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromSmsUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTelegramUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTikTokUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromWhatsappUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChannelsViewModelImpl_Factory implements Factory<ChannelsViewModelImpl> {
  // The providers are declared in the constructor's parameter order, and get() reads them in that
  // same order, so a new dependency has to go at the same position in the fields, constructor,
  // create, get and newInstance.
  private final Provider<ChannelsMapper> mapperProvider;

  private final Provider<Analytics> analyticsProvider;

  // One provider per channel use case; none is resolved until get(), so a failure to build any
  // single use case shows up when the view model is requested, not when the factory is made.
  private final Provider<UnsubscribeFromFacebookUC> unsubscribeFromFacebookUCProvider;

  private final Provider<UnsubscribeFromSmsUC> unsubscribeFromSmsUCProvider;

  private final Provider<UnsubscribeFromEmailUC> unsubscribeFromEmailUCProvider;

  private final Provider<UnsubscribeFromWhatsappUC> unsubscribeFromWhatsappUCProvider;

  private final Provider<UnsubscribeFromInstagramUC> unsubscribeFromInstagramUCProvider;

  private final Provider<UnsubscribeFromTelegramUC> unsubscribeFromTelegramUCProvider;

  private final Provider<UnsubscribeFromTikTokUC> unsubscribeFromTikTokUCProvider;

  // GetUserLocalUC comes last in every signature here, after the channel use cases.
  private final Provider<GetUserLocalUC> getUserLocalUCProvider;

  // Only stores the providers, so building the factory resolves none of the use cases, the mapper
  // or analytics.
  public ChannelsViewModelImpl_Factory(Provider<ChannelsMapper> mapperProvider, Provider<Analytics> analyticsProvider, Provider<UnsubscribeFromFacebookUC> unsubscribeFromFacebookUCProvider, Provider<UnsubscribeFromSmsUC> unsubscribeFromSmsUCProvider, Provider<UnsubscribeFromEmailUC> unsubscribeFromEmailUCProvider, Provider<UnsubscribeFromWhatsappUC> unsubscribeFromWhatsappUCProvider, Provider<UnsubscribeFromInstagramUC> unsubscribeFromInstagramUCProvider, Provider<UnsubscribeFromTelegramUC> unsubscribeFromTelegramUCProvider, Provider<UnsubscribeFromTikTokUC> unsubscribeFromTikTokUCProvider, Provider<GetUserLocalUC> getUserLocalUCProvider) {
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.unsubscribeFromFacebookUCProvider = unsubscribeFromFacebookUCProvider;
    this.unsubscribeFromSmsUCProvider = unsubscribeFromSmsUCProvider;
    this.unsubscribeFromEmailUCProvider = unsubscribeFromEmailUCProvider;
    this.unsubscribeFromWhatsappUCProvider = unsubscribeFromWhatsappUCProvider;
    this.unsubscribeFromInstagramUCProvider = unsubscribeFromInstagramUCProvider;
    this.unsubscribeFromTelegramUCProvider = unsubscribeFromTelegramUCProvider;
    this.unsubscribeFromTikTokUCProvider = unsubscribeFromTikTokUCProvider;
    this.getUserLocalUCProvider = getUserLocalUCProvider;
  }

  @Override
  public ChannelsViewModelImpl get() {
    // Every call resolves all ten providers and builds a new view model; the order Facebook, Sms,
    // Email, Whatsapp, Instagram, Telegram, TikTok must match newInstance's parameters, and the
    // distinct types turn a mismatch into a compile error.
    return newInstance(mapperProvider.get(), analyticsProvider.get(), unsubscribeFromFacebookUCProvider.get(), unsubscribeFromSmsUCProvider.get(), unsubscribeFromEmailUCProvider.get(), unsubscribeFromWhatsappUCProvider.get(), unsubscribeFromInstagramUCProvider.get(), unsubscribeFromTelegramUCProvider.get(), unsubscribeFromTikTokUCProvider.get(), getUserLocalUCProvider.get());
  }

  // Same as calling the constructor with the same ten providers.
  public static ChannelsViewModelImpl_Factory create(Provider<ChannelsMapper> mapperProvider, Provider<Analytics> analyticsProvider, Provider<UnsubscribeFromFacebookUC> unsubscribeFromFacebookUCProvider, Provider<UnsubscribeFromSmsUC> unsubscribeFromSmsUCProvider, Provider<UnsubscribeFromEmailUC> unsubscribeFromEmailUCProvider, Provider<UnsubscribeFromWhatsappUC> unsubscribeFromWhatsappUCProvider, Provider<UnsubscribeFromInstagramUC> unsubscribeFromInstagramUCProvider, Provider<UnsubscribeFromTelegramUC> unsubscribeFromTelegramUCProvider, Provider<UnsubscribeFromTikTokUC> unsubscribeFromTikTokUCProvider, Provider<GetUserLocalUC> getUserLocalUCProvider) {
    return new ChannelsViewModelImpl_Factory(mapperProvider, analyticsProvider, unsubscribeFromFacebookUCProvider, unsubscribeFromSmsUCProvider, unsubscribeFromEmailUCProvider, unsubscribeFromWhatsappUCProvider, unsubscribeFromInstagramUCProvider, unsubscribeFromTelegramUCProvider, unsubscribeFromTikTokUCProvider, getUserLocalUCProvider);
  }

  // Builds the view model from already resolved values, skipping providers; get() delegates here
  // so the constructor call exists in one place.
  public static ChannelsViewModelImpl newInstance(ChannelsMapper mapper, Analytics analytics, UnsubscribeFromFacebookUC unsubscribeFromFacebookUC, UnsubscribeFromSmsUC unsubscribeFromSmsUC, UnsubscribeFromEmailUC unsubscribeFromEmailUC, UnsubscribeFromWhatsappUC unsubscribeFromWhatsappUC, UnsubscribeFromInstagramUC unsubscribeFromInstagramUC, UnsubscribeFromTelegramUC unsubscribeFromTelegramUC, UnsubscribeFromTikTokUC unsubscribeFromTikTokUC, GetUserLocalUC getUserLocalUC) {
    return new ChannelsViewModelImpl(mapper, analytics, unsubscribeFromFacebookUC, unsubscribeFromSmsUC, unsubscribeFromEmailUC, unsubscribeFromWhatsappUC, unsubscribeFromInstagramUC, unsubscribeFromTelegramUC, unsubscribeFromTikTokUC, getUserLocalUC);
  }
}
