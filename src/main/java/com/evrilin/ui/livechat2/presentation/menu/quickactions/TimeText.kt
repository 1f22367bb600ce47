package com.evrilin.ui.livechat2.presentation.menu.quickactions

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * For example, 3725 seconds shows "01:01:05", and 90000 seconds shows "25:00:00".
 */
internal val TimeText: @Composable (Long) -> Unit = { seconds ->
    Text(
        text = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60),
        color = EvriLinTheme.colorPalettes.neutral400,
        style = EvriLinTheme.typography.body2
    )
}
