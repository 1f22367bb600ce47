/*
 * Defines the navigation actions the home screen emits, such as opening automations.
 */
package com.evrilin.ui.home.presentation

import com.evrilin.common.navigation.action.NavigationAction

sealed class HomeNavigationAction : NavigationAction {
    data object GoToAutomations : HomeNavigationAction()
}
