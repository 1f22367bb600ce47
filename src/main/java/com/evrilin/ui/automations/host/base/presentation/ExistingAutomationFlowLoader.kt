package com.evrilin.ui.automations.host.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.host.base.domain.GetFlowDataUC
import kotlinx.coroutines.flow.Flow

/** Loads flow data for an existing automation. */
internal class ExistingAutomationFlowLoader(
    private val delegate: AutomationHostViewModel.ExistingAutomationDelegate,
) {
    /** Returns the flow data stream for the given params. */
    suspend operator fun invoke(params: GetFlowDataUC.Params): Flow<ContentBo<FlowEntity>> {
        // Nothing is cached here; each call asks the delegate's getFlowDataUC again with the given
        // params.
        return delegate.getFlowDataUC.invoke(params)
    }
}
