/*
 * Stores a channel id against one conversation. It splits the conversation id into page and user
 * ids and hands them, with the channel, to a DbQueryLambda run through DbHelper.performBlocking on
 * the message DAO's database.
 */
package app.conversation3

import app.conversation.DbQueryLambda
import app.conversation4.MessageDaoImpl
import app.db.DbHelper
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ConversationBo
import kotlinx.coroutines.CoroutineScope

class ConversationChannelLambda(
    private val service: DatabaseDispatchHolder,
    private val conversationId: ConversationBo.Id,
    private val channelId: ChannelId,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = service.database.messageDao() as MessageDaoImpl
        DbHelper.performBlocking(
            dao.database,
            false,
            true,
            DbQueryLambda(23, conversationId.pageId, conversationId.userId, channelId, false),
        )
    }
}
