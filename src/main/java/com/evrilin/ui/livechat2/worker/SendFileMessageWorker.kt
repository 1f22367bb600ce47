/*
 * Uploads a queued file for a live-chat message and then posts it to the conversation, as a
 * WorkManager coroutine worker that can run in the foreground with a notification. The client id
 * from the input data is the key for the stored send data. That data drives the file upload, and
 * the uploaded attachment is then sent through the page store. The first result that is not
 * Loading decides the outcome: an error marks the message failed and returns the error text, while
 * success removes the stored send data. The nested factory builds the worker with its injected
 * dependencies.
 */
package com.evrilin.ui.livechat2.worker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.evrilin.R
import com.evrilin.android.ex.str
import com.evrilin.common.android.download.domain.FileRepository
import com.evrilin.data.api.dto.AttachmentDto
import com.evrilin.data.api.dto.MessageToSendDto
import com.evrilin.data.repository.page.PageRemoteStore
import com.evrilin.di.worker.ListenableWorkerFactory
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Message
import com.evrilin.domain.entity.flatMapContent
import com.evrilin.domain.entity.mapContentError
import com.evrilin.ex.asString
import com.evrilin.ui.livechat2.data.exceptions.asLiveChatExceptionOrThis
import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo
import com.evrilin.ui.livechat2.domain.SendingMessagesRepository
import com.evrilin.ui.livechat.conversation.base.domain.UploadFileError
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single

@Suppress("UnstableApiUsage")
class SendFileMessageWorker(
    appContext: Context,
    private val workerParams: WorkerParameters,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val sendingMessagesRepository: SendingMessagesRepository,
    private val fileRepository: FileRepository,
    private val pageRemoteStore: PageRemoteStore
) : CoroutineWorker(appContext, workerParams) {

    /**
     * WorkManager asks for this when the work runs in the foreground. A fixed notification id
     * means every call shows or replaces the same single notification.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val title = applicationContext.str(R.string.notification_channel_sending_media_message)
        return ForegroundInfo(
            SENDING_MEDIA_NOTIFICATION_ID,
            createNotification(applicationContext, title)
        )
    }

    override suspend fun doWork(): Result {
        // Without a client id there is no send data to look up, so the work fails at once with no
        // output data.
        val clientId = workerParams.inputData.getString(KEY_CLIENT_ID) ?: return Result.failure()

        // Set inside the flow before it emits. The later upload and send lambdas run only after
        // that emit, so they never read it unassigned.
        lateinit var sendData: MessageSendDataBo.File
        val bo = flow {
            // A missing entry, or one that is not a file message, throws here rather than emitting
            // an error value.
            val sendDataBo = sendingMessagesRepository.getMessageSendData(clientId) as? MessageSendDataBo.File
                ?: throw IllegalStateException()

            sendData = sendDataBo
            emit(sendData)
        }.flatMapConcat {
            fileRepository.uploadFile(
                uploadId = clientId,
                pageId = sendData.conversationId.pageId,
                fileUri = sendData.fileUri,
                fileName = sendData.fileName
            )
        }.mapContentError {
            // Upload failures are wrapped as AttachError, so callers can tell them apart from the
            // SendError that sendMessage produces.
            UploadFileError.AttachError(cause = it)
        }.flatMapContent { attachment ->
            sendMessage(attachment, sendData)
        }.filter { it != ContentBo.Loading }
            .single()

        return when (bo) {
            is ContentBo.Error -> {
                // Marks the stored message as failed before the failure is returned, so the
                // message's status shows the failure.
                sendingMessagesRepository.updateDeliveryStatus(clientId, Message.DeliveryStatus.ERROR)
                val data = Data.Builder().apply {
                    // The error text is stored under KEY_ERROR so observers of the work's output
                    // data can read it.
                    putString(KEY_ERROR, bo.throwable.asString())
                }.build()
                Result.failure(data)
            }
            is ContentBo.Data -> {
                sendingMessagesRepository.removeSendMessageData(listOf(clientId))
                Result.success()
            }
            else -> Result.success()
        }
    }

    /**
     * Sends an attachment-type message that carries the uploaded attachment's caid and the current
     * time. The store's Result then becomes ContentBo: a failure turns into Error wrapping
     * SendError, and success turns into Data(Unit).
     */
    private suspend fun sendMessage(attachment: AttachmentDto.File, sendData: MessageSendDataBo.File): ContentBo<Unit> =
        pageRemoteStore.sendMessage(
            pageId = sendData.conversationId.pageId.asStringId(),
            msg = MessageToSendDto(
                userId = sendData.conversationId.userId.asStringId(),
                clientId = sendData.clientId,
                type = "attachment",
                attachmentId = attachment.caid,
                timestamp = System.currentTimeMillis()
            ),
            channelId = sendData.channelId
        ).let { result ->
            result.exceptionOrNull()
                ?.let { exception ->
                    ContentBo.Error(
                        UploadFileError.SendError(
                            cause = exception.asLiveChatExceptionOrThis()
                        )
                    )
                }
                ?: ContentBo.Data(Unit)
        }

    /**
     * Registers the high-importance channel every time a notification is built; registering the
     * same channel id again does not create a second channel.
     */
    private fun createNotification(context: Context, notificationMessage: String): Notification = NotificationCompat
        .Builder(context, SENDING_MEDIA_NOTIFICATION_CHANNEL_ID)
        .apply {
            setContentTitle(notificationMessage)
            setTicker(notificationMessage)
            setSmallIcon(com.evrilin.design.R.drawable.ic_arrow_up)
            // Ongoing stops the user from swiping the notification away while the send is in
            // progress.
            setOngoing(true)
            NotificationChannel(
                SENDING_MEDIA_NOTIFICATION_CHANNEL_ID,
                context.str(R.string.notification_channel_sending_media_title),
                NotificationManager.IMPORTANCE_HIGH
            ).let {
                notificationManagerCompat.createNotificationChannel(it)
                setChannelId(it.id)
            }
        }
        .build()

    /**
     * Lets an injected factory pass the repositories and notification manager. WorkManager's
     * default construction supplies only a context and worker parameters.
     */
    class Factory @Inject constructor(
        private val notificationManagerCompat: NotificationManagerCompat,
        private val sendingMessagesRepository: SendingMessagesRepository,
        private val fileRepository: FileRepository,
        private val pageRemoteStore: PageRemoteStore
    ) : ListenableWorkerFactory {
        override fun create(context: Context, workerParams: WorkerParameters): SendFileMessageWorker =
            SendFileMessageWorker(
                appContext = context,
                workerParams = workerParams,
                notificationManagerCompat = notificationManagerCompat,
                sendingMessagesRepository = sendingMessagesRepository,
                fileRepository = fileRepository,
                pageRemoteStore = pageRemoteStore
            )
    }

    companion object {
        /**
         * These keys are public so the code that enqueues the work and the code that reads its
         * output use the same names.
         */
        const val KEY_CLIENT_ID = "clientId"
        const val KEY_ERROR = "error"
        private const val SENDING_MEDIA_NOTIFICATION_CHANNEL_ID = "sending_media"
        private const val SENDING_MEDIA_NOTIFICATION_ID = 1
    }

}
