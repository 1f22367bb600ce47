/*
 * Pops the navigation back stack, then hands a result bundle to DbHelper under a key. With a
 * destination, it pops to that entry and falls back to AppUtils.handleBackPress when the pop
 * returns false or throws IllegalStateException. Without a destination, it always uses the back
 * press.
 */
package app.channels.events

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.helpers.DbHelper
import app.util3.AppUtils

data class BackWithResultAction(
    val key: String,
    val result: Any?,
    val destinationId: Int? = null,
    val inclusive: Boolean = false,
) : UiAction {

    override fun execute(fragment: Fragment, navController: NavController) {
        if (destinationId != null) {
            // Fall back to a plain back press when popping to the destination fails
            try {
                val wasPopped = navController.popBackStack(destinationId, inclusive)
                if (!wasPopped) AppUtils.handleBackPress(fragment, navController)
            } catch (e: IllegalStateException) {
                AppUtils.handleBackPress(fragment, navController)
            }
        } else {
            AppUtils.handleBackPress(fragment, navController)
        }
        // The result is stored only after navigating back, and the same key names both the bundle
        // entry and the setResult call.
        val data = bundleOf(key to result)
        DbHelper.setResult(data, fragment, key)
    }

    /**
     * Mixes each field in with the usual 31 multiplier and ends with a constant false term.
     */
    override fun hashCode(): Int {
        var hash = key.hashCode()
        hash = hash * 31 + (result?.hashCode() ?: 0)
        hash = hash * 31 + (destinationId?.hashCode() ?: 0)
        hash = hash * 31 + inclusive.hashCode()
        // isChild is always false
        return hash * 31 + false.hashCode()
    }

    override fun toString(): String =
        "BackWithResult(key=$key, result=$result, destinationId=$destinationId, inclusive=$inclusive, isChild=false)"
}
