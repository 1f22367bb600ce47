/*
 * Picks menu colours from the system dark-theme flag. The two functions swap the same two palette
 * entries between light and dark, so the divider colour always differs from the background colour.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.common

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun getMenuBackgroundColor(): Color {
    return if (isSystemInDarkTheme()) EvriLinTheme.colorPalettes.neutral100 else EvriLinTheme.colorPalettes.neutral
}

@Composable
fun getMenuDividerColor(): Color {
    return if (isSystemInDarkTheme()) EvriLinTheme.colorPalettes.neutral else EvriLinTheme.colorPalettes.neutral100
}
