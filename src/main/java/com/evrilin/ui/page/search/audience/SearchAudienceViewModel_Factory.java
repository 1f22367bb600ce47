/*
 * Builds a new SearchAudienceViewModel on each get from the SearchAudienceUC its provider returns
 * at that moment. newInstance does the same from a use case the caller already holds, and create
 * is a static form of the constructor.
 */
package com.evrilin.ui.page.search.audience;

import com.evrilin.domain.usecase.SearchAudienceUC;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchAudienceViewModel_Factory implements Factory<SearchAudienceViewModel> {
  private final Provider<SearchAudienceUC> searchAudienceUCProvider;

  public SearchAudienceViewModel_Factory(Provider<SearchAudienceUC> searchAudienceUCProvider) {
    this.searchAudienceUCProvider = searchAudienceUCProvider;
  }

  @Override
  public SearchAudienceViewModel get() {
    return newInstance(searchAudienceUCProvider.get());
  }

  public static SearchAudienceViewModel_Factory create(Provider<SearchAudienceUC> searchAudienceUCProvider) {
    return new SearchAudienceViewModel_Factory(searchAudienceUCProvider);
  }

  public static SearchAudienceViewModel newInstance(SearchAudienceUC searchAudienceUC) {
    return new SearchAudienceViewModel(searchAudienceUC);
  }
}
