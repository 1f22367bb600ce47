package com.evrilin.data.repository.page

import com.evrilin.data.api.dto.MessageChunkDto
import com.evrilin.data.api.dto.MessageToSendDto
import retrofit2.Response

internal class PageRemoteStoreSendMessage(
    private val store: PageRemoteStore,
    private val pageId: String,
    private val msg: MessageToSendDto,
) {
    /**
     * Returns the raw Retrofit response, so non-2xx replies arrive here instead of throwing.
     */
    suspend operator fun invoke(): Response<MessageChunkDto> {
        return store.liveChatApi.sendMessage(pageId, msg)
    }
}
