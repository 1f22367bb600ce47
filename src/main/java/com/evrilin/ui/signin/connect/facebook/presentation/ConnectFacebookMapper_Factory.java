/*
 * Supplies ConnectFacebookMapper objects that have no dependencies. get goes through newInstance,
 * so each call runs the no-argument constructor and returns a new mapper, not a shared one.
 */
package com.evrilin.ui.signin.connect.facebook.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectFacebookMapper_Factory implements Factory<ConnectFacebookMapper> {
  public ConnectFacebookMapper_Factory() {
  }

  @Override
  public ConnectFacebookMapper get() {
    return newInstance();
  }

  public static ConnectFacebookMapper_Factory create() {
    return new ConnectFacebookMapper_Factory();
  }

  public static ConnectFacebookMapper newInstance() {
    return new ConnectFacebookMapper();
  }
}
