/*
 * Holds the state for a home share item: an id that defaults to a fresh randomId() for each
 * instance built without one, the channel icons to show, and a link string for each ChannelId.
 */
package com.evrilin.ui.home.presentation.item.share

import com.evrilin.design.base.randomId
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.common.ImmutableHolder
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.value.ImageValue
import com.evrilin.domain.entity.ChannelId

data class HomeShareItemVs(
    override val id: String = randomId(),
    val channelIcons: ImmutableList<ImageValue.Resource>,
    val links: ImmutableHolder<Map<ChannelId, String>>
) : ItemVs2
