/*
 * Adapts a downstream collector of item view states so it accepts raw channel lists.
 */
package com.evrilin.ui.profile.channels.base.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.domain.entity.ChannelBo
import kotlinx.coroutines.flow.FlowCollector

class ChannelsMappingCollector(
    private val collector: FlowCollector<List<ItemVs>>,
    private val impl: ChannelsViewModelImpl
) : FlowCollector<List<ChannelBo>> {

    override suspend fun emit(value: List<ChannelBo>) {
        // The mapper comes from impl on every emission, so whichever mapper impl holds then is
        // used.
        val mapped = impl.mapper.mapChannels(value)
        // Suspends until downstream finishes, so a slow consumer also slows the upstream flow.
        collector.emit(mapped)
    }
}
