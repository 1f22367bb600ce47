/*
 * Loads automation starters for one page as a cold flow. The assisted factory fixes the page id,
 * and each collection makes one API call on the injected dispatcher. It then emits mapped data on
 * success, or an Error when the result carries an exception.
 */
package com.evrilin.ui.automations.newautomation.data

import com.evrilin.di.IoDispatcher
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ex.tryForResult
import com.evrilin.ui.automations.newautomation.domain.AutomationStarterBo
import com.evrilin.ui.automations.newautomation.domain.AutomationStarterRepository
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

    /**
     * Lets DI supply the api and dispatcher while callers pass only the page id.
     */
    @AssistedFactory
    interface Factory : AutomationStarterRepository.Factory {
        override fun create(pageId: Page.Id): AutomationStarterRepositoryImpl
    }

    /**
     * Nothing runs until collection, and each collector triggers its own request; flowOn moves
     * both the call and the mapping off the caller's context.
     */
    override fun loadAutomationStarters(): Flow<ContentBo<List<AutomationStarterBo>>> = flow<ContentBo<List<AutomationStarterBo>>> {
        val result = tryForResult { api.getAutomationStarters(pageId.asStringId()) }
        if (result.isSuccess) {
            // Starters that fail to map are skipped
            emit(ContentBo.Data(result.value.list.mapNotNull(AutomationStarterDto::toBo)))
        }
        // Checked apart from the success branch, so a failed call emits only the Error.
        result.exceptionOrNull()?.let {
            emit(ContentBo.Error(it))
        }
    }.flowOn(dispatcher)
}
