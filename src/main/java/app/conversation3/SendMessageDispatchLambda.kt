/*
 * Routes a message by mapping each supported ChannelId to a ChannelSendLambda case index and
 * running that send inside retryWithDelay; a channel with no mapping yields a logged failure
 * Result instead.
 */
package app.conversation3

import app.compose.support.Failure
import app.util6.retryWithDelay
import com.evrilin.data.api.dto.MessageToSendDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.util.Result
import logging.LogForest

/**
 * Lambda to dispatch sending a message to the appropriate channel.
 */
class SendMessageDispatchLambda(
    private val channelId: ChannelId,
    private val gateway: StoreDispatchHolder,
    private val recipientId: String,
    private val messageDto: MessageToSendDto,
) {
    /**
     * These indices must match the when in ChannelSendLambda: Facebook's 0 selects sendMessage,
     * and TikTok's 5 reaches sendTikTokMessage only through that when's else branch.
     */
    suspend fun invoke(): Result<*> = when (channelId) {
        ChannelId.Facebook -> retryWithDelay { ChannelSendLambda(gateway, recipientId, messageDto, 0).invoke() }
        ChannelId.Sms -> retryWithDelay { ChannelSendLambda(gateway, recipientId, messageDto, 1).invoke() }
        ChannelId.Whatsapp -> retryWithDelay { ChannelSendLambda(gateway, recipientId, messageDto, 2).invoke() }
        ChannelId.Instagram -> retryWithDelay { ChannelSendLambda(gateway, recipientId, messageDto, 3).invoke() }
        ChannelId.Telegram -> retryWithDelay { ChannelSendLambda(gateway, recipientId, messageDto, 4).invoke() }
        ChannelId.TikTok -> retryWithDelay { ChannelSendLambda(gateway, recipientId, messageDto, 5).invoke() }
        else -> "Unsupported channel to send the message: [$channelId]".let { message ->
            LogForest.error(message)
            // The error is returned, not thrown, so callers learn of an unsupported channel only
            // from the Result.
            Result<Nothing>(Failure(Exception(message)))
        }
    }
}
