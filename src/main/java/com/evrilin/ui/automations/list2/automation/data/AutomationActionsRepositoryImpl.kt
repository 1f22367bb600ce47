/*
 * Runs delete and duplicate actions on automations through the remote API and keeps a local
 * automation store in step. Each action is a cold flow that marks the automation as processing
 * locally, calls the API, then either updates the store and emits ContentBo.Data or clears the
 * mark and emits ContentBo.Error. Single automations are read from the local store only.
 */
package com.evrilin.ui.automations.list2.automation.data

import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.tryForResult
import com.evrilin.ui.automations.list2.automation.domain.AutomationActionsRepository
import com.evrilin.ui.automations.list2.base.data.AutomationsLocalDataStoreImpl
import com.evrilin.ui.automations.list2.base.domain.AutomationBo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AutomationActionsRepositoryImpl @Inject constructor(
    val api: AutomationActionsApi,
    private val localStore: AutomationsLocalDataStoreImpl,
    @ApiDispatcher
    private val dispatcher: CoroutineDispatcher,
) : AutomationActionsRepository {
    override suspend fun getAutomation(pageId: Page.Id, namespace: String): AutomationBo {
        return localStore.getAutomation(pageId, namespace)
    }

    /**
     * Nothing runs until the flow is collected, and flowOn moves its work onto the injected API
     * dispatcher.
     */
    override fun deleteAutomation(pageId: Page.Id, namespace: String): Flow<ContentBo<Unit>> {
        return flow {
            // The flag is set before the request so the entry shows as processing while the call
            // is in flight.
            localStore.updateAutomationLocalProcessingStatus(pageId, namespace, true)
            val result = tryForResult {
                api.delete(
                    pageId.asStringId(),
                    DeleteFlowRequestDto(namespace),
                )
            }
            if (result.isSuccess) {
                // The flag is not cleared here because the entry itself is removed.
                localStore.deleteAutomation(pageId, namespace)
                emit(ContentBo.Data(Unit))
            } else {
                // A failed result with no exception ends the flow without emitting and leaves the
                // flag set.
                val error = result.exceptionOrNull() ?: return@flow
                localStore.updateAutomationLocalProcessingStatus(pageId, namespace, false)
                emit(ContentBo.Error(error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * With no flowOn, this flow runs in the collector's coroutine context.
     */
    override fun duplicateAutomation(pageId: Page.Id, namespace: String, name: String): Flow<ContentBo<Unit>> {
        return flow {
            localStore.updateAutomationLocalProcessingStatus(pageId, namespace, true)
            val result = tryForResult {
                api.duplicate(
                    pageId.asStringId(),
                    DuplicateFlowRequestDto(
                        namespace,
                        name
                    ),
                )
            }

            if (result.isSuccess) {
                localStore.updateAutomationLocalProcessingStatus(pageId, namespace, false)
                // The copy exists only on the server, so the store is invalidated rather than
                // edited.
                localStore.invalidate()
                emit(ContentBo.Data(Unit))
            } else {
                val error = result.exceptionOrNull() ?: return@flow
                localStore.updateAutomationLocalProcessingStatus(pageId, namespace, false)
                emit(ContentBo.Error(error))
            }
        }
    }
}
