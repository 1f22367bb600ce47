/*
 * Builds GetKeywordRuleUC from a KeywordApi and a dispatcher held under the name argProvider.
 * get() resolves both providers on each call and returns a new use case every time. newInstance is
 * the direct path for code that already holds both objects; its second parameter, arg, is the
 * dispatcher.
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
public final class GetKeywordRuleUC_Factory implements Factory<GetKeywordRuleUC> {
  private final Provider<KeywordApi> apiProvider;

  private final Provider<CoroutineDispatcher> argProvider;

  public GetKeywordRuleUC_Factory(Provider<KeywordApi> apiProvider, Provider<CoroutineDispatcher> argProvider) {
    this.apiProvider = apiProvider;
    this.argProvider = argProvider;
  }

  @Override
  public GetKeywordRuleUC get() {
    return newInstance(apiProvider.get(), argProvider.get());
  }

  public static GetKeywordRuleUC_Factory create(Provider<KeywordApi> apiProvider, Provider<CoroutineDispatcher> argProvider) {
    return new GetKeywordRuleUC_Factory(apiProvider, argProvider);
  }

  public static GetKeywordRuleUC newInstance(KeywordApi api, CoroutineDispatcher arg) {
    return new GetKeywordRuleUC(api, arg);
  }
}
