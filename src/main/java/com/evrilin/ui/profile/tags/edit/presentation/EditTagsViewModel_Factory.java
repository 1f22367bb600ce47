/*
 * Builds EditTagsViewModel instances from seven providers: the tag loader with state, the tag
 * select and create use cases, the search-used observer and setter, analytics and user prefs.
 * get() resolves all seven in constructor order and passes them to newInstance, which holds the
 * only constructor call. create and the constructor only store providers; nothing is built or
 * resolved until get() runs.
 */
package com.evrilin.ui.profile.tags.edit.presentation;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.CreateTagUC;
import com.evrilin.domain.usecase.SelectTagUC;
import com.evrilin.ui.profile.base.domain.ObserveSearchUsedUC;
import com.evrilin.ui.profile.base.domain.SetSearchUsedUC;
import com.evrilin.ui.profile.tags.edit.domain.LoadTagsWithStateUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditTagsViewModel_Factory implements Factory<EditTagsViewModel> {
  private final Provider<LoadTagsWithStateUC> loadTagsWithStateUCProvider;

  private final Provider<SelectTagUC> selectTagUCProvider;

  private final Provider<CreateTagUC> createTagUCProvider;

  private final Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider;

  // The type is the same SetSearchUsedUC that the other view-model factories here receive; the
  // field name differs, but the type decides what is injected.
  private final Provider<SetSearchUsedUC> setSearchUsedTagUCProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserPrefs> prefsProvider;

  public EditTagsViewModel_Factory(Provider<LoadTagsWithStateUC> loadTagsWithStateUCProvider, Provider<SelectTagUC> selectTagUCProvider, Provider<CreateTagUC> createTagUCProvider, Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider, Provider<SetSearchUsedUC> setSearchUsedTagUCProvider, Provider<Analytics> analyticsProvider, Provider<UserPrefs> prefsProvider) {
    this.loadTagsWithStateUCProvider = loadTagsWithStateUCProvider;
    this.selectTagUCProvider = selectTagUCProvider;
    this.createTagUCProvider = createTagUCProvider;
    this.observeSearchUsedIdsProvider = observeSearchUsedIdsProvider;
    this.setSearchUsedTagUCProvider = setSearchUsedTagUCProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
  }

  // Every call yields a new view model and seven provider lookups, so two calls mean fourteen
  // get() calls in all.
  @Override
  public EditTagsViewModel get() {
    return newInstance(loadTagsWithStateUCProvider.get(), selectTagUCProvider.get(), createTagUCProvider.get(), observeSearchUsedIdsProvider.get(), setSearchUsedTagUCProvider.get(), analyticsProvider.get(), prefsProvider.get());
  }

  public static EditTagsViewModel_Factory create(Provider<LoadTagsWithStateUC> loadTagsWithStateUCProvider, Provider<SelectTagUC> selectTagUCProvider, Provider<CreateTagUC> createTagUCProvider, Provider<ObserveSearchUsedUC> observeSearchUsedIdsProvider, Provider<SetSearchUsedUC> setSearchUsedTagUCProvider, Provider<Analytics> analyticsProvider, Provider<UserPrefs> prefsProvider) {
    return new EditTagsViewModel_Factory(loadTagsWithStateUCProvider, selectTagUCProvider, createTagUCProvider, observeSearchUsedIdsProvider, setSearchUsedTagUCProvider, analyticsProvider, prefsProvider);
  }

  // Static, so a caller holding the seven values can build the view model with no providers. The
  // parameter order is the constructor's.
  public static EditTagsViewModel newInstance(LoadTagsWithStateUC loadTagsWithStateUC, SelectTagUC selectTagUC, CreateTagUC createTagUC, ObserveSearchUsedUC observeSearchUsedIds, SetSearchUsedUC setSearchUsedTagUC, Analytics analytics, UserPrefs prefs) {
    return new EditTagsViewModel(loadTagsWithStateUC, selectTagUC, createTagUC, observeSearchUsedIds, setSearchUsedTagUC, analytics, prefs);
  }
}
