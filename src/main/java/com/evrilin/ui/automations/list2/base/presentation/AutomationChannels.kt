/*
 * Shows which channels an automation uses as one compact horizontal row. With exactly one channel
 * it shows that channel's icon and, if the channel maps to a name resource, its localized name.
 * With zero or several channels it shows only icons spaced 2dp apart. ChannelIcon turns each
 * ChannelId into a stroked drawable and emits nothing for channels it has no icon for.
 */
package com.evrilin.ui.automations.list2.base.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.toChannelNameResource

@Composable
fun AutomationChannels(modifier: Modifier = Modifier, channels: List<ChannelId>) {
    // An empty list falls through to the else branch and produces an empty Row.
    if (channels.size == 1) {
        val channel = channels.first()
        val nameRes = channel.toChannelNameResource()

        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ChannelIcon(id = channel)

            // toChannelNameResource can return null; then the spacer and text are skipped and only
            // the icon remains.
            nameRes?.let {
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(id = it),
                    color = EvriLinTheme.colorPalettes.neutral400,
                    style = EvriLinTheme.typography.body2,
                )
            }
        }
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            channels.forEach { channelId ->
                ChannelIcon(id = channelId)
            }
        }
    }
}

@Composable
private fun ChannelIcon(modifier: Modifier = Modifier, id: ChannelId) {
    // The else branch returns from the composable before Icon runs, so an unmapped channel takes
    // no space in either row layout.
    val iconRes = when (id) {
        ChannelId.Instagram -> R.drawable.ic_instagram_channel_stroked
        ChannelId.Facebook -> R.drawable.ic_messenger_channel_stroked
        ChannelId.Whatsapp -> R.drawable.ic_whatsapp_channel_stroked
        ChannelId.Telegram -> R.drawable.ic_telegram_channel_stroked
        ChannelId.TikTok -> R.drawable.ic_tiktok_channel_stroked
        ChannelId.Email -> R.drawable.ic_email_channel_stroked
        ChannelId.Sms -> R.drawable.ic_sms_channel_stroked
        // Channels without an icon are not shown
        else -> return
    }

    // A null contentDescription makes screen readers skip the icon, and it shares neutral400 with
    // the name text.
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = modifier.size(16.dp),
        tint = EvriLinTheme.colorPalettes.neutral400
    )
}
