/*
 * Loads an automation flow for a page and, once it arrives, replaces this screen with the matching
 * results screen, so the screen itself only shows loading or an error. The page flags are observed
 * at the same time and, through useWebViewSyvoTro, decide where a NativeSyvoTro flow goes. The
 * state moves to Error on failure, retry reruns the load, and success dispatches a deeplink
 * instead of writing data to the state.
 */
package com.evrilin.ui.automations.results.mediator.presentation

import androidx.lifecycle.viewModelScope
import com.evrilin.R
import com.evrilin.common.navigation.action.GlobalNavigationAction
import com.evrilin.common.navigation.deeplink.GlobalDeeplinks
import com.evrilin.common.presentation.BaseViewModel
import com.evrilin.common.presentation.delegate.backpressed.BackPressedViewModelDelegate
import com.evrilin.design.value.toTextValueResource
import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.onContentData
import com.evrilin.domain.entity.onContentLoading
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.domain.usecase.observe.ObservePageFlowUC
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.host.base.domain.GetFlowDataUC
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsParams
import com.evrilin.ui.automations.results.cgt.presentation.CgtAutomationResultsParams
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AutomationResultsMediatorViewModel @AssistedInject constructor(
    @Assisted private val params: AutomationResultsMediatorParams,
    private val getFlowDataUC: GetFlowDataUC,
    observePageUc: ObservePageFlowUC,
) : BaseViewModel(),
    AutomationResultsMediatorCallbacks,
    BackPressedViewModelDelegate {
    /**
     * Stays false until the page flags first emit, so a NativeSyvoTro flow loaded before that
     * goes to the CGT preview.
     */
    private var useWebViewSyvoTro = false
    /**
     * Only Loading and Error are written here; a successful load leaves the screen by navigation,
     * so the payload type is Unit.
     */
    private val _state = MutableStateFlow<ContentBo<Unit>>(ContentBo.Loading)
    val state: StateFlow<ContentBo<Unit>> = _state

    init {
        // Collected for the whole ViewModel scope, so a flag change after the first load still
        // affects where a retried load goes.
        observePageUc(params.pageId)
            .onEach { useWebViewSyvoTro = it.flags.isWebViewQaForCreationEnabled }
            .launchIn(viewModelScope)

        // Launched right after the flag collection, but nothing waits for the flags to arrive
        // before the load can finish.
        loadAutomation()
    }

    override fun onNavigationIconClick() {
        dispatchNavigation(GlobalNavigationAction.Back)
    }

    override fun onRetryClick() {
        // Reruns the same load, which shows Loading again whenever the use case emits its loading
        // content.
        loadAutomation()
    }

    override fun onContactSupportClick() {
        dispatchNavigation(GlobalNavigationAction.CustomTab(R.string.href_evrilin_support.toTextValueResource()))
    }

    private fun loadAutomation() {
        // The flow is looked up by the pageId and namespace from the assisted params, and each
        // emission becomes either a state write or a navigation.
        getFlowDataUC(GetFlowDataUC.Params(params.pageId, params.namespace))
            .onContentLoading { _state.value = ContentBo.Loading }
            .onContentError { _state.value = ContentBo.Error(it) }
            .onContentData { navigateToAutomation(it) }
            .launchIn(viewModelScope)
    }

    private fun navigateToAutomation(automation: FlowEntity) {
        // The builder type picks the destination. For example, with isWebViewQaForCreationEnabled
        // true, a NativeSyvoTro flow gets AutomationResultsParams with editResultKey "edit_flow",
        // the same as basic and web builders. With it false, the flow gets
        // CgtAutomationResultsParams on the CGT preview deeplink, which carries no edit key.
        val action = when (val builderType = automation.builderType) {
            BuilderType.BasicBuilder,
            is BuilderType.WebSyvoTro,
            -> GlobalNavigationAction.Deeplink(
                deeplink = GlobalDeeplinks.automationResults,
                params = AutomationResultsParams(
                    editResultKey = "edit_flow",
                    namespace = automation.namespace,
                    automationName = automation.name,
                    pageId = params.pageId,
                    builderType = builderType,
                ),
                popCurrentEntry = true,
            )

            is BuilderType.NativeSyvoTro -> {
                if (useWebViewSyvoTro) {
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.automationResults,
                        params = AutomationResultsParams(
                            editResultKey = "edit_flow",
                            namespace = automation.namespace,
                            automationName = automation.name,
                            pageId = params.pageId,
                            builderType = automation.builderType,
                        ),
                        popCurrentEntry = true,
                    )
                } else {
                    GlobalNavigationAction.Deeplink(
                        deeplink = GlobalDeeplinks.automationCgtPreview,
                        params = CgtAutomationResultsParams(
                            namespace = automation.namespace,
                            automationName = automation.name,
                            pageId = params.pageId,
                            builderType = automation.builderType,
                        ),
                        popCurrentEntry = true,
                    )
                }
            }
        }
        // Every branch sets popCurrentEntry to true, so this mediator entry is not kept behind the
        // destination screen.
        dispatchNavigation(action)
    }

    /**
     * Lets Dagger build the ViewModel with params supplied at creation time, while the use cases
     * come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(params: AutomationResultsMediatorParams): AutomationResultsMediatorViewModel
    }
}
