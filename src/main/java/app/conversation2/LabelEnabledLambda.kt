/*
 * Handles the end of enabling a label: it clears the presenter's AI-enabling state, then posts a
 * success snackbar that names the label.
 */
package app.conversation2

import app.channels.events.SnackbarAction
import app.labels.StateLabel
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder

internal class LabelEnabledLambda(
    private val presenter: AiEnableBannerViewModel,
    private val label: StateLabel,
) {

    suspend operator fun invoke(
        it: Unit,
    ) {
        presenter.state.aiEnabling.value = false
        // The success text is formatted with the name of the label given at construction, because
        // the Unit argument carries nothing.
        presenter.events.post(
            SnackbarAction(
                text = TextViewBinder.formatResource(
                    R.string.conversation_label_enabled_success,
                    label.labelName
                )
            )
        )
    }

}
