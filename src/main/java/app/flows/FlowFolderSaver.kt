/*
 * Saves a page's flows together with its folder list in one suspending Room transaction. Flows are
 * mapped to entities with pageId and systemAccessLink, and folders are mapped to
 * AutomationFolderDbo rows. Both lists, the replace flag and the ids then go to SyncFoldersLambda
 * inside that transaction.
 */
package app.flows

import androidx.room.util.performInTransactionSuspending
import app.automation3.AutomationFolderDbo
import app.automation3.AutomationMapper
import app.automation3.PageRepositoryImpl
import app.automation3.SyncFoldersLambda
import automation.model.AutomationBo
import automation.model.AutomationFolderBo
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.CoroutineScope

internal class FlowFolderSaver(
    private val repository: AutomationsListRepository,
    folderId: String?,
    private val flows: List<AutomationBo>,
    private val folders: List<AutomationFolderBo>,
    private val systemAccessLink: String,
    private val pageId: Page.Id,
    private val replace: Boolean,
) {

    /**
     * A null folderId is stored as an empty string, so SyncFoldersLambda always receives a
     * non-null value.
     */
    private val folderId = folderId ?: ""

    suspend operator fun invoke(scope: CoroutineScope) {
        val storage = repository.storage as PageRepositoryImpl
        performInTransactionSuspending(
            storage.client,
            SyncFoldersLambda(
                storage,
                systemAccessLink,
                folderId,
                pageId,
                replace,
                flows.map { AutomationMapper.toEntity(it, pageId, systemAccessLink) },
                folders.map {
                    // Each folder's id becomes the row's path, and its folderCount becomes
                    // itemsCount.
                    AutomationFolderDbo(
                        pageId = pageId,
                        path = it.id,
                        title = it.title,
                        itemsCount = it.folderCount,
                    )
                },
                null,
            )
        )
    }
}
