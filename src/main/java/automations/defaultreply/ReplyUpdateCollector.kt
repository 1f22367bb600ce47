/*
 * Success callback that applies a new reply frequency. It hides the modal progress, stores the
 * updated trigger on the view model, and publishes the channel status built from it.
 */
package automations.defaultreply

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.action.GlobalAction
import app.compose.support.ConsumableEvent
import app.automation.support.ReplyFrequency

class ReplyUpdateCollector(
    val viewModel: DefaultReplyViewModel,
) : suspend (ReplyFrequency) -> Unit {
    override suspend fun invoke(frequency: ReplyFrequency) {
        this.viewModel.mutableProgress.k(ConsumableEvent(GlobalAction.HideModalProgress))
        val triggerUpdate = this.viewModel.trigger
        // Only frequency changes, because copy keeps the other trigger fields.
        val trigger = triggerUpdate.copy(frequency = frequency)
        this.viewModel.trigger = trigger
        this.viewModel.mutableResult.k(ChannelStatus.from(trigger, this.viewModel.channel == ChannelId.Instagram))
    }
}
