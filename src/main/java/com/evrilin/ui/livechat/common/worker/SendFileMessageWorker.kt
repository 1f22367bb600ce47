/*
 * Runs one queued file message as a coroutine background job: it reads the message for the
 * "clientId" input, uploads its file, then sends a chat message that refers to the uploaded file.
 * A successful send passes the id to applyList and succeeds. An Error result marks the message
 * with DeliveryStatus.ERROR and fails the job, putting the exception class name under "error".
 * getForegroundInfo gives the ongoing notification on the "sending_media" channel that is shown
 * while the work runs in the foreground.
 */
package com.evrilin.ui.livechat.common.worker

import android.app.NotificationChannel
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import attachments.ChannelStatus
import app.send.ConversationFilter
import app.send.FailureState

import com.evrilin.R
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.data.api.dto.MessageToSendDto

import app.conversation3.StoreDispatchHolder

import errors.mapError

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

import app.messaging.AcceptInviteEvent
import app.messaging.DeliveryStatus
import app.messaging.Error
import messaging.Outcome

import transfer.EmailCreator

import util.getFormattedString

class SendFileMessageWorker(
    appContext: Context,
    private val workerParams: WorkerParameters,
    private val notificationManager: NotificationManagerCompat,
    private val sendingMessagesRepository: ConversationFilter,
    private val fileRepository: EmailCreator,
    private val messagesRemoteStore: StoreDispatchHolder,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Without a client id there is nothing to load, so the job fails at once rather than
        // retrying.
        val id = workerParams.inputData.getString("clientId")
            ?: return Result.failure()

        // loads the queued message, uploads its file and then sends the message itself
        lateinit var sendingMessage: ChannelStatus
        // The flow is cold and runs in order inside first(), so sendingMessage is assigned here
        // before the map step reads it; only one value is emitted, so first() sees exactly this
        // message.
        val resultSend = flow {
            sendingMessage = sendingMessagesRepository.getSendingMessage(id)
            emit(sendingMessage)
        }
            .transform { message -> emit(fileRepository.uploadFile(id, message)) }
            .map { file -> sendMessage(file, sendingMessage) }
            .first()

        // Any Outcome other than AcceptInviteEvent or Error counts as success, so the job is not
        // retried.
        return when (resultSend) {
            is AcceptInviteEvent -> {
                sendingMessagesRepository.applyList(listOf(id))
                Result.success()
            }
            is Error -> {
                sendingMessagesRepository.sendRequest(id, DeliveryStatus.ERROR)
                // canonicalName is null for anonymous or local exception classes, and then the
                // "error" key holds null.
                workDataOf("error" to resultSend.throwable::class.java.canonicalName).let {
                    Result.failure(it)
                }
            }
            else -> Result.success()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val context = applicationContext
        val title = context.getFormattedString(R.string.notification_channel_sending_media_message)

        val builder = NotificationCompat.Builder(context, "sending_media")
            .setContentTitle(title)
            .setTicker(title)
            .setSmallIcon(R.drawable.ic_arrow_up)
            .setOngoing(true)

        val titleApi = context.getFormattedString(R.string.notification_channel_sending_media_title)
        // The channel is rebuilt on every call; Android keeps an existing channel with the same id
        // and only updates its name.
        val channelApi = NotificationChannel(
            "sending_media",
            titleApi,
            NotificationManagerCompat.IMPORTANCE_HIGH,
        )

        notificationManager.createNotificationChannel(channelApi)

        builder.setChannelId(channelApi.id)

        // The notification id is fixed at 1, so every running instance of this worker posts into
        // the same notification slot.
        return ForegroundInfo(1, builder.build(), 0)
    }

    /**
     * Builds an "attachment" message for the conversation's user, stamped with the current time
     * and the uploaded file's caid. It then sends it to the message's channel and page and turns
     * any failure into an Error.
     */
    private suspend fun sendMessage(
        file: AttachmentDto.File,
        sendingMessage: ChannelStatus,
    ): Outcome<Unit> {
        val conversationId = sendingMessage.conversationId
        val message = MessageToSendDto(
            conversationId.userId.asStringId(),
            sendingMessage.clientId,
            "attachment",
            caid = file.caid,
            timeSent = System.currentTimeMillis(),
        )

        val error = messagesRemoteStore.sendMessage(
            sendingMessage.channelId,
            conversationId.pageId.asStringId(),
            message,
        ).exceptionOrNull()
        // A send failure is mapped through mapError so that doWork can flag the message and report
        // the exception type.
        if (error != null) {
            return Error(FailureState(error.mapError()))
        }
        return AcceptInviteEvent(Unit)
    }
}
