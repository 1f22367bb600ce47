/*
 * Looks up the stored conversation for the id's page and user through the conversation DAO. It
 * maps a found row to a ConversationBo with an empty list, and returns null when no row exists.
 */
package app.conversation3

import com.evrilin.data.db.dbo.ConversationDboMapper
import com.evrilin.domain.entity.ConversationBo

class LoadConversationDboContinuation(
    private val dependencies: DatabaseDependencies,
    private val conversationId: ConversationBo.Id
) {

    suspend fun invoke(): ConversationBo? {
        val dao = dependencies.database.conversationDao()
        val pageId = conversationId.pageId
        val userId = conversationId.userId
        val dbo = dao.findConversation(pageId, userId)
        if (dbo != null) {
            return ConversationDboMapper.toConversationBo(dbo, emptyList())
        }
        return null
    }
}
