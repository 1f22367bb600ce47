/*
 * Routes an outgoing message to the send call for its channel and converts the outcome into a
 * Result. The class here wraps the general send endpoint and returns the raw Retrofit Response
 * unchanged.
 */
package com.evrilin.data.repository.page

import com.evrilin.data.api.dto.MessageChunkDto
import com.evrilin.data.api.dto.MessageToSendDto
import retrofit2.Response
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ex.tryForResult
import com.evrilin.timber.Timber
import com.evrilin.util.Result

internal class PageRemoteStoreSendMessage(
    private val store: PageRemoteStore,
    private val pageId: String,
    private val msg: MessageToSendDto,
) {
    suspend operator fun invoke(): Response<MessageChunkDto> {
        return store.liveChatApi.sendMessage(pageId, msg)
    }
}

internal suspend fun PageRemoteStore.sendMessage(
    channelId: ChannelId,
    pageId: String,
    msg: MessageToSendDto
): Result<MessageChunkDto> {
    // Each listed channel runs its send call inside tryForResult, and any other ChannelId falls
    // through to else.
    return when (channelId) {
        ChannelId.Facebook -> tryForResult { sendFacebook(pageId, msg) }
        ChannelId.Sms -> tryForResult { sendSms(pageId, msg) }
        ChannelId.Whatsapp -> tryForResult { sendWhatsapp(pageId, msg) }
        ChannelId.Instagram -> tryForResult { sendInstagram(pageId, msg) }
        ChannelId.Telegram -> tryForResult { sendTelegram(pageId, msg) }
        ChannelId.TikTok -> tryForResult { sendTikTok(pageId, msg) }
        else -> {
            // Unlisted channels make no network call: the error is logged as a warning and
            // returned as a failed Result that names the channel.
            val error = "Unsupported channel to send the message: [$channelId]"
            Timber.w(error)
            Result.failure(Exception(error))
        }
    }
}
