/*
 * Each delegate gets its per-call arguments plus the same three injected dependencies, so every
 * delegate it creates shares those dependencies.
 */
package com.evrilin.ui.signin.connect.instagram

import com.evrilin.data.prefs.UserPrefs
import com.evrilin.domain.usecase.SignInWithFbUc
import com.evrilin.ui.signin.base.domain.AuthSource
import com.evrilin.ui.signin.base.domain.GetAuthFlowDirectionUC
import javax.inject.Inject

class SignInWithFacebookDelegateFactoryImpl @Inject constructor(
    private val signInWithFbUC: SignInWithFbUc,
    private val getAuthFlowDirectionUC: GetAuthFlowDirectionUC,
    private val userPrefs: UserPrefs,
) : SignInWithFacebookDelegateFactory {
    /**
     * The return type is inferred as the concrete Impl, which still satisfies the interface. Each
     * call builds a new delegate and passes authState and authSource through unchanged, nulls
     * included.
     */
    override fun create(
        authState: String?,
        authSource: AuthSource?,
        onSignInSuccess: () -> Unit,
    ) = SignInWithFacebookDelegateImpl(
        authState = authState,
        authSource = authSource,
        onSignInSuccess = onSignInSuccess,
        signInWithFbUC = signInWithFbUC,
        getAuthFlowDirectionUC = getAuthFlowDirectionUC,
        userPrefs = userPrefs
    )
}
