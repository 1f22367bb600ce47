/*
 * Stores the given timestamp as the sync time of one conversation, addressed by the page id and
 * user id taken from its id.
 */
package app.conversation3

import com.evrilin.domain.entity.ConversationBo
import kotlinx.coroutines.CoroutineScope

class MarkConversationSyncedLambda(
    private val repository: ConnectStateWithError,
    private val conversationId: ConversationBo.Id,
    private val timestamp: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.database.filterDao().updateSyncTimestamp(
            pageId = conversationId.pageId,
            userId = conversationId.userId,
            timestamp = timestamp,
        )
    }
}
