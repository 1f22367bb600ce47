/*
 * Supplies an android.location.Geocoder that AppModule.INSTANCE.provideGeocoder creates from a
 * Context, which get() resolves from its provider.
 */
package com.evrilin.di.app;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideGeocoderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(contextProvider.get());
  }

  public static AppModule_ProvideGeocoderFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideGeocoderFactory(contextProvider);
  }

  public static Geocoder provideGeocoder(Context context) {
    // checkNotNullFromProvides guarantees a non-null Geocoder or throws a NullPointerException; it
    // does not check whether geocoding works on the device.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGeocoder(context));
  }
}
