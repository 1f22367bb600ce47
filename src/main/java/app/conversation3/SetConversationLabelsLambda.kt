/*
 * Inserts one alias, the shared all-labels reference, for a single page and user pair through the
 * repository's database, run as a suspend function.
 */
package app.conversation3

import app.conversation.AllLabelsRef
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import kotlinx.coroutines.CoroutineScope

class SetConversationLabelsLambda(
    private val repository: ConnectStateWithError,
    private val pageId: Page.Id,
    private val userId: User.Id,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.database.locationDao().insertAliases(
            pageId,
            userId,
            listOf(AllLabelsRef.instance),
        )
    }
}
