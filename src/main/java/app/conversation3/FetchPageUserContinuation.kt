/*
 * Inserts one ConversationListAliasCrossRef through the database's conversation list alias DAO.
 * The cross-reference pairs the page and user ids, as a PageUserId, with AllLabelsRef.
 */
package app.conversation3

import app.conversation.AllLabelsRef
import alias.ConversationListAliasCrossRef
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import app.data.model.PageUserId

class FetchPageUserContinuation(
    private val dependencies: DatabaseDependencies,
    val pageId: Page.Id,
    val userId: User.Id
) {

    suspend fun invoke() {
        val databaseService = dependencies.database.conversationListAliasDao()
        val list = listOf(ConversationListAliasCrossRef(PageUserId(pageId, userId), AllLabelsRef))
        databaseService.insertAliases(list)
    }
}
