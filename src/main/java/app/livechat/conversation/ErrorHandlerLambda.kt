/*
 * Turns the view model into a suspend error handler that reports each throwable with its
 * analytics, page id and channel id.
 */
package app.livechat.conversation

import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import app.livechat.errors.reportError

fun ConversationViewModel.recordAudioErrorHandler(): suspend (Throwable) -> Unit = { throwable ->
    val viewModel = this
    reportError(viewModel.analytics, viewModel.pageId, viewModel.channelId, throwable)
}
