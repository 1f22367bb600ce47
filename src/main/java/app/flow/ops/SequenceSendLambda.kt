/*
 * Sends a sequence to a user on a page and reports each stage to a flow collector.
 * SequenceSendInProgress goes out first. The select flag picks one of two service endpoints, and
 * SequenceSendSuccess or SequenceSendError follows, carrying the same spec and flag.
 */
package app.flow.ops

import com.evrilin.data.api.dto.UserSequenceToSendDto
import kotlinx.coroutines.flow.FlowCollector

class SequenceSendLambda(
    private val params: SendParams,
    private val repository: PageSourceRef,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val (
            pageId,
            userId,
            sequence,
            select,
        ) = params

        collector.emit(SequenceSendInProgress(sequence, select))

        val id = sequence.id

        // When select is false the plain send endpoint is called, and when it is true
        // sendSequenceAndSelect is called. Both receive the same DTO, built from the string ids
        // and the sequence id.
        val result = if (!select) {
            repository.api.service.sendSequence(
                pageId = pageId.asStringId(),
                sequenceToSend =
                UserSequenceToSendDto(
                    userId = userId.asStringId(),
                    sequenceId = id,
                )
            )
        } else {
            repository.api.service.sendSequenceAndSelect(
                pageId = pageId.asStringId(),
                sequenceToSend =
                UserSequenceToSendDto(
                    userId = userId.asStringId(),
                    sequenceId = id,
                )
            )

        }
        if (result.isSuccess) {
            result.value
            collector.emit(SequenceSendSuccess(sequence, select))
        }

        result.exceptionOrNull()?.let { err1 ->
            collector.emit(SequenceSendError(sequence, select, err1))
        }
    }

}
