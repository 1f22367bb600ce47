/*
 * Turns global UI actions into navigation. Only UpgradeToPro is handled: its billingUrl opens in a
 * custom tab through the navigation dispatcher, and any other action is ignored.
 */
package com.evrilin.common.presentation.delegate.globalaction

import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.delegate.navigation.NavigationDispatcherDelegate
import com.evrilin.ui.action.GlobalAction

class DefaultGlobalActionDelegate(
    private val navigationDispatcher: NavigationDispatcherDelegate
) : GlobalActionDelegate {
    override fun onGlobalActionPerform(action: GlobalAction) {
        if(action is GlobalAction.UpgradeToPro){
            GlobalNavigationAction.CustomTab(action.billingUrl).let(navigationDispatcher::dispatchNavigation)
        }
    }
}
