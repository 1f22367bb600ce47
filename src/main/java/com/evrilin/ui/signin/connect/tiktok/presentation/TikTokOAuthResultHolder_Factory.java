/*
 * Supplies TikTokOAuthResultHolder objects that have no dependencies. get goes through
 * newInstance, so every call runs the no-argument constructor and returns a new holder rather than
 * a shared one.
 */
package com.evrilin.ui.signin.connect.tiktok.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TikTokOAuthResultHolder_Factory implements Factory<TikTokOAuthResultHolder> {
  public TikTokOAuthResultHolder_Factory() {
  }

  @Override
  public TikTokOAuthResultHolder get() {
    return newInstance();
  }

  public static TikTokOAuthResultHolder_Factory create() {
    return new TikTokOAuthResultHolder_Factory();
  }

  public static TikTokOAuthResultHolder newInstance() {
    return new TikTokOAuthResultHolder();
  }
}
