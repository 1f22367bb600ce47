/*
 * Builds ConversationLabelsRepositoryImpl instances by combining a page id supplied at call time
 * with an API client, the labels DAO and a page store taken from providers. The three providers
 * are only stored when the factory is made. Each get call asks them for values and constructs a
 * new repository.
 */
package com.evrilin.ui.livechat.common.data;

import com.evrilin.data.repository.page.PageLocalStore;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.livechat.common.data.service.ConversationLabelsApi;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConversationLabelsRepositoryImpl_Factory {
  // Resolved on every get call rather than when the factory is constructed.
  private final Provider<ConversationLabelsApi> conversationLabelsApiProvider;

  private final Provider<ConversationLabelsDao> conversationLabelsDaoProvider;

  private final Provider<PageLocalStore> pageLocalStoreProvider;

  public ConversationLabelsRepositoryImpl_Factory(
      Provider<ConversationLabelsApi> conversationLabelsApiProvider,
      Provider<ConversationLabelsDao> conversationLabelsDaoProvider,
      Provider<PageLocalStore> pageLocalStoreProvider) {
    this.conversationLabelsApiProvider = conversationLabelsApiProvider;
    this.conversationLabelsDaoProvider = conversationLabelsDaoProvider;
    this.pageLocalStoreProvider = pageLocalStoreProvider;
  }

  // Each call returns a new repository bound to the given page id; only pageId comes from the
  // caller.
  public ConversationLabelsRepositoryImpl get(Page.Id pageId) {
    return newInstance(pageId, conversationLabelsApiProvider.get(), conversationLabelsDaoProvider.get(), pageLocalStoreProvider.get());
  }

  public static ConversationLabelsRepositoryImpl_Factory create(
      Provider<ConversationLabelsApi> conversationLabelsApiProvider,
      Provider<ConversationLabelsDao> conversationLabelsDaoProvider,
      Provider<PageLocalStore> pageLocalStoreProvider) {
    return new ConversationLabelsRepositoryImpl_Factory(conversationLabelsApiProvider, conversationLabelsDaoProvider, pageLocalStoreProvider);
  }

  // Constructs directly from values already in hand, without going through the providers.
  public static ConversationLabelsRepositoryImpl newInstance(Page.Id pageId,
      ConversationLabelsApi conversationLabelsApi, ConversationLabelsDao conversationLabelsDao,
      PageLocalStore pageLocalStore) {
    return new ConversationLabelsRepositoryImpl(pageId, conversationLabelsApi, conversationLabelsDao, pageLocalStore);
  }
}
