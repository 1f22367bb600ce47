/*
 * Suspend callback that records a file-send success analytics event tagged with the presenter's
 * page id.
 */
package app.livechat.conversation

import app.send.ConversationMeta
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationInputViewModel
import com.mobile.analytics.generated.Dialog

class FileSendSuccessLambda(
    private val presenter: ConversationInputViewModel,
) : suspend (ConversationMeta) -> Unit {

    /**
     * The ConversationMeta argument is not read, so every successful send yields an identical
     * event for a given page.
     */
    override suspend fun invoke(meta: ConversationMeta) {
        presenter.analytics.track(
            Dialog.InputBar.FileSend.SuccessEvent(
                presenter.pageId.toAccountIdParam(),
            )
        )
    }
}
