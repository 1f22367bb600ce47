/*
 * Supplies ObserveConversationFiltersUC instances: the use case takes no constructor arguments, so
 * one shared factory serves every request, and each get() builds a fresh use case.
 */
package com.evrilin.ui.page.conversations.filter.domain;

import dagger.internal.Factory;

public final class ObserveConversationFiltersUC_Factory implements Factory<ObserveConversationFiltersUC> {
  @Override
  public ObserveConversationFiltersUC get() {
    return newInstance();
  }

  public static ObserveConversationFiltersUC_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObserveConversationFiltersUC newInstance() {
    return new ObserveConversationFiltersUC();
  }

  /**
   * Holder class builds the single factory the first time create() reads INSTANCE, using class
   * initialization so it is created once.
   */
  private static final class InstanceHolder {
    private static final ObserveConversationFiltersUC_Factory INSTANCE = new ObserveConversationFiltersUC_Factory();
  }
}
