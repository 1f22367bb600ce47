/*
 * Lists the navigation actions a story page can emit; its single Main case carries an optional
 * destination and deeplink.
 */
package com.evrilin.ui.stories.pages.presentation.page

import com.evrilin.common.navigation.action.NavigationAction
import com.evrilin.ui.main.NavDestination

sealed class StoryPageNavigationAction : NavigationAction {
    /**
     * The destination may be null, and the deeplink defaults to null.
     */
    data class Main(
        val destination: NavDestination?,
        val deeplink: String? = null
    ) : StoryPageNavigationAction()
}
