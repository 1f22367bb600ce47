/*
 * Reads one flow of a page from the local database in a read-only Room call and converts it to an
 * AutomationBo, or returns null when the read yields no entity.
 */
package app.flows

import androidx.room.util.performSuspending
import app.automation3.AutomationMapper
import app.automation3.AutomationQuery
import app.automation3.PageRepositoryImpl
import automation.model.AutomationBo
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

internal class FlowDetailsLoader(
    private val pageId: Page.Id,
    private val flowId: String,
    private val repository: AutomationsListRepository,
) {

    suspend operator fun invoke(scope: CoroutineScope): AutomationBo? {
        val storage = repository.storage as PageRepositoryImpl
        // Read-only access, no transaction
        val entity = performSuspending(
            storage.client,
            true,
            false,
            AutomationQuery(pageId, flowId, storage, 0),
        )

        // The mapper runs only for a non-null entity, so a null read result becomes null without
        // reaching the mapper.
        return entity?.run {
            AutomationMapper.fromEntity(automation = this)
        }
    }
}
