/*
 * Sends a prepared message for a page through the SMS endpoint of the live chat API, returning the
 * raw Retrofit Response unchanged.
 */
package com.evrilin.data.repository.page

import com.evrilin.data.api.dto.MessageChunkDto
import com.evrilin.data.api.dto.MessageToSendDto
import retrofit2.Response

internal class PageRemoteStoreSendSms(
    private val store: PageRemoteStore,
    private val pageId: String,
    private val msg: MessageToSendDto,
) {
    suspend operator fun invoke(): Response<MessageChunkDto> {
        return store.liveChatApi.sendSms(pageId, msg)
    }
}
