/*
 * Uploads an image on the cache config's dispatcher, then sends an attachment message that carries
 * the uploaded image's caid on the store dispatcher, and returns the caller's outcome unchanged.
 * The upload must finish first, because the message needs its caid. A failure in either step
 * throws through AppUtils.throwIfFailed.
 */
package app.send

import android.net.Uri
import app.download.CacheConfig
import app.download.ImageUploadJob
import app.network.okhttp.ObjectHolder
import app.util3.AppUtils
import app.conversation3.SendMessageDispatchLambda
import app.conversation3.StoreDispatchHolder
import com.evrilin.data.api.dto.MessageToSendDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import kotlinx.coroutines.withContext

suspend fun sendAttachment(
    dependencies: ObjectHolder,
    conversationId: ConversationBo.Id,
    imageUri: Uri,
    caption: String,
    channelId: ChannelId,
    outcome: ImageMessage,
): ImageMessage {
    // The holder's primary slot is cast to CacheConfig, so a holder with anything else there
    // throws ClassCastException.
    val cacheConfig = dependencies.primary as CacheConfig
    val uploadResult = withContext(
        context = cacheConfig.dispatcher,
        block = ImageUploadJob(
            imageUri,
            cacheConfig,
            pageId = conversationId.pageId.asStringId(),
        ),
    )
    // Stops here when the upload fails, so no message is sent without an image.
    AppUtils.throwIfFailed(uploadResult)
    val image = uploadResult.value
    val sendMessageToSend = MessageToSendDto(
        subscriberId = conversationId.userId.asStringId(),
        text = caption,
        type = "attachment",
        caid = image.caid,
        timestamp = System.currentTimeMillis(),
    )
    val sendResult = withContext(
        context = (dependencies.secondary as StoreDispatchHolder).dispatcher,
        block = SendMessageDispatchLambda(
            channelId = channelId,
            actions = dependencies.secondary as StoreDispatchHolder,
            pageId = conversationId.pageId.asStringId(),
            sendData = sendMessageToSend,
        ),
    )
    AppUtils.throwIfFailed(sendResult)
    sendResult.value
    return outcome
}
