package com.evrilin.ui.livechat.conversation.base.presentation.menu.quickactions

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.evrilin.design.compose.theme.EvriLinTheme
import java.util.TimeZone

/**
 * Shows a second count as hours:minutes:seconds, for example 65 becomes 00:01:05. Values are
 * multiplied into milliseconds first.
 */
internal val timeText: @Composable (Long) -> Unit =
    { seconds: Long ->
        // %tT formats in the default zone, so its raw offset is taken off to show the plain duration
        val millis = seconds * 1000 - TimeZone.getDefault().rawOffset
        Text(
            text = String.format("%tT", millis),
            color = EvriLinTheme.colorPalettes.neutral400,
            style = EvriLinTheme.typography.body2
        )
    }
