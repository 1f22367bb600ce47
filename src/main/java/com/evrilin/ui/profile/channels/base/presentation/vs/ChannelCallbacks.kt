/*
 * Groups optional channel-row handlers; one left null makes the matching click do nothing.
 */
package com.evrilin.ui.profile.channels.base.presentation.vs

import com.evrilin.domain.entity.ChannelBo

class ChannelCallbacks(
    val onItemClick: ((ChannelBo) -> Unit)? = null,
    val onIconClick: ((ChannelBo) -> Unit)? = null,
    val onRightIconClick: ((ChannelBo) -> Unit)? = null,
    val onLongClick: ((ChannelBo) -> Unit)? = null
)
