/*
 * Injects the navigation params store and FeatureToggles into a SignInActivity for Dagger. The
 * store is set through the static method of NavigationActivityHost_MembersInjector, and this class
 * assigns only featureToggles. Both providers are read once per injectMembers call.
 */
package com.evrilin.ui.signin.base.presentation;

import android.os.Parcelable;

import com.evrilin.common.navigation.NavigationActivityHost_MembersInjector;
import com.evrilin.flags.v2.FeatureToggles;

import dagger.MembersInjector;
import dagger.internal.Provider;

import java.util.Map;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<Map<String, Parcelable>> navigationParamsStoreProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  public SignInActivity_MembersInjector(
      Provider<Map<String, Parcelable>> navigationParamsStoreProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    this.navigationParamsStoreProvider = navigationParamsStoreProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<Map<String, Parcelable>> navigationParamsStoreProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    return new SignInActivity_MembersInjector(navigationParamsStoreProvider, featureTogglesProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    // The store goes in before the toggles, so if the toggles provider throws, the store is
    // already set.
    NavigationActivityHost_MembersInjector.injectNavigationParamsStore(instance, navigationParamsStoreProvider.get());
    injectFeatureToggles(instance, featureTogglesProvider.get());
  }

  public static void injectFeatureToggles(SignInActivity instance, FeatureToggles featureToggles) {
    // Direct field write with no null check, replacing any toggles set before.
    instance.featureToggles = featureToggles;
  }
}
