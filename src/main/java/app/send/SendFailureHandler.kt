/*
 * Handles a failed send by tracking an input-bar error event with the account and channel, then
 * storing the text with ERROR status.
 */
package app.send

import app.messaging.DeliveryStatus
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toAnalyticsParam
import com.mobile.analytics.generated.SendFlow

internal class SendFailureHandler(
    private val sender: MessageSender,
    private val text: String
) {
    suspend operator fun invoke(error: Throwable) {
        sender.analytics.track(
            SendFlow.InputBar.ErrorEvent(
                sender.conversationId.pageId.toAccountIdParam(),
                sender.channelId.toAnalyticsParam()
            )
        )
        // Runs after tracking, so if track throws, the text is not stored.
        sender.stateHolder.sendRequest(text, DeliveryStatus.ERROR)
    }
}
