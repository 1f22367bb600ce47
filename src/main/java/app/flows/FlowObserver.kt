/*
 * Performs a single transactional write for one flow of a page through StoredQueryFunction, the
 * same query type that FlowNameLoader uses read-only with a different first argument.
 */
package app.flows

import androidx.room.util.performSuspending
import app.automation3.PageRepositoryImpl
import app.conversation4.StoredQueryFunction
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

/**
 * Implementing the suspend function type lets an instance be passed wherever a suspend
 * (CoroutineScope) -> Unit is expected.
 */
internal class FlowObserver(
    private val pageId: Page.Id,
    private val flowId: String,
    private val repository: AutomationsListRepository,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val client = (repository.storage as PageRepositoryImpl).client
        // Write access, run inside a transaction
        performSuspending(
            client,
            false,
            true,
            StoredQueryFunction(2, pageId, flowId),
        )
    }
}
