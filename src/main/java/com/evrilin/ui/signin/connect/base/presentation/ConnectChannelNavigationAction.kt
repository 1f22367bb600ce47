/*
 * These are the navigation targets of the connect-channel screen. Each is a stateless singleton
 * object that carries no arguments.
 */
package com.evrilin.ui.signin.connect.base.presentation

import com.evrilin.common.navigation.action.NavigationAction

sealed class ConnectChannelNavigationAction : NavigationAction {
    object SignInWithFb : ConnectChannelNavigationAction()
    object Done : ConnectChannelNavigationAction()
    object ConnectFbPage : ConnectChannelNavigationAction()
    object FensaLiaPage : ConnectChannelNavigationAction()
}
