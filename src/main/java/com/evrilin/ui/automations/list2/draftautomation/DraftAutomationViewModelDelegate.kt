/*
 * Turns a page's draft CGT config into a loadable view state and opens the stored draft when
 * clicked. The init block watches whether the config is enabled, loads the IgCgtNextPost draft
 * only when it is, and maps any draft to a DraftAutomationVs, collecting in the constructor's
 * scope.
 */
package com.evrilin.ui.automations.list2.draftautomation

import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.flatMapError
import com.evrilin.domain.entity.mapContentData
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroCgtDraftBo
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroRepository
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DraftAutomationViewModelDelegate(
    private val pageId: Page.Id,
    private val syvoTroRepository: SyvoTroRepository,
    private val scope: CoroutineScope
) : BaseViewModel(), DraftAutomationCallbacks {

    /**
     * Starts as Loading and keeps that value until the first config value has been mapped.
     */
    private val _state = MutableStateFlow<ContentBo<DraftAutomationVs?>>(ContentBo.Loading)
    val state: MutableStateFlow<ContentBo<DraftAutomationVs?>> = _state

    init {
        // flatMapConcat finishes each inner flow before handling the next flag value, so results
        // arrive in the same order as the flags.
        syvoTroRepository.observeDraftCgtConfig(pageId)
            .flatMapConcat { enabled ->
                if (!enabled) {
                    // A disabled config is reported as data without a draft, not as an error.
                    flow { emit(ContentBo.Data<SyvoTroCgtDraftBo?>(null)) }
                } else {
                    // A failed load is shown as having no draft
                    syvoTroRepository.loadDraftCgtConfig(pageId, SyvoTroTypeBo.IgCgtNextPost)
                        .flatMapError { ContentBo.Data<SyvoTroCgtDraftBo?>(null) }
                }
            }
            .mapContentData { it?.toVs() }
            .onEach { _state.value = it }
            .launchIn(scope)
    }

    /**
     * Passes the same IgCgtNextPost type that the init block loads, with StoredDraft input, so the
     * target screen works on that stored draft.
     */
    override fun onDraftAutomationClick() {
        dispatchNavigation(
            GlobalNavigationAction.Deeplink(
                GlobalDeeplinks.syvoTroCgt,
                SyvoTroCgtParams(
                    pageId,
                    SyvoTroTypeBo.IgCgtNextPost,
                    SyvoTroCgtParams.Input.StoredDraft
                )
            )
        )
    }

}
