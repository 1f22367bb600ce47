/*
 * Success callback that applies a new skipStoryReplies value. It hides the modal progress, stores
 * a copied trigger, and publishes that trigger's channel status.
 */
package automations.defaultreply

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.action.GlobalAction
import app.compose.support.ConsumableEvent

class ReplyCopyUpdater(
    val viewModel: DefaultReplyViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(skipStoryReplies: Boolean) {
        this.viewModel.mutableProgress.k(ConsumableEvent(GlobalAction.HideModalProgress))
        val triggerUpdate = this.viewModel.trigger
        // copy keeps every other trigger field, so only the skip flag changes before the status is
        // rebuilt with the Instagram check.
        val trigger = triggerUpdate.copy(skipStoryReplies = skipStoryReplies)
        this.viewModel.trigger = trigger
        this.viewModel.mutableResult.k(ChannelStatus.from(trigger, this.viewModel.channel == ChannelId.Instagram))
    }
}
