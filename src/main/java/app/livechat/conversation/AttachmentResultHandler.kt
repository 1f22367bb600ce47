/*
 * Receives a fragment result for the message list and routes it by requestType: type 0 yields a
 * selected snippet for the view model, and any other type yields a picked image that is sent as a
 * message. Both paths read the parcelable through BundleResults with the stored requestKey and
 * stop when it is null.
 */
package app.livechat.conversation

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.bundle.BundleResults
import app.flows.FlowOperators
import app.ids.LocalIds
import app.livechat.preview.SnippetPreview
import app.messaging.ImagePayload
import app.messaging.NoLimit
import app.messaging.OperatorFlow
import app.send.ImageMessage
import app.send.SendLambda
import app.tasks2.SuspendTask
import app.users.ConversationUsers
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.ImageAttach
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetResult
import com.mobile.analytics.generated.Dialog
import kotlinx.coroutines.flow.launchIn

/**
 * Implements (String, Bundle) -> Unit, so an instance can be used wherever that function type is
 * expected.
 */
class AttachmentResultHandler(private val requestKey: String, private val fragment: MessageListFragment,
    private val requestType: Int) : (String, Bundle) -> Unit {
  override fun invoke(key: String, bundle: Bundle) {
    when (requestType) {
      REQUEST_TYPE_SNIPPET -> {
        val result = BundleResults.readParcelable(key, bundle, bundle, requestKey,
            SelectSnippetResult::class.java) as SelectSnippetResult?
        if (result != null) {
          val viewModel = fragment.viewModel
          // A snippet picked for another channel is dropped, so only results that match the view
          // model's current channelId are handled.
          if (result.channelId == viewModel.channelId) viewModel.handleSnippetAction(SnippetPreview(result.snippet))
        }
      }
      else -> {
        val imageAttach = BundleResults.readParcelable(key, bundle, bundle, requestKey,
            ImageAttach::class.java) as ImageAttach?
        if (imageAttach != null) {
          val viewModel = fragment.viewModel
          // Any limit other than NoLimit clears pendingState before the image is sent.
          if (viewModel.messageLimitState.value.limit != NoLimit) {
            viewModel.pendingState.set(null)
          }
          val analytics = viewModel.analytics
          val pageId = viewModel.pageId
          val userId = ConversationUsers.userIdOf(viewModel.conversation, analytics, pageId)
          analytics.track(Dialog.InputBar.AttachPhotoEvent(pageId.toAccountIdParam(), userId.toSubIdParam()))
          // Adds the picked image as a local message and starts its upload.
          val imageSender = viewModel.imageSender
          // The same localId links the local message, the upload task and both SendLambda hooks,
          // so they all refer to one message.
          val localId = LocalIds.generate()
          val uri = imageAttach.uri
          val message = imageSender.createMessage(imageSender.conversation, localId,
              ImagePayload(url = uri.toString()), imageSender.channel)
          val imageMessage = ImageMessage(imageSender.conversation, localId, imageSender.page, message,
              imageSender.channel, uri)
          val uploads = imageSender.uploader.upload(imageMessage)
          val uploadFlow = OperatorFlow(SuspendTask(29, imageSender, imageMessage, null), uploads)
          // The upload flow gets a start hook and a completion hook, passes through handleErrors,
          // and is collected in viewModelScope, so it is cancelled when the view model is cleared.
          val startedFlow = FlowOperators.onStartOf(SendLambda(imageSender, localId, null, 7), uploadFlow)
          viewModel.handleErrors(FlowOperators.onCompletionOf(SendLambda(imageSender, localId, null, 8), startedFlow))
              .launchIn(viewModel.viewModelScope)
        }
      }
    }
  }

  companion object {
    private const val REQUEST_TYPE_SNIPPET = 0
  }
}
