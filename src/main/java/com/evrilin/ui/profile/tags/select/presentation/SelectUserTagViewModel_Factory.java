/*
 * Builds SelectUserTagViewModel instances from six providers: the page-tags loader, the tag-create
 * use case, the search-used observer and setter, analytics and user prefs. get() resolves all six
 * in constructor order and hands them to newInstance, the only place the constructor is called.
 * Storing providers in create or the constructor resolves nothing. Each get() resolves every
 * provider again and returns a new view model.
 */
package com.evrilin.ui.profile.tags.select.presentation;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.CreateTagUC;
import com.evrilin.domain.usecase.LoadPageTagsUC;
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC;
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectUserTagViewModel_Factory implements Factory<SelectUserTagViewModel> {
  // Supplies the page-tags loader, which is passed first to the view model.
  private final Provider<LoadPageTagsUC> loadTagsUCProvider;

  private final Provider<CreateTagUC> createTagUCProvider;

  private final Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider;

  private final Provider<SetSearchUsedUC> setSearchUsedUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefs> prefsProvider;

  public SelectUserTagViewModel_Factory(Provider<LoadPageTagsUC> loadTagsUCProvider, Provider<CreateTagUC> createTagUCProvider, Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider, Provider<SetSearchUsedUC> setSearchUsedUCProvider, Provider<Analytics> analyticsProvider, Provider<UserPrefs> prefsProvider) {
    this.loadTagsUCProvider = loadTagsUCProvider;
    this.createTagUCProvider = createTagUCProvider;
    this.observeSearchUsedIdsProvider = observeSearchUsedIdsProvider;
    this.setSearchUsedUCProvider = setSearchUsedUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
  }

  // No result is cached: three get() calls build three view models and make eighteen provider
  // lookups.
  @Override
  public SelectUserTagViewModel get() {
    return newInstance(loadTagsUCProvider.get(), createTagUCProvider.get(), observeSearchUsedIdsProvider.get(), setSearchUsedUCProvider.get(), analyticsProvider.get(), prefsProvider.get());
  }

  public static SelectUserTagViewModel_Factory create(Provider<LoadPageTagsUC> loadTagsUCProvider, Provider<CreateTagUC> createTagUCProvider, Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider, Provider<SetSearchUsedUC> setSearchUsedUCProvider, Provider<Analytics> analyticsProvider, Provider<UserPrefs> prefsProvider) {
    return new SelectUserTagViewModel_Factory(loadTagsUCProvider, createTagUCProvider, observeSearchUsedIdsProvider, setSearchUsedUCProvider, analyticsProvider, prefsProvider);
  }

  // Static, so code already holding the six values can build the view model without providers. The
  // parameters follow the constructor's order.
  public static SelectUserTagViewModel newInstance(LoadPageTagsUC loadTagsUC, CreateTagUC createTagUC, ObserveSearchUsedUC observeSearchUsedIds, SetSearchUsedUC setSearchUsedUC, Analytics analytics, UserPrefs prefs) {
    return new SelectUserTagViewModel(loadTagsUC, createTagUC, observeSearchUsedIds, setSearchUsedUC, analytics, prefs);
  }
}
