/*
 * Wraps a flow of opt-in sources so that each collect call collects it through an
 * OptInSourceMappingCollector. That collector turns every single source into a list of item view
 * states using the view model's mapper.
 */
package com.evrilin.ui.profile.channels.base.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.ui.profile.channels.base.domain.OptInSourceBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every emitted opt-in source to item view states.
class OptInSourceMappedFlow(
    private val flow: Flow<OptInSourceBo>,
    private val impl: ChannelsViewModelImpl
) : Flow<List<ItemVs>> {

    override suspend fun collect(collector: FlowCollector<List<ItemVs>>) {
        flow.collect(OptInSourceMappingCollector(collector, impl))
    }
}
