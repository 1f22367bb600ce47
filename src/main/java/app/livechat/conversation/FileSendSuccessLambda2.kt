/*
 * Logs the dialog input-bar file-send success analytics event, with the view model's pageId
 * converted to an account id parameter.
 */
package app.livechat.conversation

import com.evrilin.analytics.toAccountIdParam
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.mobile.analytics.generated.Dialog
import app.send.ConversationMeta

class FileSendSuccessLambda2(private val viewModel: ConversationViewModel) : suspend (ConversationMeta) -> Unit {

    /**
     * The meta argument is never read, so every invocation logs the same event.
     */
    override suspend fun invoke(meta: ConversationMeta) {
        viewModel.analytics.log(
            Dialog.InputBar.FileSend.SuccessEvent(
                viewModel.pageId.toAccountIdParam()
            )
        )
    }
}
