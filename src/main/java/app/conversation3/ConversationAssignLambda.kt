/*
 * Writes a conversation's assigned manager. It passes the manager's id, name and avatar URL,
 * together with the page and user ids taken from the conversation id, to a DispatchLambda run
 * through DbHelper.performBlocking on the filter DAO's database.
 */
package app.conversation3

import app.conversation4.ConversationRepositoryImpl
import app.db.DbHelper
import app.ui.screens.DispatchLambda
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ConversationBo
import kotlinx.coroutines.CoroutineScope

internal class ConversationAssignLambda(
    private val service: DatabaseDependencies,
    private val conversationId: ConversationBo.Id,
    private val manager: AssignedManagerBo?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val dao = service.database.filterDao() as ConversationRepositoryImpl
        DbHelper.performBlocking(
            dao.db,
            false,
            true,
            DispatchLambda(
                manager?.id,
                manager?.name,
                manager?.avatarUrl,
                conversationId.pageId,
                conversationId.userId,
                2,
            ),
        )
    }
}
