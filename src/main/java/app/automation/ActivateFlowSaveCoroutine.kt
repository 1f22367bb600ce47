/*
 * Gathers the disabled default-reply, keyword, story-reply and feed-comment triggers of the flow
 * given to the constructor and sends them, with the presenter's page id, as one ToggleParams to
 * the presenter's triggerSwitchFlow.
 */
package app.automation

import app.automation.flow.ToggleParams
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.entity.automation.FlowTrigger
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel

class ActivateFlowSaveCoroutine(
    private val presenter: AutomationHostViewModel,
    private val flow: FlowEntity
) {

    suspend operator fun invoke(savedFlow: FlowEntity) {
        val pageId = presenter.pageId
        // A null trigger set is not an error; it yields an empty list below.
        val triggers = flow.triggers

        // Collects the triggers of the flow that are still disabled
        val triggersToSwitch = if (triggers != null) {
            buildList<FlowTrigger> {
                val defaultReply = triggers.defaultReply
                if (defaultReply != null && !defaultReply.isEnabled) {
                    add(defaultReply)
                }

                val keywords = triggers.keywords
                // Order is kept, so keywords [on, off, off] add the last two in that order.
                if (keywords != null && keywords.any { !it.isEnabled }) {
                    addAll(keywords.filter { !it.isEnabled })
                }

                val storyReply = triggers.storyReply
                if (storyReply != null && !storyReply.isEnabled) {
                    add(storyReply)
                }

                val feedComment = triggers.feedComment
                if (feedComment != null && !feedComment.isEnabled) {
                    add(feedComment)
                }
            }
        } else {
            // A flow with no triggers still sends ToggleParams, carrying an empty list.
            emptyList()
        }
        val params = ToggleParams(
            pageId = pageId,
            triggers = triggersToSwitch
        )
        presenter.triggerSwitchFlow.l(params)
    }
}
