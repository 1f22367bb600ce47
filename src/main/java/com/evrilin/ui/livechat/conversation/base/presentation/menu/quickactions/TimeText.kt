package com.evrilin.ui.livechat.conversation.base.presentation.menu.quickactions

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Shows a second count as hours:minutes:seconds, for example 65 becomes 00:01:05. Values are
 * multiplied into milliseconds first.
 */
internal val timeText: @Composable (Long) -> Unit =
    { seconds: Long ->
        // Hours, minutes and seconds are taken from the count directly, so no time zone applies
        val millis = seconds * 1000
        Text(
            text = String.format("%02d:%02d:%02d", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60),
            color = EvriLinTheme.colorPalettes.neutral400,
            style = EvriLinTheme.typography.body2
        )
    }
