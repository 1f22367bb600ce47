/*
 * Picks popup menu colours that swap with the system dark theme setting.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Dark theme uses neutral100 for the background and light theme uses neutral.
 */
@Composable
fun getMenuBackgroundColor() =
    if (isSystemInDarkTheme()) EvriLinTheme.colorPalettes.neutral100
    else EvriLinTheme.colorPalettes.neutral

/**
 * Uses the two tones the other way round from getMenuBackgroundColor, so the divider gets
 * whichever tone the background does not.
 */
@Composable
fun getMenuDividerColor() =
    if (isSystemInDarkTheme()) EvriLinTheme.colorPalettes.neutral
    else EvriLinTheme.colorPalettes.neutral100
