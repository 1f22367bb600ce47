/*
 * A navigation source that can also emit actions on its own stream.
 */
package com.evrilin.common.presentation.delegate.navigation

import com.evrilin.common.navigation.action.NavigationAction

interface NavigationDispatcherDelegate : NavigationSourceDelegate {

    fun dispatchNavigation(action: NavigationAction)

}
