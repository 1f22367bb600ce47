/*
 * Runs PageUpdateLambda for one flow of a page inside a suspending Room transaction, passing the
 * flow's title and the current time in whole seconds.
 */
package app.flows

import androidx.room.util.performInTransactionSuspending
import app.automation3.PageRepositoryImpl
import app.automation3.PageUpdateLambda
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

internal class FlowTimestampUpdater(
    private val repository: AutomationsListRepository,
    private val pageId: Page.Id,
    private val flowId: String,
    private val title: String,
) {

    /**
     * Integer division truncates the milliseconds, so a clock reading of 12_345 ms is passed as 12
     * seconds.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val storage = repository.storage as PageRepositoryImpl
        // Timestamp in seconds
        performInTransactionSuspending(
            storage.client,
            PageUpdateLambda(
                storage,
                pageId,
                flowId,
                title,
                System.currentTimeMillis() / 1000L,
                null,
            ),
        )
    }
}
