/*
 * Supplies DirectMessageValidator objects through the Factory interface. create hands back a
 * single shared factory, held in InstanceHolder, while get constructs a fresh validator on each
 * call through the no-argument constructor.
 */
package com.evrilin.ui.automations.syvotro.cgt.domain.validation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DirectMessageValidator_Factory implements Factory<DirectMessageValidator> {
  @Override
  public DirectMessageValidator get() {
    return newInstance();
  }

  public static DirectMessageValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DirectMessageValidator newInstance() {
    return new DirectMessageValidator();
  }

  private static final class InstanceHolder {
    static final DirectMessageValidator_Factory INSTANCE = new DirectMessageValidator_Factory();
  }
}
