/*
 * Forwards every value from the load use case's flow into a collector of Any that the caller
 * supplies.
 */
package com.evrilin.ui.automations.list.base.presentation

import com.evrilin.ui.automations.base.domain.LoadBasicAutomationsAndFlowsUC
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Reads the use case from the view model and suspends until its flow completes.
 */
private suspend inline fun AutomationListViewModel.loadBasicAutomationsAndFlows(
    params: LoadBasicAutomationsAndFlowsUC.Params,
    collector: FlowCollector<Any>
) = collector.emitAll(loadBasicAutomationsAndFlowsUC.invoke(params))
