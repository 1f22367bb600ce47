/*
 * Fills the promo fragment's view-model factory field and video cache field from two providers.
 * injectMembers reads both providers at the moment it runs and passes the results to the two
 * static setters. Those setters write straight into package-visible fields of the fragment.
 * Callers that already hold the values can use the setters on their own, with no providers.
 */
package com.evrilin.ui.automations.promo.presentation;

import com.google.android.exoplayer2.upstream.cache.Cache;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AutomationPromoFragment_MembersInjector implements MembersInjector<AutomationPromoFragment> {
  /**
   * The providers are stored and not their values, so each injectMembers call resolves fresh
   * results.
   */
  private final Provider<AutomationPromoViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Cache> videoCacheProvider;

  public AutomationPromoFragment_MembersInjector(
      Provider<AutomationPromoViewModel.Factory> viewModelFactoryProvider,
      Provider<Cache> videoCacheProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.videoCacheProvider = videoCacheProvider;
  }

  public static MembersInjector<AutomationPromoFragment> create(
      Provider<AutomationPromoViewModel.Factory> viewModelFactoryProvider,
      Provider<Cache> videoCacheProvider) {
    return new AutomationPromoFragment_MembersInjector(viewModelFactoryProvider, videoCacheProvider);
  }

  @Override
  public void injectMembers(AutomationPromoFragment instance) {
    // The factory is set before the cache. Both assignments are plain field writes, so neither
    // depends on the other.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectVideoCache(instance, videoCacheProvider.get());
  }

  public static void injectViewModelFactory(AutomationPromoFragment instance,
      AutomationPromoViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The cache value may be null if the provider returns null; nothing here checks it.
   */
  public static void injectVideoCache(AutomationPromoFragment instance, Cache videoCache) {
    instance.videoCache = videoCache;
  }
}
