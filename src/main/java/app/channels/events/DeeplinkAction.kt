/*
 * Navigates to a deeplink read from a string resource. It can pass a Parcelable through the
 * fragment's navigation params store and can pop the current entry first.
 */
package app.channels.events

import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.channels.systemfield.StringResource
import com.evrilin.android.ex.str
import com.evrilin.common.navigation.getNavigationParamsStore
import app.util3.AppUtils

data class DeeplinkAction(
    val deeplink: StringResource,
    val params: Parcelable? = null,
    val popCurrentEntry: Boolean = false,
) : UiAction {

    override fun execute(fragment: Fragment, navController: NavController) {
        var uri = fragment.context?.let { context ->
            val deeplink = context.str(deeplink.resId).removeSuffix("?paramsId={paramsId}")
            Uri.parse(deeplink)
        } ?: return
        if (params != null) {
            val uuid = AppUtils.randomUuid()
            uri = uri.buildUpon().appendQueryParameter("paramsId", uuid).build()
            fragment.getNavigationParamsStore()?.put(uuid, params)
        }
        // Popping happens before navigate, so the new destination replaces the current entry.
        if (popCurrentEntry) {
            navController.popBackStack()
        }
        navController.navigate(uri)
    }

    override fun toString(): String =
        "Deeplink(value=$deeplink, params=$params, popCurrentEntry=$popCurrentEntry)"
}
