/*
 * Writes a batch of flows for one page and folder to the local database in a single suspending
 * Room transaction. Each AutomationBo is mapped to an entity with this saver's pageId and
 * folderId. The mapped list, the replace flag and the same ids then go to ReloadAutomationsLambda,
 * which runs inside that transaction.
 */
package app.flows

import androidx.room.util.performInTransactionSuspending
import app.automation3.AutomationMapper
import app.automation3.PageRepositoryImpl
import app.automation3.ReloadAutomationsLambda
import automation.model.AutomationBo
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

internal class FlowBatchSaver(
    private val repository: AutomationsListRepository,
    private val folderId: String,
    private val pageId: Page.Id,
    private val replace: Boolean,
    private val flows: List<AutomationBo>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the repository's storage is any other
        // implementation.
        val storage = repository.storage as PageRepositoryImpl
        performInTransactionSuspending(
            storage.client,
            ReloadAutomationsLambda(
                storage,
                folderId,
                pageId,
                replace,
                flows.map {
                    AutomationMapper.toEntity(it, pageId, folderId)
                },
                null,
            )
        )
    }
}
