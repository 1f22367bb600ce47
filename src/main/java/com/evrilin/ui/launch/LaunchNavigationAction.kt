/*
 * Closed set of first-screen destinations that AppScopeNavigator dispatches at launch; each case
 * carries only the data its screen needs.
 */
package com.evrilin.ui.launch

import com.evrilin.common.domain.GooglePlayServicesStatus
import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.domain.entity.AppUpdateInfo
import com.evrilin.domain.entity.Page

sealed class LaunchNavigationAction : NavigationAction {
    data class NeedUpdate(val appUpdateInfo: AppUpdateInfo) : LaunchNavigationAction()
    data class PlayServicesWarning(
        val status: GooglePlayServicesStatus,
    ) : LaunchNavigationAction()

    /**
     * Main receives the last active page that AppScopeNavigator read from preferences.
     */
    data class Main(val pageId: Page.Id) : LaunchNavigationAction()
    data object SignIn : LaunchNavigationAction()
    data object SelectPage : LaunchNavigationAction()
}
