/*
 * Sign-in navigation actions, each a stateless singleton: SignInWithGoogle, SignInWithFb and Done.
 */
package com.evrilin.ui.signin.base.presentation

import com.evrilin.common.navigation.action.NavigationAction

sealed class SignInNavigationAction : NavigationAction {
    object SignInWithGoogle : SignInNavigationAction()
    object SignInWithFb : SignInNavigationAction()
    object Done : SignInNavigationAction()
}
