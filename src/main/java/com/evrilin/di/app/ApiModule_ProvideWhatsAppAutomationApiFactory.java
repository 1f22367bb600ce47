/*
 * Exposes the WhatsAppAutomationApi made by ApiModule to Dagger. get() takes a Retrofit from its
 * provider, hands it to ApiModule.INSTANCE.provideWhatsAppAutomationApi and then rejects a null
 * result.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.rest.automation.WhatsAppAutomationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideWhatsAppAutomationApiFactory implements Factory<WhatsAppAutomationApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideWhatsAppAutomationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WhatsAppAutomationApi get() {
    return provideWhatsAppAutomationApi(retrofitProvider.get());
  }

  public static ApiModule_ProvideWhatsAppAutomationApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideWhatsAppAutomationApiFactory(retrofitProvider);
  }

  public static WhatsAppAutomationApi provideWhatsAppAutomationApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null API never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideWhatsAppAutomationApi(retrofit));
  }
}
