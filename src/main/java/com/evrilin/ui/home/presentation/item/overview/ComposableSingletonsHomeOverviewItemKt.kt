/*
 * Holds a stored composable lambda that stacks two HomeOverviewItem instances in a column on the
 * theme's neutral background, with top arrangement and start alignment. The first item gets two
 * channel icons and a flow count of "3". The second gets an empty icon list and "0", so the filled
 * and empty cases appear one above the other. Each item gets its own no-op object as its
 * connect-new-channel handler.
 */
package com.evrilin.ui.home.presentation.item.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.asImmutable
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue

object `ComposableSingletons$HomeOverviewItemKt` {
    internal var `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(
                color = EvriLinTheme.colorPalettes.neutral
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Resource ids are mapped to image values, then wrapped with asImmutable to fit the
            // ImmutableList type that HomeOverviewItemVs takes.
            HomeOverviewItem(
                state = HomeOverviewItemVs(
                    channelIcons = listOf(
                        R.drawable.ic_channel_facebook,
                        R.drawable.ic_channel_instagram,
                    ).map { it.toImageValue() }.asImmutable(),
                    flowCountText = "3".toTextValueChars(),
                ),
                onConnectNewChannelClick = HomeOverviewItemLambda2,
            )
            // Puts 16 dp between the two items.
            Spacer(modifier = Modifier.height(16.dp))
            HomeOverviewItem(
                state = HomeOverviewItemVs(
                    channelIcons = emptyList<ImageValue.Resource>().asImmutable(),
                    flowCountText = "0".toTextValueChars(),
                ),
                onConnectNewChannelClick = HomeOverviewItemLambda3,
            )
        }
    }
}
