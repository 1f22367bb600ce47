/*
 * Models navigation commands as a closed set of NavigationAction values. Data classes carry what a
 * command needs, such as directions, share text, a URL or a keyed result. Objects stand for
 * commands that take no arguments. Because the class is sealed, a when over it can be checked at
 * compile time for every case.
 */
package com.evrilin.ui.education.presentation

import androidx.navigation.NavDirections
import com.evrilin.analytics.ScreenName
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.vs.TextValue
import com.evrilin.ui.stories.pages.presentation.StoriesActivityArgs

sealed class GlobalNavigationAction : NavigationAction {
    data class Screen(val destination: NavDirections) : GlobalNavigationAction()
    data class Share(
        val text: TextValue,
        val subject: TextValue,
        val title: TextValue? = null,
    ) : GlobalNavigationAction()

    data class CustomTab(val url: TextValue) : GlobalNavigationAction()
    /**
     * fallbackUrl defaults to null, meaning no alternative URL is given.
     */
    data class Link(val url: TextValue, val fallbackUrl: TextValue? = null) : GlobalNavigationAction()
    /**
     * R is chosen per instance, so a result of any type can be paired with its String key.
     */
    data class BackWithResult<R>(val key: String, val result: R) : GlobalNavigationAction()
    data class Snackbar(val text: TextValue) : GlobalNavigationAction()
    data class Logout(val screenName: ScreenName) : GlobalNavigationAction()
    data class ShowAlertDialog(val key: String, val params: AlertDialogParams) : GlobalNavigationAction()
    data class OpenStories(val args: StoriesActivityArgs) : GlobalNavigationAction()
    object NavDrawer : GlobalNavigationAction()
    object Back : GlobalNavigationAction()
    object Restart : GlobalNavigationAction()
    object AskToRate : GlobalNavigationAction()
    object RemindToRate : GlobalNavigationAction()
    object OpenAppSettings : GlobalNavigationAction()
}
