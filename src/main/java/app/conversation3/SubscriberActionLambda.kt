/*
 * Sends one of several thread requests, chosen by an integer kind, that all use the same
 * conversation and subscriber ids. Some responses are converted with a numbered DtoMapper, and
 * others come back raw through executeCall.
 */
package app.conversation3

import app.mapping.DtoMapper
import app.util6.executeCall
import app.util6.executeCallWithMapper
import com.evrilin.data.api.dto.AssignmentRequestDto
import com.evrilin.data.api.dto.SubscriberIdDto

class SubscriberActionLambda(
    val repository: StoreDependencies,
    val conversationId: String,
    val subscriberId: String,
    val kind: Int,
) {
    suspend operator fun invoke(): Any? {
        val store = repository.store
        // Any kind outside 0..4, negatives included, falls through to assigning the thread; for
        // example, kind 5 and kind -1 both call assignThread.
        return when (kind) {
            0 -> store.clearPauseAutomation(conversationId, SubscriberIdDto(subscriberId)).executeCall()
            1 -> store.listWhatsAppTemplates(conversationId, subscriberId).executeCallWithMapper(DtoMapper(23))
            2 -> store.markThreadAsRead(conversationId, SubscriberIdDto(subscriberId)).executeCallWithMapper(DtoMapper(24))
            3 -> store.markThreadAsUnread(conversationId, SubscriberIdDto(subscriberId)).executeCallWithMapper(DtoMapper(25))
            4 -> store.getThread(conversationId, subscriberId).executeCallWithMapper(DtoMapper(26))
            else -> {
                store.assignThread(
                    conversationId,
                    AssignmentRequestDto(null, subscriberId),
                ).executeCall()
            }
        }
    }
}
