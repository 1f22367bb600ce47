/*
 * Draws a legend row for a list of channels by passing them to LegendRow with functions that map
 * each ChannelId to its stroked icon and channel name resource.
 */
package com.evrilin.common.presentation.legend

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.compose.ImmutableList
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.toChannelNameResource
import com.evrilin.domain.entity.toStrokedIconRes

@Composable
fun ChannelLegendRow(
    modifier: Modifier = Modifier,
    channels: ImmutableList<ChannelId>,
) {
    LegendRow(
        modifier = modifier,
        items = channels,
        iconOf = ChannelId::toStrokedIconRes,
        textOf = ChannelId::toChannelNameResource
    )
}
