/*
 * Hands out CommentsTriggerMapper, which needs no dependencies. create returns one shared factory,
 * while get and newInstance build a new mapper on every call.
 */
package com.evrilin.ui.automations.fennoza.trigger.presentation;

import dagger.internal.Factory;

public final class CommentsTriggerMapper_Factory implements Factory<CommentsTriggerMapper> {
  @Override
  public CommentsTriggerMapper get() {
    return newInstance();
  }

  public static CommentsTriggerMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentsTriggerMapper newInstance() {
    return new CommentsTriggerMapper();
  }

  /**
   * The holder class loads on the first create(), so the shared factory is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    static final CommentsTriggerMapper_Factory INSTANCE = new CommentsTriggerMapper_Factory();
  }
}
