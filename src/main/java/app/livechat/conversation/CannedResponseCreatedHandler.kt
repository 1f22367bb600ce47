package app.livechat.conversation

import app.channels.events.SnackbarAction
import com.evrilin.R
import com.evrilin.design.value.formatResource
import com.evrilin.domain.entity.SnippetBo
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel

/**
 * Shows a snackbar once a canned response has been created from a message.
 */
internal class CannedResponseCreatedHandler(
  private val viewModel: ConversationViewModel
) : suspend (SnippetBo) -> Unit {
  override suspend fun invoke(snippet: SnippetBo) {
    // Every created snippet gets the same success text, resolved from the string resource on each
    // call.
    val message = R.string.live_chat_canned_response_from_message_create_successful.formatResource()
    viewModel.uiActions.post(SnackbarAction(message))
  }
}
