/*
 * Reacts to the result of a page permissions refresh, using the presenter's analytics, eventSink,
 * messageSelector and initialMessageId through with(presenter). A RefreshFailure is tracked as an
 * error event keyed by the failing page's account id and is then shown as a snackbar.
 */
package app.livechat.conversation

import app.channels.events.SnackbarAction
import app.flow.ops.EmptyBase
import app.flow.ops.RefreshFailure
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.design.value.TextViewBinder
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.mobile.analytics.generated.DialogList

/**
 * Handles the result of a page permissions refresh: on failure tracks the error and shows a
 * snackbar, otherwise selects the initial message.
 */
class RefreshPermissionsFailedLambda(
    private val presenter: ConversationViewModel
) {
    suspend operator fun invoke(event: EmptyBase): Unit = with(presenter) {
        if (event is RefreshFailure) {
            val pageId = event.pageId
            // The account id parameter comes from the event's pageId, so it names the page whose
            // refresh failed.
            analytics.track(
                DialogList.RefreshPermissions.ErrorEvent(
                    accountIdParam = pageId.toAccountIdParam()
                )
            )
            eventSink.post(
                SnackbarAction(
                    text = TextViewBinder.formatResource(stringRes = R.string.page_refresh_permissions_failed),
                )
            )
        } else {
            // Every result other than RefreshFailure selects the initial message, and no snackbar
            // is shown in that case.
            messageSelector.select(messageId = initialMessageId)
        }
    }
}
