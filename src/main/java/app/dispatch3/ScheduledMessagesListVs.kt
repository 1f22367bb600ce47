/*
 * Holds the scheduled-messages list screen state: the list result, whether the create action is
 * enabled, and an optional inline notice.
 */
package app.dispatch3

import com.evrilin.design.component.emptyview.EmptyVs2
import app.ui.result.AutomationListResult
import app.ui.result.DefaultItemHolder

data class ScheduledMessagesListVs(
    val content: AutomationListResult,
    val isActionEnabled: Boolean,
    val inlineNotice: EmptyVs2?
) {
    companion object {
        /**
         * Starting state before any load: placeholder content, action enabled and no notice.
         */
        val INITIAL = ScheduledMessagesListVs(
            content = DefaultItemHolder.instance,
            isActionEnabled = true,
            inlineNotice = null
        )
    }
}
