/*
 * Adapts a downstream collector of item view states to accept opt-in sources. It expands each
 * source into a list through impl's mapper and then forwards that list.
 */
package com.evrilin.ui.profile.channels.base.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.ui.profile.channels.base.domain.OptInSourceBo
import kotlinx.coroutines.flow.FlowCollector

class OptInSourceMappingCollector(
    private val collector: FlowCollector<List<ItemVs>>,
    private val impl: ChannelsViewModelImpl
) : FlowCollector<OptInSourceBo> {

    override suspend fun emit(value: OptInSourceBo) {
        val result = impl.mapper.mapOptInSource(value)
        collector.emit(result)
    }
}
