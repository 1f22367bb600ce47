/*
 * Turns an incoming event into a flow that saves it, chosen by kind. Kind 0 switches story-reply
 * skipping for a page through triggerRepository. Any other kind updates the default reply through
 * settingsRepository.
 */
package automations.defaultreply

import flows.BlockFlow
import flowutil.FlowUtils
import replysettings.DefaultReplyTrigger
import app.defaultreply.DefaultReplyUpdateFlow
import app.defaultreply.PageToggle
import app.defaultreply.SwitchSkipStoryRepliesFlow

// kind selects which repository the incoming event is sent to.
class ReplyEventCollector(
    val viewModel: DefaultReplyViewModel,
    val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val toggle = value as PageToggle
                val repository = this.viewModel.triggerRepository
                // The flow is returned uncollected, with the repository's dispatcher passed to
                // flowOn.
                FlowUtils.flowOn(
                    BlockFlow(SwitchSkipStoryRepliesFlow(repository, toggle, null)),
                    repository.dispatcher
                )
            }

            else -> {
                // Every kind other than 0 must receive a DefaultReplyTrigger, or this cast throws.
                val event = value as DefaultReplyTrigger
                val repository = this.viewModel.settingsRepository
                FlowUtils.flowOn(
                    BlockFlow(DefaultReplyUpdateFlow(repository, event, null)),
                    repository.dispatcher
                )
            }
        }
    }
}
