/*
 * Clears the keywordInviteSent flag on the presenter's story reply trigger whenever a page
 * timestamp request arrives.
 */
package app.automation

import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel
import app.automation.flow.PageTimestampRequest

class ResetPresenterLambda(
    val presenter: AutomationHostViewModel,
) : suspend (PageTimestampRequest) -> Unit {
    /**
     * The request value itself is never read.
     */
    override suspend fun invoke(value: PageTimestampRequest) {
        presenter.updateStoryReplyTrigger { it.copy(keywordInviteSent = false) }
    }
}
