/*
 * Reads a flow's title from the local database in a read-only, non-transactional Room call,
 * returning null when the query yields no entity.
 */
package app.flows

import androidx.room.util.performSuspending
import app.automation3.PageRepositoryImpl
import app.conversation4.StoredQueryFunction
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

internal class FlowNameLoader(
    private val pageId: Page.Id,
    private val flowId: String,
    private val repository: AutomationsListRepository,
) {

    suspend operator fun invoke(scope: CoroutineScope): String? {
        // Only the Room client is taken from the storage; the query function gets pageId and
        // flowId directly.
        val client = (repository.storage as PageRepositoryImpl).client

        // Read-only access, no transaction
        val entity = performSuspending(
            client,
            true,
            false,
            StoredQueryFunction(1, pageId, flowId),
        )

        return entity?.title
    }
}
