/*
 * Sends a prepared message for a page through the Instagram endpoint of the live chat API,
 * returning the raw Retrofit Response to the caller.
 */
package com.evrilin.data.repository.page

import com.evrilin.data.api.dto.MessageChunkDto
import com.evrilin.data.api.dto.MessageToSendDto
import retrofit2.Response

internal class PageRemoteStoreSendInstagram(
    private val store: PageRemoteStore,
    private val pageId: String,
    private val msg: MessageToSendDto,
) {
    suspend operator fun invoke(): Response<MessageChunkDto> {
        return store.liveChatApi.sendInstagramMessage(pageId, msg)
    }
}
