/*
 * Turns a flow of ToolbarContext into a flow of ToolbarVs by wrapping each downstream collector.
 * Nothing runs until collect is called, and each call collects the upstream again.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.common.presentation.toolbar.ToolbarVs
import com.evrilin.ui.profile.fields.edit.presentation.vo.ToolbarContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditCufsViewModelSpecialMap(
    private val upstream: Flow<ToolbarContext>
) : Flow<ToolbarVs> {

    override suspend fun collect(collector: FlowCollector<ToolbarVs>) {
        upstream.collect(EditCufsViewModelSpecialMapCollector<Any>(collector))
    }
}
