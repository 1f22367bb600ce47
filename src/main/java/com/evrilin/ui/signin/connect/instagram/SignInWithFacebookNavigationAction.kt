/*
 * Navigation action the delegate sends to make the screen start Facebook sign-in.
 */
package com.evrilin.ui.signin.connect.instagram

import com.evrilin.common.navigation.action.NavigationAction

sealed class SignInWithFacebookNavigationAction : NavigationAction {
    object SignInWithFacebook : SignInWithFacebookNavigationAction()
}
