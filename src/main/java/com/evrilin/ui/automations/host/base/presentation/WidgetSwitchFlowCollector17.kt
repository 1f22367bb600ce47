/*
 * Receives each widget switch result and forwards it downstream as a pair with the widget id, in
 * the order the source emits.
 */
package com.evrilin.ui.automations.host.base.presentation

import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.host.base.domain.SwitchWidgetUC
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

/** Collector helper for widget switch flow mapping */
internal class WidgetSwitchFlowCollector17(
    private val collector: FlowCollector<Pair<ContentBo<Boolean>, Long>>,
    private val params: SwitchWidgetUC.Params,
) : FlowCollector<ContentBo<Boolean>> {

    override suspend fun emit(value: ContentBo<Boolean>) {
        // Params is fixed at construction, so the paired widget id is the same for every value.
        collector.emit(value to params.widgetId)
    }
}
