package com.evrilin.ui.livechat2.presentation.menu.quickactions

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.evrilin.design.compose.theme.EvriLinTheme
import java.util.TimeZone

/**
 * For example, 3725 seconds shows "01:01:05". %tT prints only the time of day, so 90000 seconds
 * wraps to "01:00:00".
 */
internal val TimeText: @Composable (Long) -> Unit = { seconds ->
    // Shift by the raw zone offset so that %tT shows the value as an elapsed time
    val offset = TimeZone.getDefault().rawOffset
    val localTimestamp = seconds * 1000 - offset

    Text(
        text = String.format("%tT", localTimestamp),
        color = EvriLinTheme.colorPalettes.neutral400,
        style = EvriLinTheme.typography.body2
    )
}
