/*
 * Builds GoogleSignInDelegate instances for the Dagger graph: get() pulls one SignInWithGoogleUC
 * from its provider on each call and passes it to newInstance, while create() only wraps the
 * provider.
 */
package com.evrilin.ui.signin.google.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleSignInDelegate_Factory implements Factory<GoogleSignInDelegate> {
  private final Provider<SignInWithGoogleUC> signInWithGoogleUCProvider;

  public GoogleSignInDelegate_Factory(Provider<SignInWithGoogleUC> signInWithGoogleUCProvider) {
    this.signInWithGoogleUCProvider = signInWithGoogleUCProvider;
  }

  @Override
  public GoogleSignInDelegate get() {
    // The use case is fetched at call time, not at construction, so the provider's own binding
    // decides whether it is shared between delegates.
    return newInstance(signInWithGoogleUCProvider.get());
  }

  public static GoogleSignInDelegate_Factory create(Provider<SignInWithGoogleUC> signInWithGoogleUCProvider) {
    return new GoogleSignInDelegate_Factory(signInWithGoogleUCProvider);
  }

  public static GoogleSignInDelegate newInstance(SignInWithGoogleUC signInWithGoogleUC) {
    return new GoogleSignInDelegate(signInWithGoogleUC);
  }
}
