/*
 * Builds a CheckAudienceInfoUC from the user prefs and the pages repository; get() reads both
 * providers on every call and passes them to newInstance, which runs the constructor.
 */
package com.evrilin.ui.audience.base.domain;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.data.repository.pages.PagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckAudienceInfoUC_Factory implements Factory<CheckAudienceInfoUC> {
  // Held as providers, so no dependency is created until get() runs.
  private final Provider<UserPrefs> prefsProvider;

  private final Provider<PagesRepository> pagesRepositoryProvider;

  public CheckAudienceInfoUC_Factory(Provider<UserPrefs> prefsProvider, Provider<PagesRepository> pagesRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.pagesRepositoryProvider = pagesRepositoryProvider;
  }

  @Override
  public CheckAudienceInfoUC get() {
    return newInstance(prefsProvider.get(), pagesRepositoryProvider.get());
  }

  public static CheckAudienceInfoUC_Factory create(Provider<UserPrefs> prefsProvider, Provider<PagesRepository> pagesRepositoryProvider) {
    return new CheckAudienceInfoUC_Factory(prefsProvider, pagesRepositoryProvider);
  }

  // Prefs come first, then the repository, matching the constructor.
  public static CheckAudienceInfoUC newInstance(UserPrefs prefs, PagesRepository pagesRepository) {
    return new CheckAudienceInfoUC(prefs, pagesRepository);
  }
}
