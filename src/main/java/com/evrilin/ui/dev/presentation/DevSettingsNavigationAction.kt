/*
 * Navigation actions for dev settings; the only one opens language settings.
 */
package com.evrilin.ui.dev.presentation

import com.evrilin.common.navigation.action.NavigationAction

sealed class DevSettingsNavigationAction : NavigationAction {
    object OpenLanguageSettings : DevSettingsNavigationAction()
}
