/*
 * Holds a tab's horizontal position as its left offset and width in Dp.
 */
package com.evrilin.ui.livechat3.host.presentation

import androidx.compose.ui.unit.Dp

data class TabPosition(val left: Dp, val width: Dp)
