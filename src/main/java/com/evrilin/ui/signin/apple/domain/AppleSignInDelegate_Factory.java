/*
 * Supplies AppleSignInDelegate instances made from a SignInWithAppleUC and an ApiEndpointProvider,
 * each read from its provider when get() runs. SignInViewModel_Factory takes a provider of
 * AppleSignInDelegate. SignInWithAppleUC_Factory in this package supplies the use case type that
 * this factory needs.
 */
package com.evrilin.ui.signin.apple.domain;

import com.evrilin.data.api.endpoint.ApiEndpointProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppleSignInDelegate_Factory implements Factory<AppleSignInDelegate> {
  private final Provider<SignInWithAppleUC> signInWithAppleUCProvider;

  private final Provider<ApiEndpointProvider> endpointProviderProvider;

  public AppleSignInDelegate_Factory(Provider<SignInWithAppleUC> signInWithAppleUCProvider, Provider<ApiEndpointProvider> endpointProviderProvider) {
    this.signInWithAppleUCProvider = signInWithAppleUCProvider;
    this.endpointProviderProvider = endpointProviderProvider;
  }

  @Override
  public AppleSignInDelegate get() {
    // The use case is obtained before the endpoint provider, in the constructor's order. If the
    // first provider throws, the second is never called.
    return newInstance(signInWithAppleUCProvider.get(), endpointProviderProvider.get());
  }

  public static AppleSignInDelegate_Factory create(Provider<SignInWithAppleUC> signInWithAppleUCProvider, Provider<ApiEndpointProvider> endpointProviderProvider) {
    return new AppleSignInDelegate_Factory(signInWithAppleUCProvider, endpointProviderProvider);
  }

  public static AppleSignInDelegate newInstance(SignInWithAppleUC signInWithAppleUC, ApiEndpointProvider endpointProvider) {
    return new AppleSignInDelegate(signInWithAppleUC, endpointProvider);
  }
}
