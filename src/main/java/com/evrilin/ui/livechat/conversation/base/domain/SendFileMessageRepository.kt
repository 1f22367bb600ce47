/*
 * Sends a file message as a stream of ContentBo states; cancelling a send is keyed by its client
 * id.
 */
package com.evrilin.ui.livechat.conversation.base.domain

import com.evrilin.domain.entity.ContentBo
import kotlinx.coroutines.flow.Flow

interface SendFileMessageRepository {

    fun sendFileMessage(sendData: MessageSendDataBo.File): Flow<ContentBo<MessageSendDataBo.File>>

    fun cancelSendFile(clientId: String)
}
