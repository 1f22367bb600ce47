/*
 * Wraps a channel list flow so that each collect call starts its own collection of it, with a
 * ChannelsMappingCollector turning every list into item view states.
 */
package com.evrilin.ui.profile.channels.base.presentation

import com.evrilin.design.base.ItemVs
import com.evrilin.domain.entity.ChannelBo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every emitted channel list to item view states.
class ChannelsMappedFlow(
    private val flow: Flow<List<ChannelBo>>,
    private val impl: ChannelsViewModelImpl
) : Flow<List<ItemVs>> {

    /**
     * A new mapping collector per call keeps concurrent collectors apart; it reads the mapper from
     * impl at each emission.
     */
    override suspend fun collect(collector: FlowCollector<List<ItemVs>>) {
        flow.collect(ChannelsMappingCollector(collector, impl))
    }
}
