/*
 * Builds AuthInterceptor objects and hands them the token provider itself rather than a token
 * string, so the interceptor can ask for the token whenever it needs one.
 */
package com.evrilin.data.api.interceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<String> tokenProvider;

  public AuthInterceptor_Factory(Provider<String> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(tokenProvider);
  }

  public static AuthInterceptor_Factory create(Provider<String> tokenProvider) {
    return new AuthInterceptor_Factory(tokenProvider);
  }

  /**
   * This takes a javax.inject.Provider, and the dagger.internal.Provider field is passed in as
   * one.
   */
  public static AuthInterceptor newInstance(javax.inject.Provider<String> token) {
    return new AuthInterceptor(token);
  }
}
