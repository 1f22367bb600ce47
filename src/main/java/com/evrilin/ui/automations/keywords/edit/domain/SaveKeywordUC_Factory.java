/*
 * Supplies SaveKeywordUC instances built from a KeywordApi and a CoroutineDispatcher. Each get()
 * resolves keywordApiProvider, then coroutineDispatcherProvider, and passes the values by position
 * to newInstance, which calls the constructor with the API first. Nothing is cached, so every
 * get() returns a new SaveKeywordUC. The API and dispatcher may still be shared if their providers
 * return the same objects.
 */
package com.evrilin.ui.automations.keywords.edit.domain;

import com.evrilin.data.api.service.rest.automation.KeywordApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveKeywordUC_Factory implements Factory<SaveKeywordUC> {
  private final Provider<KeywordApi> keywordApiProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public SaveKeywordUC_Factory(Provider<KeywordApi> keywordApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.keywordApiProvider = keywordApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SaveKeywordUC get() {
    return newInstance(keywordApiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SaveKeywordUC_Factory create(Provider<KeywordApi> keywordApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new SaveKeywordUC_Factory(keywordApiProvider, coroutineDispatcherProvider);
  }

  public static SaveKeywordUC newInstance(KeywordApi keywordApi, CoroutineDispatcher coroutineDispatcher) {
    return new SaveKeywordUC(keywordApi, coroutineDispatcher);
  }
}
