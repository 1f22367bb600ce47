/*
 * Builds the list adapter for the channels screen by passing three item delegates to
 * DelegationAdapter over ItemVs: channel rows and info items get the callbacks supplied here,
 * while titles need none.
 */
package com.evrilin.ui.profile.channels.base.presentation

import com.evrilin.adapter.DelegationAdapter
import com.evrilin.common.presentation.infoitem.InfoItemCallbacks
import com.evrilin.common.presentation.infoitem.InfoItemDelegate
import com.evrilin.common.presentation.title.TitleDelegate
import com.evrilin.design.base.ItemVs
import com.evrilin.ui.profile.channels.base.presentation.vs.ChannelCallbacks
import com.evrilin.ui.profile.channels.base.presentation.vs.ChannelDelegate

class ChannelsAdapter(
    channelCallbacks: ChannelCallbacks,
    infoItemCallbacks: InfoItemCallbacks,
) : DelegationAdapter<ItemVs>(
    ChannelDelegate(channelCallbacks),
    InfoItemDelegate(infoItemCallbacks),
    TitleDelegate(),
)
