/*
 * Supplies ActivateNecessaryTriggersUC objects that need no runtime arguments. It keeps providers
 * for the default-reply, keyword and widget APIs and for a CoroutineDispatcher, and on each get it
 * reads all four and builds a new use case through newInstance. Because it implements Dagger's
 * Factory, it can be passed wherever a Provider of ActivateNecessaryTriggersUC is expected, which
 * is what AutomationHostViewModel_Factory takes.
 */
package com.evrilin.ui.automations.host.base.domain;

import com.evrilin.data.api.service.rest.automation.DefaultReplyApi;
import com.evrilin.data.api.service.rest.automation.KeywordApi;
import com.evrilin.data.api.service.rest.automation.WidgetApi;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivateNecessaryTriggersUC_Factory implements Factory<ActivateNecessaryTriggersUC> {
  private final Provider<DefaultReplyApi> defaultReplyApiProvider;

  private final Provider<KeywordApi> keywordApiProvider;

  private final Provider<WidgetApi> widgetApiProvider;

  // The dispatcher handed to the use case; which dispatcher is bound is decided outside this
  // class.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ActivateNecessaryTriggersUC_Factory(Provider<DefaultReplyApi> defaultReplyApiProvider, Provider<KeywordApi> keywordApiProvider, Provider<WidgetApi> widgetApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.defaultReplyApiProvider = defaultReplyApiProvider;
    this.keywordApiProvider = keywordApiProvider;
    this.widgetApiProvider = widgetApiProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ActivateNecessaryTriggersUC get() {
    // The providers are read left to right, so an exception from one binding stops construction
    // before the later providers are touched.
    return newInstance(defaultReplyApiProvider.get(), keywordApiProvider.get(), widgetApiProvider.get(), coroutineDispatcherProvider.get());
  }

  public static ActivateNecessaryTriggersUC_Factory create(Provider<DefaultReplyApi> defaultReplyApiProvider, Provider<KeywordApi> keywordApiProvider, Provider<WidgetApi> widgetApiProvider, Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ActivateNecessaryTriggersUC_Factory(defaultReplyApiProvider, keywordApiProvider, widgetApiProvider, coroutineDispatcherProvider);
  }

  // Bypasses the providers for callers that already hold all four dependencies; the argument order
  // matches the constructor.
  public static ActivateNecessaryTriggersUC newInstance(DefaultReplyApi defaultReplyApi, KeywordApi keywordApi, WidgetApi widgetApi, CoroutineDispatcher coroutineDispatcher) {
    return new ActivateNecessaryTriggersUC(defaultReplyApi, keywordApi, widgetApi, coroutineDispatcher);
  }
}
