/*
 * Defines the closed set of navigation actions for the user profile, currently one dialog request.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.common.navigation.action.NavigationAction

sealed class UserProfileNavigationAction : NavigationAction {

    object ShowConfirmDeleteUserDataDialog : UserProfileNavigationAction()

}
