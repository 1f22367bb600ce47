/*
 * Shows a short snackbar with the given text from a fragment, anchored above the publish button
 * when the fragment is a PublishButtonHost. It first walks up the view tree to check that a
 * suitable parent exists. If none is found, or the fragment has no view or context, it reports a
 * warning through AuthEventTracker instead.
 */
package app.channels.events

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.evrilin.common.presentation.snackbar.SnackbarAnchorProvider as PublishButtonHost
import app.parsing.AuthEventStatus
import app.parsing.AuthEventTracker
import com.evrilin.analytics.health.HealthEvent.IgnoredSnackbar as ParsingTags
import com.google.android.material.snackbar.Snackbar
import com.evrilin.R
import com.evrilin.design.value.TextValue

data class SnackbarAction(
    val text: TextValue,
) : UiAction {
    override fun execute(
        fragment: Fragment,
        navController: NavController,
    ) {
        // Only a PublishButtonHost is searched for R.id.btn_publish; a missing or non-ComposeView
        // result leaves the anchor null.
        val publishButton = when (fragment is PublishButtonHost) {
            true -> fragment.view?.findViewById<View>(R.id.btn_publish) as? ComposeView
            false -> null
        }

        val view = fragment.view
        val context = fragment.context

        // Look for a parent the snackbar can be attached to
        var snackbarParent: ViewGroup? = null
        if (context != null && view != null) {
            var fallback: ViewGroup? = null
            var current: View? = view
            // Stops at the first CoordinatorLayout or at the content FrameLayout. Otherwise
            // fallback ends as the outermost other FrameLayout: for FrameLayout A inside
            // FrameLayout B, B is used.
            while (current != null) {
                if (current is CoordinatorLayout) {
                    snackbarParent = current
                    break
                }
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) {
                        snackbarParent = current
                        break
                    }
                    fallback = current
                }
                current = current.parent as? View
            }
            if (snackbarParent == null) {
                snackbarParent = fallback
            }
        }

        if (view != null && context != null && snackbarParent != null) {
            val snackbar = Snackbar.make(view, text.getText(context), Snackbar.LENGTH_SHORT)
            // Allows up to five lines of text; any failure while finding the text view is printed
            // and ignored.
            try {
                val snackbarTextView: TextView? = (snackbar.view).findViewById<View>(R.id.snackbar_text) as TextView?
                snackbarTextView?.maxLines = 5
            } catch (exception: Throwable) {
                exception.printStackTrace()
            }

            snackbar.setAnchorView(publishButton)

            snackbar.show()
        } else {
            AuthEventTracker.report(
                ParsingTags,
                "Snackbar was not showed with message: ${context?.let { text.getString(it) }.orEmpty()}",
                AuthEventStatus.WARNING,
            )
        }
    }

    override fun toString(): String = "Snackbar(text=$text)"
}
