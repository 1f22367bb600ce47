/*
 * Performs a single write for one flow of a page, passing pageId, flowId and the isEnable flag to
 * ConversationLambda through a writable Room call that runs in a transaction.
 */
package app.flows

import androidx.room.util.performSuspending
import app.automation3.PageRepositoryImpl
import chat.render.ConversationLambda
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

internal class FlowObservationStarter(
    private val repository: AutomationsListRepository,
    private val pageId: Page.Id,
    private val flowId: String,
    private val isEnable: Boolean,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if storage is not a PageRepositoryImpl.
        val client = (repository.storage as PageRepositoryImpl).client
        // Write access, run inside a transaction
        performSuspending(
            client,
            false,
            true,
            ConversationLambda(3, pageId, flowId, isEnable),
        )
    }
}
