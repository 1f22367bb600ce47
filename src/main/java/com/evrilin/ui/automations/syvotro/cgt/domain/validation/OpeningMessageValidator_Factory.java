/*
 * Provides OpeningMessageValidator objects through the Factory interface. The factory itself is
 * one shared object returned by create, but each get call builds a new validator through the
 * no-argument constructor.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OpeningMessageValidator_Factory implements Factory<OpeningMessageValidator> {
  @Override
  public OpeningMessageValidator get() {
    return newInstance();
  }

  public static OpeningMessageValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OpeningMessageValidator newInstance() {
    return new OpeningMessageValidator();
  }

  private static final class InstanceHolder {
    static final OpeningMessageValidator_Factory INSTANCE = new OpeningMessageValidator_Factory();
  }
}
