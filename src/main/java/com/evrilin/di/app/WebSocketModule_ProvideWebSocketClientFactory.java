/*
 * Supplies a WebSocketClient by gathering eight dependencies from their providers and passing them
 * to WebSocketModule.INSTANCE.provideWebSocketClient. The constructor and create() only store the
 * providers, and nothing is resolved until get() runs. get() pulls one value from each provider in
 * declaration order and delegates to the static provideWebSocketClient. That method wraps the
 * module call in Preconditions.checkNotNullFromProvides, so a null from the module becomes an
 * exception rather than a null client. No result is cached here, so every get() builds the client
 * anew.
 */
package com.evrilin.di.app;

import com.evrilin.data.api.service.ws.WebSocketApi;
import com.evrilin.data.api.service.ws.WebSocketClient;
import com.evrilin.data.api.service.ws.WebSocketCredentials;
import com.evrilin.data.repository.page.PageLocalStore;
import com.evrilin.data.repository.page.PageRepository;
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository;
import com.evrilin.ui.livechat.conversationlist.base.domain.LabelAssignmentFinishedFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebSocketModule_ProvideWebSocketClientFactory implements Factory<WebSocketClient> {
  // Providers are held instead of resolved values, so dependencies such as the coroutine scope and
  // dispatcher are only obtained when get() asks for them.
  private final Provider<WebSocketApi> apiProvider;

  private final Provider<WebSocketCredentials> credentialsProvider;

  private final Provider<PageLocalStore> pageLocalStoreProvider;

  private final Provider<ConversationLabelsRepository.Factory> conversationLabelsRepositoryFactoryProvider;

  private final Provider<LabelAssignmentFinishedFlow> labelAssignmentFinishedFlowProvider;

  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public WebSocketModule_ProvideWebSocketClientFactory(Provider<WebSocketApi> apiProvider,
      Provider<WebSocketCredentials> credentialsProvider,
      Provider<PageLocalStore> pageLocalStoreProvider,
      Provider<ConversationLabelsRepository.Factory> conversationLabelsRepositoryFactoryProvider,
      Provider<LabelAssignmentFinishedFlow> labelAssignmentFinishedFlowProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    this.apiProvider = apiProvider;
    this.credentialsProvider = credentialsProvider;
    this.pageLocalStoreProvider = pageLocalStoreProvider;
    this.conversationLabelsRepositoryFactoryProvider = conversationLabelsRepositoryFactoryProvider;
    this.labelAssignmentFinishedFlowProvider = labelAssignmentFinishedFlowProvider;
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public WebSocketClient get() {
    // Calls each of the eight providers once per invocation, left to right. A provider that throws
    // aborts the call before the module method runs.
    return provideWebSocketClient(apiProvider.get(), credentialsProvider.get(), pageLocalStoreProvider.get(), conversationLabelsRepositoryFactoryProvider.get(), labelAssignmentFinishedFlowProvider.get(), pageRepositoryProvider.get(), dispatcherProvider.get(), scopeProvider.get());
  }

  // Static entry point equivalent to the constructor. Each call returns a new factory, so two
  // calls give two independent factories over the same providers.
  public static WebSocketModule_ProvideWebSocketClientFactory create(Provider<WebSocketApi> apiProvider,
      Provider<WebSocketCredentials> credentialsProvider,
      Provider<PageLocalStore> pageLocalStoreProvider,
      Provider<ConversationLabelsRepository.Factory> conversationLabelsRepositoryFactoryProvider,
      Provider<LabelAssignmentFinishedFlow> labelAssignmentFinishedFlowProvider,
      Provider<PageRepository> pageRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    return new WebSocketModule_ProvideWebSocketClientFactory(apiProvider, credentialsProvider, pageLocalStoreProvider, conversationLabelsRepositoryFactoryProvider, labelAssignmentFinishedFlowProvider, pageRepositoryProvider, dispatcherProvider, scopeProvider);
  }

  // Lets a caller that already holds the eight values build a client without creating a factory.
  public static WebSocketClient provideWebSocketClient(WebSocketApi api,
      WebSocketCredentials credentials, PageLocalStore pageLocalStore,
      ConversationLabelsRepository.Factory conversationLabelsRepositoryFactory,
      LabelAssignmentFinishedFlow labelAssignmentFinishedFlow, PageRepository pageRepository,
      CoroutineDispatcher dispatcher, CoroutineScope scope) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null and
    // otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(WebSocketModule.INSTANCE.provideWebSocketClient(api, credentials, pageLocalStore, conversationLabelsRepositoryFactory, labelAssignmentFinishedFlow, pageRepository, dispatcher, scope));
  }
}
