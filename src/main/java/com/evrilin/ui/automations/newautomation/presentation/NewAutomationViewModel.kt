/*
 * Drives the new-automation screen by turning a load intent into a repository load of automation
 * starters for the page, then mapping the result into screen state exposed as a StateFlow. A retry
 * re-emits the intent, which restarts the load. Back and contact-support clicks dispatch global
 * navigation actions. An assisted factory supplies the params whose page id builds the repository.
 */
package com.evrilin.ui.automations.newautomation.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.mapContentData
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.automations.newautomation.domain.AutomationStarterRepository
import com.evrilin.ui.automations.newautomation.presentation.triggers.TriggerTypeVs
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

class NewAutomationViewModel @AssistedInject constructor(
    @Assisted val params: NewAutomationParams,
    private val automationStarterRepositoryFactory: AutomationStarterRepository.Factory,
) : BaseViewModel(), NewAutomationScreenCallbacks {

    /**
     * Lazy, so the repository is created on first use inside the load chain, with the page id from
     * the assisted params.
     */
    private val repository by lazy { automationStarterRepositoryFactory.create(params.pageId) }

    private val loadAutomationStartersIntent: MutableSharedFlow<Unit> = ConflatedSharedFlow(Unit)

    /**
     * flatMapLatest cancels any load still running when a new intent arrives, so a retry replaces
     * the previous request instead of overlapping it; Eagerly starts collecting at construction,
     * and observers see ContentBo.Loading until the first result arrives.
     */
    val state: StateFlow<ContentBo<NewAutomationScreenVs>> = loadAutomationStartersIntent
        .flatMapLatest { repository.loadAutomationStarters() }
        .mapContentData { it.toNewAutomationScreenVs() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ContentBo.Loading)

    @AssistedFactory
    interface Factory {

        fun create(params: NewAutomationParams): NewAutomationViewModel
    }

    /* NewAutomationScreenCallbacks */

    override fun onErrorRetryClick() {
        // Each emission goes through the flatMapLatest chain in state and starts a fresh load.
        loadAutomationStartersIntent.tryEmit(Unit)
    }

    override fun onBackClick() {
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    override fun onErrorContactSupportClick() {
        // Opens the support link string resource in a custom tab.
        dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
    }

    override fun onTemplateClick(id: Long) {
    }

    override fun onTriggerClicked(
        type: TriggerTypeVs,
        channel: ChannelId?
    ) {
    }
}
