/*
 * Reacts to file download outcomes for the conversation's page. A success is tracked unless it is
 * flagged silent. A failure is always tracked and is also shown to the user as a snackbar posted
 * through the view model's uiActions. Both events use the page id converted to the analytics
 * account-id parameter.
 */
package app.livechat.conversation

import app.download.FileDownloadEvent
import app.download.FileDownloadFailure
import app.download.FileDownloadSuccess
import app.channels.events.SnackbarAction
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.design.value.formatResource
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.mobile.analytics.generated.Dialog

/**
 * Handles [FileDownloadEvent] (success or failure) by emitting the matching analytics event
 * (a silent success is not tracked) and, on failure, a snackbar.
 */
internal class FileDownloadEventHandler(
  private val viewModel: ConversationViewModel
) : suspend (FileDownloadEvent) -> Unit {
  override suspend fun invoke(event: FileDownloadEvent) {
    val pageId = viewModel.pageId
    val analytics = viewModel.analytics
    // Only these two event types are handled; any other FileDownloadEvent subtype passes through
    // with no effect.
    when (event) {
      is FileDownloadSuccess -> {
        if (!event.silent) {
          analytics.track(Dialog.FileDownload.SuccessEvent(pageId.toAccountIdParam()))
        }
      }
      is FileDownloadFailure -> {
        analytics.track(Dialog.FileDownload.FailureEvent(pageId.toAccountIdParam()))
        viewModel.uiActions.post(
          SnackbarAction(R.string.file_download_error.formatResource())
        )
      }
    }
  }
}
