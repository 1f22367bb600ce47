/*
 * Click callbacks for the home share item: connecting a new channel, opening the share menu, and
 * sharing one channel's link.
 */
package com.evrilin.ui.home.presentation.item.share

import com.evrilin.domain.entity.ChannelId

interface HomeShareCallbacks {
    fun onConnectNewChannelClick()
    fun onShareMenuClick()
    fun onShareChannelClick(
        channel: ChannelId,
        link: String
    )
}
