/*
 * Adapts SelectTemplateViewModel_Factory to the SelectTemplateViewModel.Factory interface.
 * create(pageId, userId) forwards both ids unchanged to the delegate's get, so each call resolves
 * the providers anew and returns a new view model.
 */
package com.evrilin.ui.livechat.template.presentation;

import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.User;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectTemplateViewModel_Factory_Impl implements SelectTemplateViewModel.Factory {
  private final SelectTemplateViewModel_Factory delegateFactory;

  SelectTemplateViewModel_Factory_Impl(SelectTemplateViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectTemplateViewModel create(Page.Id pageId, User.Id userId) {
    return delegateFactory.get(pageId, userId);
  }

  // Wraps a new adapter in InstanceFactory, whose provider returns that same adapter on every get.
  // createFactoryProvider does the same with the dagger.internal.Provider type.
  public static Provider<SelectTemplateViewModel.Factory> create(SelectTemplateViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectTemplateViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SelectTemplateViewModel.Factory> createFactoryProvider(
      SelectTemplateViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SelectTemplateViewModel_Factory_Impl(delegateFactory));
  }
}
