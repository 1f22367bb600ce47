/*
 * Builds CoilAuthInterceptor objects in the same way as AuthInterceptor_Factory. The constructor
 * gets the token provider, not a resolved string, so reading the token is left to the interceptor.
 */
package com.evrilin.data.api.interceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CoilAuthInterceptor_Factory implements Factory<CoilAuthInterceptor> {
  private final Provider<String> tokenProvider;

  public CoilAuthInterceptor_Factory(Provider<String> tokenProvider) {
    this.tokenProvider = tokenProvider;
  }

  @Override
  public CoilAuthInterceptor get() {
    // The provider is passed on unresolved, so get() never reads a token itself.
    return newInstance(tokenProvider);
  }

  public static CoilAuthInterceptor_Factory create(Provider<String> tokenProvider) {
    return new CoilAuthInterceptor_Factory(tokenProvider);
  }

  public static CoilAuthInterceptor newInstance(javax.inject.Provider<String> token) {
    return new CoilAuthInterceptor(token);
  }
}
