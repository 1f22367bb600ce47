/*
 * Opens a URL text in a Custom Tab and falls back to a plain view intent when the tab cannot
 * start. The URL is resolved with the fragment's context, parsed and passed through
 * UriUtils2.withMobileReferrer before either intent uses it. Failures of the fallback are
 * swallowed.
 */
package app.channels.events

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.browser.customtabs.CustomTabsIntent.Builder as CustomTabsBuilder
import app.util5.UriUtils2
import logging.LogForest
import com.evrilin.design.value.TextValue

data class CustomTabAction(
    val url: TextValue,
) : UiAction {

    override fun execute(fragment: Fragment, navController: NavController) {
        // Without an attached context nothing opens and no error is reported.
        val context = fragment.context ?: return

        val urlString = url.getString(context)
        val uriFromUrl = Uri.parse(urlString)
        var uri: Uri = with(UriUtils2) { uriFromUrl.withMobileReferrer() }
        val customTabsIntent = CustomTabsBuilder().build()
        with(customTabsIntent.intent) {
            data = uri
            // NO_HISTORY keeps the opened activity out of the history stack, and NEW_TASK lets
            // startActivity work from a context that is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(this)
            }
            catch (exception: ActivityNotFoundException) {
                // Logs the original string rather than the referrer-tagged uri, then retries with
                // an ACTION_VIEW intent that carries this package as the application id.
                LogForest.forest.info(exception, "No activity to open custom tabs for the link has been found", "link" to urlString)
                Intent(Intent.ACTION_VIEW, uri).apply {
                    putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
                    try {
                        context.startActivity(this)
                    }
                    catch (exception: ActivityNotFoundException) {
                        // do nothing
                    }
                    catch (exception: SecurityException) {
                        // do nothing
                    }
                }
            }
            catch (exception: SecurityException) {
                // A SecurityException takes the same fallback as a missing handler.
                LogForest.forest.info(exception, "No activity to open custom tabs for the link has been found", "link" to urlString)
                Intent(Intent.ACTION_VIEW, uri).apply {
                    putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
                    try {
                        context.startActivity(this)
                    }
                    catch (exception: ActivityNotFoundException) {
                        // do nothing
                    }
                    catch (exception: SecurityException) {
                        // do nothing
                    }
                }
            }
        }
    }

    override fun toString(): String = "CustomTab(url=$url)"
}
