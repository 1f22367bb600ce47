/*
 * Sets the navigationParamsStore field, a map of String keys to Parcelable values, on a
 * NavigationActivityHost that already exists.
 */
package com.evrilin.common.navigation;

import android.os.Parcelable;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.Map;

public final class NavigationActivityHost_MembersInjector implements MembersInjector<NavigationActivityHost> {
  private final Provider<Map<String, Parcelable>> navigationParamsStoreProvider;

  public NavigationActivityHost_MembersInjector(Provider<Map<String, Parcelable>> navigationParamsStoreProvider) {
    this.navigationParamsStoreProvider = navigationParamsStoreProvider;
  }

  public static MembersInjector<NavigationActivityHost> create(Provider<Map<String, Parcelable>> navigationParamsStoreProvider) {
    return new NavigationActivityHost_MembersInjector(navigationParamsStoreProvider);
  }

  @Override
  public void injectMembers(NavigationActivityHost instance) {
    // Asks the provider once per injectMembers call, so injecting the same host twice replaces the
    // map with whatever the provider returns then.
    injectNavigationParamsStore(instance, navigationParamsStoreProvider.get());
  }

  public static void injectNavigationParamsStore(NavigationActivityHost instance, Map<String, Parcelable> navigationParamsStore) {
    // Writes the field directly, so the field must stay visible to this package.
    instance.navigationParamsStore = navigationParamsStore;
  }
}
