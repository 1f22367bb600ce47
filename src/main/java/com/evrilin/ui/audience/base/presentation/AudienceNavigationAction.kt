/*
 * Closed set of audience navigation actions; NavDrawer is its only member.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.common.navigation.action.NavigationAction

sealed class AudienceNavigationAction: NavigationAction {
    object NavDrawer: AudienceNavigationAction()
}
