/*
 * Suspend callback that records a file-send failure analytics event tagged with the presenter's
 * page id.
 */
package app.livechat.conversation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationInputViewModel
import com.mobile.analytics.generated.Dialog

class FileSendFailureLambda(
    private val presenter: ConversationInputViewModel,
) : suspend (Throwable) -> Unit {

    /**
     * The throwable is not read, so every failure produces the same event.
     */
    override suspend fun invoke(throwable: Throwable) {
        presenter.analytics.track(
            Dialog.InputBar.FileSend.FailureEvent(
                presenter.pageId.toAccountIdParam(),
            )
        )
    }
}
