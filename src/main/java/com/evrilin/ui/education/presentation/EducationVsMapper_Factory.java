/*
 * Builds EducationVsMapper instances, each given a CoroutineScope. get draws a scope from the
 * stored provider on each call and passes it through newInstance to the constructor. Whether
 * mappers share one scope depends on how that provider is bound, not on this factory.
 */
package com.evrilin.ui.education.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class EducationVsMapper_Factory implements Factory<EducationVsMapper> {
  private final Provider<CoroutineScope> appScopeProvider;

  public EducationVsMapper_Factory(Provider<CoroutineScope> appScopeProvider) {
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public EducationVsMapper get() {
    return newInstance(appScopeProvider.get());
  }

  public static EducationVsMapper_Factory create(Provider<CoroutineScope> appScopeProvider) {
    return new EducationVsMapper_Factory(appScopeProvider);
  }

  public static EducationVsMapper newInstance(CoroutineScope appScope) {
    return new EducationVsMapper(appScope);
  }
}
