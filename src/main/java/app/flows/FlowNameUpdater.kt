/*
 * Runs LoadAutomationsLambda for a page with a given name inside one suspending Room transaction.
 * The repository's PageRepositoryImpl serves as both the lambda's storage and the source of the
 * client.
 */
package app.flows

import androidx.room.util.performInTransactionSuspending
import app.automation3.LoadAutomationsLambda
import app.automation3.PageRepositoryImpl
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

internal class FlowNameUpdater(
    private val pageId: Page.Id,
    name: String?,
    private val repository: AutomationsListRepository,
) {

    /**
     * A null name is passed on as an empty string.
     */
    private val name = name ?: ""

    suspend operator fun invoke(scope: CoroutineScope) {
        (repository.storage as PageRepositoryImpl).run {
            performInTransactionSuspending(
                client,
                LoadAutomationsLambda(this, pageId, name, null)
            )
        }
    }
}
