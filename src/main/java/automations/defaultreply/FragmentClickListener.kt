/*
 * Click listener for the default reply settings screen. Kind 0 only dismisses through the view
 * model. Any other kind records an apply click and navigates back carrying the edited trigger.
 */
package automations.defaultreply

import android.view.View
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.automations.defaultreply.trigger.presentation.DefaultReplySettingsFragment
import com.mobile.analytics.generated.DefaultReplySettings
import app.channels.events.BackWithResultAction

// kind selects which of the fragment's buttons this listener serves.
class FragmentClickListener(
    val fragment: DefaultReplySettingsFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.kind) {
            // Dismissing sends no analytics event and no navigation result.
            0 -> {
                (this.fragment).viewModel.onDismiss()
            }

            else -> {
                val viewModel = (this.fragment).viewModel
                viewModel.analytics.track(
                    DefaultReplySettings.Apply.ClickedEvent(
                        (viewModel.pageId).toAccountIdParam()
                    )
                )
                // This runs after the click is tracked and returns the view model's current
                // trigger under the "default_reply_settings" key.
                viewModel.navigationActions.dispatch(
                    BackWithResultAction(
                        "default_reply_settings",
                        viewModel.trigger
                    )
                )
            }
        }
    }
}
