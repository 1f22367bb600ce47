package app.conversation3

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.workDataOf
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.send.ErrorState
import app.send.FailureState
import app.send.FileSend
import com.evrilin.ui.livechat.common.domain.LiveChatException
import com.evrilin.ui.livechat2.worker.SendFileMessageWorker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

class SendFileMessageFlowLambda(
    private val outer: InboxDependencies,
    private val request: FileSend,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val pageRepository = outer.pageRepository
        // Emitted before any work so collectors see the send has started.
        collector.emit(NoContent)

        // The local change is applied before the upload is queued.
        outer.inboxSource.applyChanges(update = request)
        // Delegate file uploading and user's message sending to a dedicated work request.
        val workRequest = OneTimeWorkRequestBuilder<SendFileMessageWorker>()
            .addTag(request.clientId)
            .setInputData(workDataOf("clientId" to request.clientId))
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
        pageRepository.enqueue(workRequest)
        // Wait for the work tagged with the client id to finish.
        val workInfo = pageRepository.getWorkInfosByTagFlow(request.clientId)
            .mapNotNull { it.firstOrNull() }
            .first { it.state.isFinished }

        // Work that did not succeed, or that reports an error key, counts as a failure.
        if (workInfo.state != WorkInfo.State.SUCCEEDED || workInfo.outputData.getString("error") != null) {
            // The worker reports the failure by the exception's class name.
            val error = when (workInfo.outputData.getString("error")) {
                ErrorState::class.java.canonicalName -> ErrorState()
                FailureState::class.java.canonicalName -> FailureState()
                LiveChatException.AccessDenied::class.java.canonicalName -> LiveChatException.AccessDenied(null, null)
                LiveChatException.NoSeat::class.java.canonicalName -> LiveChatException.NoSeat(null, null)
                else -> RuntimeException()
            }
            collector.emit(Error(error))
        } else {
            collector.emit(AcceptInviteEvent(value = request))
        }
    }
}
