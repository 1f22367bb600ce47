/*
 * Loads a page's automation starters as a cold flow, so the request runs again on each collection,
 * on the injected IO dispatcher. Dagger's assisted factory supplies the page id at creation, while
 * the API and the dispatcher come from injection.
 */
package com.evrilin.ui.automations.templates2.data

import com.evrilin.di.IoDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.tryForResult
import com.evrilin.ui.automations.templates2.domain.AutomationStarterBo
import com.evrilin.ui.automations.templates2.domain.AutomationStarterRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AutomationStarterRepositoryImpl @AssistedInject constructor(
    @Assisted private val pageId: Page.Id,
    private val api: AutomationStarterApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : AutomationStarterRepository {

    @AssistedFactory
    interface Factory : AutomationStarterRepository.Factory {
        override fun create(pageId: Page.Id): AutomationStarterRepositoryImpl
    }

    override fun loadAutomationStarters(): Flow<ContentBo<List<AutomationStarterBo>>> = flow<ContentBo<List<AutomationStarterBo>>> {
        val result = tryForResult { api.getAutomationStarters(pageId.asStringId()) }
        if (result.isSuccess) {
            // Entries whose toBo() returns null are dropped, so the emitted list can be shorter
            // than the server's list.
            emit(ContentBo.Data(result.value.list.mapNotNull { dto -> dto.toBo() }))
        }
        // This check is separate from the success branch; an Error is emitted whenever the result
        // holds an exception.
        result.exceptionOrNull()?.let { emit(ContentBo.Error(it)) }
    }.flowOn(dispatcher)
}
