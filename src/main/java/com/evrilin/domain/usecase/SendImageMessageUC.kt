/*
 * Starts sending an image message by launching the repository call on the injected coroutine scope
 * and returning at once. No result or failure from the repository call reaches the caller.
 */
package com.evrilin.domain.usecase

import android.net.Uri
import com.evrilin.data.repository.page.PageRepository
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Sender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class SendImageMessageUC @Inject constructor(
    private val pageRepository: PageRepository,
    private val appScope: CoroutineScope,
) {

    operator fun invoke(
        conversationId: Conversation.Id,
        sender: Sender,
        channelId: ChannelId,
        imageUri: Uri,
    ) {
        appScope.launch {
            pageRepository.sendImageMessage(conversationId, sender, channelId, imageUri)
        }
    }

}
