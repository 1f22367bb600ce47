/*
 * Packs a conversation id, a flag, an optional channel, a channel list and the includeSystem
 * switch into a ConversationChannelsUpdate. It runs that update as one Room transaction on the
 * service's database and ignores the scope argument.
 */
package app.conversation3

import com.google.firebase.messaging.f_2
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import kotlinx.coroutines.CoroutineScope

internal class ConversationDispatchLambda(
    private val service: DatabaseDispatchHolder,
    private val conversationId: ConversationBo.Id,
    private val flag: Boolean,
    private val channelId: ChannelId?,
    private val channelIds: List<ChannelId>,
    private val includeSystem: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val database = service.database
        val update = ConversationChannelsUpdate(conversationId, flag, channelId, channelIds, includeSystem)
        database.runInTransaction(f_2(1, update, database))
    }
}
