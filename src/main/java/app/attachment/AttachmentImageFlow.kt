/*
 * Uploads an image for a page as a flow step. It emits NoContent first, runs the upload on the
 * repository's dispatcher, then emits the resulting image or an Error.
 */
package app.attachment

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import com.evrilin.data.api.dto.AttachmentDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun FlowCollector<Any>.attachmentImageFlow(r: ListFragmentAction, params: PageUriParams) {
    emit(NoContent)
    val repository = r.config
    val pageId = params.pageId.asStringId()
    val uri = params.uri
    val result = withContext(repository.dispatcher) {
        repository.uploadImage(uri, pageId)
    }
    // The value is cast to AttachmentDto.Image, so any other value type throws ClassCastException
    // here.
    if (result.isSuccess) emit(AcceptInviteEvent(result.value as AttachmentDto.Image))
    result.exceptionOrNull()?.let { emit(Error(it)) }
}
