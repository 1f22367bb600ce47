/*
 * Supplies InstagramOAuthResultHolder objects that have no dependencies. get goes through
 * newInstance, so each call runs the no-argument constructor and returns a new holder, not a
 * shared one.
 */
package com.evrilin.ui.signin.connect.instagram.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstagramOAuthResultHolder_Factory implements Factory<InstagramOAuthResultHolder> {
  public InstagramOAuthResultHolder_Factory() {
  }

  @Override
  public InstagramOAuthResultHolder get() {
    return newInstance();
  }

  public static InstagramOAuthResultHolder_Factory create() {
    return new InstagramOAuthResultHolder_Factory();
  }

  public static InstagramOAuthResultHolder newInstance() {
    return new InstagramOAuthResultHolder();
  }
}
