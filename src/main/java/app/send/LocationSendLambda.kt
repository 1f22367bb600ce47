/*
 * Sends a location message for a conversation and reports the outcome through the flow. It emits
 * NoContent, then dispatches a location-type MessageToSendDto on the store dispatcher taken from
 * the pair's first element. A successful response is mapped into message objects, which
 * MessageReliabilityStrategy handles on the second element's dispatcher. Only after that step is
 * AcceptInviteEvent emitted with the original location data. A failed resolution emits an Error
 * mapped by LiveChatErrors.
 */
package app.send

import app.conversation3.SendMessageDispatchLambda
import app.conversation3.StoreDispatchHolder
import livechat.LiveChatErrors
import app.mapping.toMessageBo
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import com.evrilin.data.api.dto.MessageToSendDto
import com.evrilin.util.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

suspend fun FlowCollector<Any>.sendLocation(
    dependencies: LocationMessage,
    locationSender: ConversationPair,
) {
    emit(NoContent)
    val response = withContext(
        context = (locationSender.first as StoreDispatchHolder).dispatcher,
        block = SendMessageDispatchLambda(
            channelId = dependencies.channelId,
            actions = locationSender.first as StoreDispatchHolder,
            pageId = dependencies.conversationId.pageId.asStringId(),
            sendData = MessageToSendDto(
                subscriberId = dependencies.conversationId.userId.asStringId(),
                text = dependencies.clientId,
                type = "location",
                location = MessageToSendDto.Location(
                    lat = dependencies.latitude.toString(),
                    lng = dependencies.longitude.toString(),
                    name = dependencies.name,
                    address = dependencies.address,
                ),
            ),
        ),
    )
    // On success the response is converted using the conversation and channel ids, and only its
    // messages list is kept, wrapped in a new Result.
    val resolution = if (response.isSuccess) {
        response.value.toMessageBo(
            conversationId = dependencies.conversationId,
            channelId = dependencies.channelId,
        ).messages.let(::Result)
    } else {
        Result(response.value)
    }
    when {
        resolution.isSuccess -> {
            withContext(
                context = locationSender.second.dispatcher,
                block = MessageReliabilityStrategy(
                    12,
                    resolution.value,
                    locationSender.second,
                ),
            )
            emit(
                AcceptInviteEvent(
                    dependencies,
                ),
            )
        }
    }
    resolution.exceptionOrNull()?.let {
        emit(
            Error(
                LiveChatErrors.mapError(it),
            ),
        )
    }
}
