/*
 * Sends a file message by storing its send data and then handing the upload to a background
 * worker, reporting progress as a flow. sendFileMessage emits Loading, records the data, enqueues
 * a one-time worker, polls its state until it finishes, and then emits Data or Error. The clientId
 * links the parts: it tags the work, is the worker's only input, and is the key cancelSendFile
 * cancels by. Because the flow builder is cold, nothing is stored or enqueued until the flow is
 * collected.
 */
package com.evrilin.ui.livechat2.data

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import androidx.concurrent.futures.await
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ex.asString
import com.evrilin.ui.livechat2.domain.LiveChatException
import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo
import com.evrilin.ui.livechat2.domain.SendFileMessageRepository
import com.evrilin.ui.livechat2.domain.SendingMessagesRepository
import com.evrilin.ui.livechat.conversation.base.domain.UploadFileError
import com.evrilin.ui.livechat2.worker.SendFileMessageWorker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendFileMessageRepositoryImpl @Inject constructor(
    private val workManager: WorkManager,
    private val sendingMessagesRepository: SendingMessagesRepository,
) : SendFileMessageRepository {

    override fun sendFileMessage(sendData: MessageSendDataBo.File): Flow<ContentBo<MessageSendDataBo.File>> = flow {
        emit(ContentBo.Loading)
        // The data is stored before the work is enqueued, since the request carries only the
        // clientId.
        sendingMessagesRepository.addMessageSendData(sendData)

        val workRequest =
            OneTimeWorkRequestBuilder<SendFileMessageWorker>()
                .addTag(sendData.clientId)
                .setInputData(Data.Builder().apply {
                    putString("clientId", sendData.clientId)
                }.build())
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

        workManager.enqueue(workRequest)

        // Ждем завершения работы или ошибки
        var workInfo: WorkInfo? = null
        while (workInfo?.state?.isFinished != true) {
            // firstOrNull yields null until the tagged work is visible, which keeps the loop
            // running; each pass queries WorkManager again.
            workInfo = workManager.getWorkInfosByTag(sendData.clientId).await().firstOrNull()
        }

        val error = workInfo.outputData.getString("error")
        if (workInfo.state != WorkInfo.State.SUCCEEDED || error != null) {
            // Work that did not succeed, or that reports an error, counts as a failure. The
            // worker's error is matched by class name; unknown or missing names become a plain
            // RuntimeException.
            val errorEx = when (error) {
                UploadFileError.SendError::class.asString() -> UploadFileError.SendError()
                UploadFileError.AttachError::class.asString() -> UploadFileError.AttachError()
                LiveChatException.AccessDenied::class.asString() -> LiveChatException.AccessDenied()
                LiveChatException.NoSeat::class.asString() -> LiveChatException.NoSeat()
                else -> RuntimeException()
            }
            emit(ContentBo.Error(errorEx))
        } else {
            // On success, the original sendData is emitted; the worker's output is not read.
            emit(ContentBo.Data(sendData))
        }
    }

    override fun cancelSendFile(clientId: String) {
        // Cancelled work finishes in CANCELLED with no error output, so a flow still waiting on it
        // emits Error with a RuntimeException.
        workManager.cancelAllWorkByTag(clientId)
    }
}
