/*
 * Opens a URL, with an optional fallback URL, by handing this action to AppUtils.handleEffect with
 * the fragment's activity; a detached fragment opens nothing.
 */
package app.channels.events

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.util3.AppUtils
import com.evrilin.design.value.TextValue

data class BrowserAction(val url: TextValue, val fallbackUrl: TextValue? = null) : UiAction {
    override fun execute(fragment: Fragment, navController: NavController) {
        fragment.activity?.let { activity ->
            AppUtils.handleEffect(activity, this)
        }
    }

    override fun toString(): String = "Browser(url=$url, fallbackUrl=$fallbackUrl)"
}
