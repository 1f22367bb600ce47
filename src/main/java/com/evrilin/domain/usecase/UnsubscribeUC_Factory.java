/*
 * Creates UnsubscribeUC objects for Dagger from six providers, each yielding one of the
 * channel-specific unsubscribe use cases imported from the profile channels domain package. get()
 * resolves all six and passes them to newInstance in constructor order, so each call returns a new
 * UnsubscribeUC holding one object of each channel use case. The six are passed by position, so
 * their order in the fields, constructor, create, get() and newInstance must stay aligned with
 * UnsubscribeUC's own constructor.
 */
package com.evrilin.domain.usecase;

import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromFacebookUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromInstagramUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromSmsUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTelegramUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromTikTokUC;
import com.evrilin.ui.profile.channels.base.domain.UnsubscribeFromWhatsappUC;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnsubscribeUC_Factory implements Factory<UnsubscribeUC> {
  // Field order follows the constructor, not the sorted order of the imports above. Keep the two
  // orders apart when adding or moving a channel.
  private final Provider<UnsubscribeFromFacebookUC> unsubscribeFromFacebookUCProvider;

  private final Provider<UnsubscribeFromSmsUC> unsubscribeFromSmsUCProvider;

  private final Provider<UnsubscribeFromWhatsappUC> unsubscribeFromWhatsappUCProvider;

  private final Provider<UnsubscribeFromInstagramUC> unsubscribeFromInstagramUCProvider;

  private final Provider<UnsubscribeFromTelegramUC> unsubscribeFromTelegramUCProvider;

  private final Provider<UnsubscribeFromTikTokUC> unsubscribeFromTikTokUCProvider;

  // Each parameter has a distinct Provider type, so passing two of them in swapped positions fails
  // type checking rather than silently miswiring a channel.
  public UnsubscribeUC_Factory(Provider<UnsubscribeFromFacebookUC> unsubscribeFromFacebookUCProvider, Provider<UnsubscribeFromSmsUC> unsubscribeFromSmsUCProvider, Provider<UnsubscribeFromWhatsappUC> unsubscribeFromWhatsappUCProvider, Provider<UnsubscribeFromInstagramUC> unsubscribeFromInstagramUCProvider, Provider<UnsubscribeFromTelegramUC> unsubscribeFromTelegramUCProvider, Provider<UnsubscribeFromTikTokUC> unsubscribeFromTikTokUCProvider) {
    this.unsubscribeFromFacebookUCProvider = unsubscribeFromFacebookUCProvider;
    this.unsubscribeFromSmsUCProvider = unsubscribeFromSmsUCProvider;
    this.unsubscribeFromWhatsappUCProvider = unsubscribeFromWhatsappUCProvider;
    this.unsubscribeFromInstagramUCProvider = unsubscribeFromInstagramUCProvider;
    this.unsubscribeFromTelegramUCProvider = unsubscribeFromTelegramUCProvider;
    this.unsubscribeFromTikTokUCProvider = unsubscribeFromTikTokUCProvider;
  }

  @Override
  public UnsubscribeUC get() {
    // Resolves the six channel use cases left to right and builds one new UnsubscribeUC from them.
    return newInstance(unsubscribeFromFacebookUCProvider.get(), unsubscribeFromSmsUCProvider.get(), unsubscribeFromWhatsappUCProvider.get(), unsubscribeFromInstagramUCProvider.get(), unsubscribeFromTelegramUCProvider.get(), unsubscribeFromTikTokUCProvider.get());
  }

  // Only wraps the providers; no channel use case is created until get().
  public static UnsubscribeUC_Factory create(Provider<UnsubscribeFromFacebookUC> unsubscribeFromFacebookUCProvider, Provider<UnsubscribeFromSmsUC> unsubscribeFromSmsUCProvider, Provider<UnsubscribeFromWhatsappUC> unsubscribeFromWhatsappUCProvider, Provider<UnsubscribeFromInstagramUC> unsubscribeFromInstagramUCProvider, Provider<UnsubscribeFromTelegramUC> unsubscribeFromTelegramUCProvider, Provider<UnsubscribeFromTikTokUC> unsubscribeFromTikTokUCProvider) {
    return new UnsubscribeUC_Factory(unsubscribeFromFacebookUCProvider, unsubscribeFromSmsUCProvider, unsubscribeFromWhatsappUCProvider, unsubscribeFromInstagramUCProvider, unsubscribeFromTelegramUCProvider, unsubscribeFromTikTokUCProvider);
  }

  // Direct constructor call for callers that already hold all six use cases; the argument order
  // matches the constructor.
  public static UnsubscribeUC newInstance(UnsubscribeFromFacebookUC unsubscribeFromFacebookUC, UnsubscribeFromSmsUC unsubscribeFromSmsUC, UnsubscribeFromWhatsappUC unsubscribeFromWhatsappUC, UnsubscribeFromInstagramUC unsubscribeFromInstagramUC, UnsubscribeFromTelegramUC unsubscribeFromTelegramUC, UnsubscribeFromTikTokUC unsubscribeFromTikTokUC) {
    return new UnsubscribeUC(unsubscribeFromFacebookUC, unsubscribeFromSmsUC, unsubscribeFromWhatsappUC, unsubscribeFromInstagramUC, unsubscribeFromTelegramUC, unsubscribeFromTikTokUC);
  }
}
