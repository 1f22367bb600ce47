package com.evrilin.ui.livechat3.conversation.presentation.items.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The menu background of the current theme, read as a property (see getMenuBackgroundColor). */
val menuBackgroundColor: Color
    @Composable get() = getMenuBackgroundColor()

/** The divider between menu items, read as a property (see getMenuDividerColor). */
val menuDividerColor: Color
    @Composable get() = getMenuDividerColor()
