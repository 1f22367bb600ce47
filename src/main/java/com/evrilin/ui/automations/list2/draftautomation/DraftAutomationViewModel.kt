/*
 * Loads a draft config for a page into a state flow that starts as Loading. Each forceLoad call
 * emits the page id. The pipeline started in init turns that id into a repository load with a
 * fixed type and handles the loads in order.
 */
package com.evrilin.ui.automations.list2.draftautomation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.onContentData
import com.evrilin.kotlin.ex.ConflatedSharedFlow
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroType
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn

class DraftAutomationViewModel(
    private val pageId: Page.Id,
    private val syvoTroRepository: SyvoTroRepository,
    private val scope: CoroutineScope,
) : DraftAutomationCallbacks {

    private val loadSyvoTroDraftIntent = ConflatedSharedFlow<Page.Id>()

    private val _state = MutableStateFlow<ContentBo<DraftAutomationVs>>(ContentBo.Loading)
    val state: MutableStateFlow<ContentBo<DraftAutomationVs>> = _state

    /**
     * Nothing is emitted here, so no load happens until forceLoad is first called.
     */
    init {
        loadSyvoTroDraftIntent
            .flatMapConcat { syvoTroRepository.loadDraftCgtConfig(it, SyvoTroTypeBo.IgCgtOptionalOm) }
            .onContentData { bo -> }
            .launchIn(scope)

    }

    /**
     * Requests a load of pageId, and the loads run one at a time through flatMapConcat.
     */
    fun forceLoad() {
        loadSyvoTroDraftIntent.tryEmit(pageId)
    }

    override fun onDraftAutomationClick() {
    }
}
