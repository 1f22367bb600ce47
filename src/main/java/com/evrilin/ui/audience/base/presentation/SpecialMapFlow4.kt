/*
 * Turns a selection flow into a Boolean flow through SpecialMapCollector4; the view model is only
 * kept for that collector, which reads the total per emission.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.common.presentation.selection.MultipleSelectionBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow4(
    private val upstream: Flow<MultipleSelectionBo>,
    private val model: AudienceViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SpecialMapCollector4(collector, model))
    }
}
