/*
 * Adapts EditKeywordViewModelV2_Factory to the EditKeywordViewModelV2.Factory interface. create
 * forwards its four runtime arguments to the wrapped factory's get, which adds the injected
 * dependencies. The two static methods each wrap a new instance in InstanceFactory, so the
 * resulting provider returns that same instance on every get(). The constructor is
 * package-private, so code in other packages obtains an instance through those methods.
 */
package com.evrilin.ui.automations.keywords.edit.v2.presentation;

import com.evrilin.domain.entity.ChannelId;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.automations.common.domain.EditMode;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditKeywordViewModelV2_Factory_Impl implements EditKeywordViewModelV2.Factory {
  private final EditKeywordViewModelV2_Factory delegateFactory;

  EditKeywordViewModelV2_Factory_Impl(EditKeywordViewModelV2_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditKeywordViewModelV2 create(Page.Id pageId, Long ruleId, ChannelId channelId, EditMode editMode) {
    return delegateFactory.get(pageId, ruleId, channelId, editMode);
  }

  public static Provider<EditKeywordViewModelV2.Factory> create(EditKeywordViewModelV2_Factory delegateFactory) {
    return InstanceFactory.create(new EditKeywordViewModelV2_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<EditKeywordViewModelV2.Factory> createFactoryProvider(
      EditKeywordViewModelV2_Factory delegateFactory) {
    return InstanceFactory.create(new EditKeywordViewModelV2_Factory_Impl(delegateFactory));
  }
}
