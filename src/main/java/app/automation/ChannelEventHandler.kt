/*
 * Disables one keyword trigger in the presenter, choosing it by the count field of the received
 * PageRef.
 */
package app.automation

import app.keyword2.PageRef
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel

class ChannelEventHandler(
    private val presenter: AutomationHostViewModel
) {

    suspend operator fun invoke(channelEvent: PageRef) {
        presenter.updateKeywordTrigger(channelEvent.count) { copy(isEnabled = false) }
    }
}
