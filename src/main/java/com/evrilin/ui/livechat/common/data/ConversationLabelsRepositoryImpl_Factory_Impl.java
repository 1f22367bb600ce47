/*
 * Implements ConversationLabelsRepositoryImpl.Factory by forwarding create(pageId) to the
 * delegate's get, so each call yields a new repository for that page. Both static methods wrap one
 * new instance in an InstanceFactory, which returns that same instance on every request; one is
 * typed as javax.inject.Provider and the other as dagger.internal.Provider.
 */
package com.evrilin.ui.livechat.common.data;

import com.evrilin.domain.entity.Page;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConversationLabelsRepositoryImpl_Factory_Impl implements ConversationLabelsRepositoryImpl.Factory {
  private final ConversationLabelsRepositoryImpl_Factory delegateFactory;

  ConversationLabelsRepositoryImpl_Factory_Impl(
      ConversationLabelsRepositoryImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConversationLabelsRepositoryImpl create(Page.Id pageId) {
    return delegateFactory.get(pageId);
  }

  public static Provider<ConversationLabelsRepositoryImpl.Factory> create(
      ConversationLabelsRepositoryImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationLabelsRepositoryImpl_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ConversationLabelsRepositoryImpl.Factory> createFactoryProvider(
      ConversationLabelsRepositoryImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationLabelsRepositoryImpl_Factory_Impl(delegateFactory));
  }
}
