/*
 * Builds EducationViewModel instances from four dependencies: the article-loading and mark-as-read
 * use cases, an EducationVsMapper and Analytics. Each provider is stored at construction and
 * queried only inside get, once per call. newInstance passes the values to the constructor in the
 * same order as its parameters. create offers a static route to a new factory.
 */
package com.evrilin.ui.education.presentation;

import com.evrilin.ui.education.domain.LoadArticlesUC;
import com.evrilin.ui.education.domain.MarkArticleAsReadUC;
import com.mobile.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EducationViewModel_Factory implements Factory<EducationViewModel> {
  private final Provider<LoadArticlesUC> loadArticlesUCProvider;

  private final Provider<MarkArticleAsReadUC> markArticleAsReadUCProvider;

  private final Provider<EducationVsMapper> vsMapperProvider;

  private final Provider<Analytics> analyticsProvider;

  public EducationViewModel_Factory(Provider<LoadArticlesUC> loadArticlesUCProvider,
      Provider<MarkArticleAsReadUC> markArticleAsReadUCProvider,
      Provider<EducationVsMapper> vsMapperProvider, Provider<Analytics> analyticsProvider) {
    this.loadArticlesUCProvider = loadArticlesUCProvider;
    this.markArticleAsReadUCProvider = markArticleAsReadUCProvider;
    this.vsMapperProvider = vsMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EducationViewModel get() {
    // The providers are called left to right, so this line fixes the order in which the four
    // dependencies are obtained: load, mark-read, mapper, then analytics.
    return newInstance(loadArticlesUCProvider.get(), markArticleAsReadUCProvider.get(), vsMapperProvider.get(), analyticsProvider.get());
  }

  public static EducationViewModel_Factory create(
      Provider<LoadArticlesUC> loadArticlesUCProvider,
      Provider<MarkArticleAsReadUC> markArticleAsReadUCProvider,
      Provider<EducationVsMapper> vsMapperProvider, Provider<Analytics> analyticsProvider) {
    return new EducationViewModel_Factory(loadArticlesUCProvider, markArticleAsReadUCProvider, vsMapperProvider, analyticsProvider);
  }

  /**
   * Every argument has a different type, so a mismatch between this signature and the
   * constructor's shows up at compile time.
   */
  public static EducationViewModel newInstance(LoadArticlesUC loadArticlesUC,
      MarkArticleAsReadUC markArticleAsReadUC, EducationVsMapper vsMapper, Analytics analytics) {
    return new EducationViewModel(loadArticlesUC, markArticleAsReadUC, vsMapper, analytics);
  }
}
