/*
 * Makes SignInViewModel objects from a SignInUC provider. Each get() resolves the provider and
 * constructs a new view model through newInstance, while create just keeps the provider for later
 * calls.
 */
package com.evrilin.ui.signin;

import com.evrilin.domain.usecase.SignInUC;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<SignInUC> signInUCProvider;

  public SignInViewModel_Factory(Provider<SignInUC> signInUCProvider) {
    this.signInUCProvider = signInUCProvider;
  }

  @Override
  public SignInViewModel get() {
    return newInstance(signInUCProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<SignInUC> signInUCProvider) {
    return new SignInViewModel_Factory(signInUCProvider);
  }

  public static SignInViewModel newInstance(SignInUC signInUC) {
    return new SignInViewModel(signInUC);
  }
}
