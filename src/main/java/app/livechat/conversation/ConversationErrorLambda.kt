/*
 * Suspend callback that forwards any failure to ConversationErrorReporter, together with the
 * presenter's analytics, page id and channel id.
 */
package app.livechat.conversation

import app.errors.ConversationErrorReporter
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationInputViewModel

class ConversationErrorLambda(
    private val presenter: ConversationInputViewModel,
) : suspend (Throwable) -> Unit {

    /**
     * The presenter fields are read at each call, so the values current at failure time are
     * reported.
     */
    override suspend fun invoke(cause: Throwable) {
        ConversationErrorReporter.report(
            presenter.analytics,
            presenter.pageId,
            presenter.channelId,
            cause,
        )
    }
}
