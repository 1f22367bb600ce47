/*
 * Same shape as the Boolean selection flow above, but collects through SpecialMapCollector5, so
 * the total comes from model.total.value rather than total().
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.common.presentation.selection.MultipleSelectionBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapFlow5(
    private val upstream: Flow<MultipleSelectionBo>,
    private val model: AudienceViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SpecialMapCollector5(collector, model))
    }
}
