/*
 * Builds SignInWithFacebookDelegateImpl objects that need both values known only at the call site
 * and values held by providers. Unlike the other factories it implements no provider interface.
 * Its get takes the auth state, the auth source and a success callback, adds a SignInWithFbUc, a
 * GetAuthFlowDirectionUC and a UserPrefs fetched from stored providers, and passes all six to
 * newInstance.
 */
package com.evrilin.ui.signin.connect.instagram;

import com.evrilin.data.prefs.UserPrefs;
import com.evrilin.domain.usecase.SignInWithFbUc;
import com.evrilin.ui.signin.base.domain.AuthSource;
import com.evrilin.ui.signin.base.domain.GetAuthFlowDirectionUC;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignInWithFacebookDelegateImpl_Factory {
    private final Provider<GetAuthFlowDirectionUC> getAuthFlowDirectionUCProvider;
    private final Provider<SignInWithFbUc> signInWithFbUCProvider;
    private final Provider<UserPrefs> userPrefsProvider;

    public SignInWithFacebookDelegateImpl_Factory(Provider<SignInWithFbUc> signInWithFbUCProvider, Provider<GetAuthFlowDirectionUC> getAuthFlowDirectionUCProvider, Provider<UserPrefs> userPrefsProvider) {
        this.signInWithFbUCProvider = signInWithFbUCProvider;
        this.getAuthFlowDirectionUCProvider = getAuthFlowDirectionUCProvider;
        this.userPrefsProvider = userPrefsProvider;
    }

    /**
     * The three caller values come first and the provider values after, matching the order that
     * newInstance and the delegate constructor expect; a new delegate is built on every call.
     */
    public SignInWithFacebookDelegateImpl get(String authState, AuthSource authSource, Function0<Unit> onSignInSuccess) {
        return newInstance(authState, authSource, onSignInSuccess, this.signInWithFbUCProvider.get(), this.getAuthFlowDirectionUCProvider.get(), this.userPrefsProvider.get());
    }

    public static SignInWithFacebookDelegateImpl_Factory create(Provider<SignInWithFbUc> signInWithFbUCProvider, Provider<GetAuthFlowDirectionUC> getAuthFlowDirectionUCProvider, Provider<UserPrefs> userPrefsProvider) {
        return new SignInWithFacebookDelegateImpl_Factory(signInWithFbUCProvider, getAuthFlowDirectionUCProvider, userPrefsProvider);
    }

    /**
     * Usable without providers when a caller already holds all six values.
     */
    public static SignInWithFacebookDelegateImpl newInstance(String authState, AuthSource authSource, Function0<Unit> onSignInSuccess, SignInWithFbUc signInWithFbUC, GetAuthFlowDirectionUC getAuthFlowDirectionUC, UserPrefs userPrefs) {
        return new SignInWithFacebookDelegateImpl(authState, authSource, onSignInSuccess, signInWithFbUC, getAuthFlowDirectionUC, userPrefs);
    }
}
