/*
 * Loads basic automations for a page into a state flow that starts as Loading. forceLoad emits the
 * page id into an intent flow. The pipeline started in init maps each emission to a repository
 * load and runs in the given scope.
 */
package com.evrilin.ui.automations.list2.basicautomations

import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.mapContentData
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.automations.list2.base.domain.AutomationsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn

class BasicAutomationsViewModelDelegate(
    private val pageId: Page.Id,
    private val repository: AutomationsRepository,
    private val scope: CoroutineScope
) : BasicAutomationCallbacks {

    private val loadBasicAutomationsIntent = ConflatedSharedFlow<Page.Id>()

    private val _state = MutableStateFlow<ContentBo<List<ItemVs2>>>(ContentBo.Loading)
    val state: MutableStateFlow<ContentBo<List<ItemVs2>>> = _state

    init {
        loadBasicAutomationsIntent
            .flatMapConcat { repository.loadBasicAutomations() }
            .mapContentData { bo -> }
            .launchIn(scope)

        // Requests the first load during construction, so callers need not call forceLoad.
        forceLoad()
    }

    /**
     * Each call requests another load, and flatMapConcat runs the loads one after another.
     */
    fun forceLoad() {
        loadBasicAutomationsIntent.tryEmit(pageId)
    }

    override fun onBasicAutomationClick(id: String) {
    }
}
