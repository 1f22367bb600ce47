/*
 * Builds UserAgentInterceptor objects by resolving the user-agent string in get() and passing it
 * to the constructor. Unlike the token-based factories, the interceptor receives a plain String
 * value, not a provider.
 */
package com.evrilin.data.api.interceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  private final Provider<String> userAgentProvider;

  public UserAgentInterceptor_Factory(Provider<String> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return newInstance(userAgentProvider.get());
  }

  public static UserAgentInterceptor_Factory create(Provider<String> userAgentProvider) {
    return new UserAgentInterceptor_Factory(userAgentProvider);
  }

  public static UserAgentInterceptor newInstance(String userAgent) {
    return new UserAgentInterceptor(userAgent);
  }
}
