/*
 * Sends a file message by handing the upload to a WorkManager job and reporting the outcome as a
 * flow. Collecting the flow emits Loading, records the send data, enqueues one
 * SendFileMessageWorker job keyed and tagged by the message's clientId, waits for it to finish,
 * then emits Data or Error. The shared clientId lets cancelSendFile stop a pending upload, which
 * ends the waiting flow with an Error.
 */
package com.evrilin.ui.livechat.conversation.base.data

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.concurrent.futures.await
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ex.asString
import com.evrilin.ui.livechat.common.domain.LiveChatException
import com.evrilin.ui.livechat2.worker.SendFileMessageWorker
import com.evrilin.ui.livechat.conversation.base.domain.MessageSendDataBo
import com.evrilin.ui.livechat.conversation.base.domain.SendFileMessageRepository
import com.evrilin.ui.livechat.conversation.base.domain.SendingMessagesRepository
import com.evrilin.ui.livechat.conversation.base.domain.UploadFileError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class SendFileMessageRepositoryImpl @Inject constructor(
    private val workManager: WorkManager,
    private val sendingMessagesRepository: SendingMessagesRepository
) : SendFileMessageRepository {
    override fun sendFileMessage(sendData: MessageSendDataBo.File): Flow<ContentBo<MessageSendDataBo.File>> {
        // The flow is cold, so each new collection stores the send data again and enqueues another
        // job.
        return flow {
            emit(ContentBo.Loading)

            sendingMessagesRepository.addMessageSendData(sendData)

            val data = Data.Builder()
                .putString("clientId", sendData.clientId)
                .build()

            // When the expedited quota is used up, the job runs as ordinary work instead of being
            // rejected.
            val request = OneTimeWorkRequestBuilder<SendFileMessageWorker>()
                .addTag(sendData.clientId)
                .setInputData(data)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()

            workManager.enqueue(request)

            // Poll the work status until the upload is finished
            var info: WorkInfo? = null
            // Repeats until the state is terminal: succeeded, failed or cancelled. While the tag
            // returns no work info, info stays null and the query runs again. Only the first job
            // with this tag is read.
            while (info?.state?.isFinished != true) {
                info = workManager.getWorkInfosByTag(sendData.clientId).await().firstOrNull()
            }

            val error = info?.outputData?.getString("error")
            if (info?.state != WorkInfo.State.SUCCEEDED || error != null) {
                // Work that did not succeed, or that reports an error, counts as a failure. Error
                // names are matched by class name; any unrecognised or missing name becomes a
                // plain RuntimeException.
                val err = when (error) {
                    UploadFileError.SendError::class.asString() -> UploadFileError.SendError()
                    UploadFileError.AttachError::class.asString() -> UploadFileError.AttachError()
                    LiveChatException.AccessDenied::class.asString() -> LiveChatException.AccessDenied()
                    LiveChatException.NoSeat::class.asString() -> LiveChatException.NoSeat()
                    else -> RuntimeException()
                }
                emit(ContentBo.Error(err))
            } else {
                emit(ContentBo.Data(sendData))
            }
        }
    }

    override fun cancelSendFile(clientId: String) {
        // Cancels every job with this tag. A flow still waiting on that job then sees CANCELLED,
        // which is not SUCCEEDED, so it emits an Error.
        workManager.cancelAllWorkByTag(clientId)
    }
}
