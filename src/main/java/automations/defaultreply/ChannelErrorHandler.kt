/*
 * Handles a failed trigger update for DefaultReplyViewModel. It hides the modal progress,
 * publishes the channel status again for the current trigger, then hands the error to mapError.
 */
package automations.defaultreply

import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.action.GlobalAction
import app.compose.support.ConsumableEvent

class ChannelErrorHandler(
    val viewModel: DefaultReplyViewModel,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        this.viewModel.mutableProgress.k(ConsumableEvent(GlobalAction.HideModalProgress))
        val trigger = this.viewModel.trigger
        this.viewModel.trigger = trigger
        this.viewModel.mutableResult.k(ChannelStatus.from(trigger, this.viewModel.channel == ChannelId.Instagram))
        this.viewModel.mapError(error)
    }
}
