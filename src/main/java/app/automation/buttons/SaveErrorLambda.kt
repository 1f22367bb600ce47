/*
 * Save-failure handler that records an analytics error event, clears the presenter's processing
 * flag and shows the error in a snackbar.
 */
package app.automation.buttons

import app.channels.events.SnackbarAction
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageParams
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.ScheduledMessageEditViewModel
import com.mobile.analytics.generated.AccountIdParam
import com.mobile.analytics.generated.ChannelParam
import com.mobile.analytics.generated.LiveChat
import com.mobile.analytics.generated.SubIdParam
import errors.toErrorMessage

/** Tracks the failed save, stops the processing state and shows the error. */
class SaveErrorLambda(private val presenter: ScheduledMessageEditViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        // The presenter's resourceProvider serves as the analytics tracker here.
        val tracker = presenter.resourceProvider
        // The page, channel and subscriber ids all come from the screen params, so the event is
        // tagged with the account, channel and subscriber the user was editing.
        val params: EditScheduledMessageParams = presenter.params
        val pageId: Page.Id = params.pageId
        val channelId: ChannelId = params.channelId
        val subscriberId: User.Id = params.subscriberId
        val param: AccountIdParam = toAccountIdParam(pageId)
        val param2: ChannelParam = toChannelParam(channelId)
        val param3: SubIdParam = toSubIdParam(subscriberId)
        // The constructor takes the account, subscriber and channel params in that order, which
        // differs from the order in which they are built above.
        tracker.track(LiveChat.ScheduledMessageEdit.Save.ErrorEvent(param, param3, param2))
        // Clearing the processing flag lets the screen leave its processing state before the error
        // is shown.
        presenter.isProcessing.value = false
        presenter.eventDispatcher.dispatch(SnackbarAction(toErrorMessage(error)))
    }
}
