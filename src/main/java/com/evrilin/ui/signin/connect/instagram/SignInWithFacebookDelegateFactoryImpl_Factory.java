/*
 * Builds SignInWithFacebookDelegateFactoryImpl objects from three providers: the Facebook sign-in
 * use case, the use case that gets the auth flow direction, and the user preferences. create or
 * the constructor only stores the providers. Each get reads all three and passes them to
 * newInstance, which calls the constructor.
 */
package com.evrilin.ui.signin.connect.instagram;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.SignInWithFbUc;
import com.evrilin.ui.signin.base.domain.GetAuthFlowDirectionUC;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInWithFacebookDelegateFactoryImpl_Factory implements Factory<SignInWithFacebookDelegateFactoryImpl> {
  private final Provider<SignInWithFbUc> signInWithFbUCProvider;

  private final Provider<GetAuthFlowDirectionUC> getAuthFlowDirectionUCProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public SignInWithFacebookDelegateFactoryImpl_Factory(Provider<SignInWithFbUc> signInWithFbUCProvider, Provider<GetAuthFlowDirectionUC> getAuthFlowDirectionUCProvider, Provider<UserPrefs> userPrefsProvider) {
    this.signInWithFbUCProvider = signInWithFbUCProvider;
    this.getAuthFlowDirectionUCProvider = getAuthFlowDirectionUCProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public SignInWithFacebookDelegateFactoryImpl get() {
    // Every call yields a new object. The argument order is sign-in use case, then flow-direction
    // use case, then preferences, and it matches newInstance and the constructor.
    return newInstance(signInWithFbUCProvider.get(), getAuthFlowDirectionUCProvider.get(), userPrefsProvider.get());
  }

  public static SignInWithFacebookDelegateFactoryImpl_Factory create(Provider<SignInWithFbUc> signInWithFbUCProvider, Provider<GetAuthFlowDirectionUC> getAuthFlowDirectionUCProvider, Provider<UserPrefs> userPrefsProvider) {
    return new SignInWithFacebookDelegateFactoryImpl_Factory(signInWithFbUCProvider, getAuthFlowDirectionUCProvider, userPrefsProvider);
  }

  // This method is static, so the constructor can be called with values already in hand and
  // without providers.
  public static SignInWithFacebookDelegateFactoryImpl newInstance(SignInWithFbUc signInWithFbUC, GetAuthFlowDirectionUC getAuthFlowDirectionUC, UserPrefs userPrefs) {
    return new SignInWithFacebookDelegateFactoryImpl(signInWithFbUC, getAuthFlowDirectionUC, userPrefs);
  }
}
