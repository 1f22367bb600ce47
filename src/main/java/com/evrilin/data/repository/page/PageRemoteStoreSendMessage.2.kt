package com.evrilin.data.repository.page

import com.evrilin.data.api.dto.MessageChunkDto
import com.evrilin.data.api.dto.MessageToSendDto
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ex.tryForResult
import com.evrilin.timber.Timber
import com.evrilin.util.Result

internal suspend fun PageRemoteStore.sendMessage(
    channelId: ChannelId,
    pageId: String,
    msg: MessageToSendDto
): Result<MessageChunkDto> {
    // Only these six channels send a request; any other channel fails without a network call.
    // Exceptions from the send calls are caught by tryForResult and returned as a failure, not
    // thrown.
    return when (channelId) {
        ChannelId.Facebook -> tryForResult { sendFacebook(pageId, msg) }
        ChannelId.Sms -> tryForResult { sendSms(pageId, msg) }
        ChannelId.Whatsapp -> tryForResult { sendWhatsapp(pageId, msg) }
        ChannelId.Instagram -> tryForResult { sendInstagram(pageId, msg) }
        ChannelId.Telegram -> tryForResult { sendTelegram(pageId, msg) }
        ChannelId.TikTok -> tryForResult { sendTikTok(pageId, msg) }
        else -> {
            val error = "Unsupported channel to send the message: [$channelId]"
            Timber.w(error)
            Result.failure(Exception(error))
        }
    }
}
