/*
 * Loads automation starters for one page and exposes them as a ContentBo state that starts as
 * Loading. Each emission on the intent flow starts a repository load through flatMapLatest, which
 * cancels any load still running. The content data is mapped to TemplateObraVio items and pushed
 * into the state flow. Init wires this pipeline first and then fires the first intent, and a retry
 * fires it again. Back and support taps become navigation actions.
 */
package com.evrilin.ui.automations.templates2.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.mapContentData
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.automations.templates2.domain.AutomationStarterRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TemplatesViewModel @AssistedInject constructor(
    @Assisted val params: TemplatesListParams,
    private val automationStarterRepositoryFactory: AutomationStarterRepository.Factory
) : BaseViewModel(), TemplatesScreenCallbacks{

    @AssistedFactory
    interface Factory {
        fun create(params: TemplatesListParams): TemplatesViewModel
    }

    private val loadAutomationStartersIntent: MutableSharedFlow<Unit> = ConflatedSharedFlow<Unit>()

    /**
     * Built on first use, which is inside the first load, from the page id in params.
     */
    private val repository by lazy { automationStarterRepositoryFactory.create(params.pageId) }

    private val _state = MutableStateFlow<ContentBo<List<TemplateObraVio>>>(ContentBo.Loading)
    val state: StateFlow<ContentBo<List<TemplateObraVio>>> = _state

    init {
        loadAutomationStartersIntent
            .flatMapLatest { repository.loadAutomationStarters() }
            .mapContentData { starters ->
                starters.map { it.toTemplateObraVio() }
            }
            .onEach(_state::emit)
            .launchIn(viewModelScope)

        // Triggers the initial load; retries send the same intent again.
        loadAutomationStartersIntent.tryEmit(Unit)
    }

    override fun onErrorRetryClick() {
        loadAutomationStartersIntent.tryEmit(Unit)
    }

    override fun onBackClick() {
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    override fun onErrorContactSupportClick() {
        // Opens the support link resource in a custom tab through global navigation.
        dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
    }

    override fun onTemplateClick(id: Long) {

    }
}
