/*
 * Looks up a send by clientId and emits it to a flow collector, with variant choosing both the
 * lookup and the expected type. Variant 0 runs a repository action on the repository's dispatcher
 * and emits the result as ConversationMeta. Every other variant calls markAsRead with the current
 * time and emits the result only when it has the matching type, else null.
 */
package app.send

import app.coroutine.cancel.CoroutineLauncher2
import app.coroutines2.MultiActionSuspendLambda
import app.conversation3.ConversationRepository
import kotlinx.coroutines.flow.FlowCollector

class SendStatusFlow(
    private val viewModel: ActionContext,
    private val clientId: String,
    // Picks which lookup runs and which send type is emitted
    private val variant: Int
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> {
                val conversationRepository = viewModel.stateHolder as ConversationRepository
                val result = CoroutineLauncher2.withContext(
                    conversationRepository.dispatcher,
                    MultiActionSuspendLambda(15, conversationRepository, clientId, null)
                )
                // This cast is unchecked, unlike those in the other branches, so a null or
                // non-ConversationMeta result throws here instead of emitting null.
                collector.emit(result as ConversationMeta)
            }
            1 -> {
                val conversationRepository = viewModel.stateHolder as ConversationRepository
                // For example, if markAsRead returns a FlowSend here, the safe cast gives null,
                // and null is emitted.
                collector.emit(conversationRepository.markAsRead(clientId, System.currentTimeMillis()) as? FileSend)
            }
            2 -> {
                val conversationRepository = viewModel.stateHolder as ConversationRepository
                collector.emit(conversationRepository.markAsRead(clientId, System.currentTimeMillis()) as? FlowSend)
            }
            3 -> {
                val conversationRepository = viewModel.stateHolder as ConversationRepository
                collector.emit(conversationRepository.markAsRead(clientId, System.currentTimeMillis()) as? ImageMessage)
            }
            4 -> {
                val conversationRepository = viewModel.stateHolder as ConversationRepository
                collector.emit(conversationRepository.markAsRead(clientId, System.currentTimeMillis()) as? LocationMessage)
            }
            else -> {
                val conversationRepository = viewModel.stateHolder as ConversationRepository
                collector.emit(conversationRepository.markAsRead(clientId, System.currentTimeMillis()) as? TextMessage)
            }
        }
    }
}
