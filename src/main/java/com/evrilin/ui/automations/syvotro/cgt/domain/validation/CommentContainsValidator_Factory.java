/*
 * Supplies CommentContainsValidator objects through the Factory interface. create always returns
 * one shared factory object, but every get call builds a new validator, because newInstance calls
 * the no-argument constructor each time.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentContainsValidator_Factory implements Factory<CommentContainsValidator> {
  @Override
  public CommentContainsValidator get() {
    return newInstance();
  }

  public static CommentContainsValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentContainsValidator newInstance() {
    return new CommentContainsValidator();
  }

  private static final class InstanceHolder {
    static final CommentContainsValidator_Factory INSTANCE = new CommentContainsValidator_Factory();
  }
}
