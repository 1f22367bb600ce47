/*
 * Supplies a Places SDK PlacesClient that AppModule.INSTANCE.providePlacesClient builds from a
 * Context, which get() takes from its provider.
 */
package com.evrilin.di.app;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePlacesClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    // Each call asks the provider for a Context again and keeps no result, so this factory does
    // not arrange for one client to be reused.
    return providePlacesClient(contextProvider.get());
  }

  public static AppModule_ProvidePlacesClientFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvidePlacesClientFactory(contextProvider);
  }

  public static PlacesClient providePlacesClient(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlacesClient(context));
  }
}
