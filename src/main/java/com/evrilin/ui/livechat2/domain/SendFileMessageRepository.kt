/*
 * Contract for sending a file message, with the result reported as a flow of ContentBo, and for
 * cancelling a send by its client id.
 */
package com.evrilin.ui.livechat2.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo

import kotlinx.coroutines.flow.Flow

interface SendFileMessageRepository {

    fun sendFileMessage(sendData: MessageSendDataBo.File): Flow<ContentBo<MessageSendDataBo.File>>

    fun cancelSendFile(clientId: String)
}
