package com.evrilin.ui.livechat2.presentation.items.common

import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.colors.ColorPalettes

/**
 * The lightest neutral step the avatar previews paint behind the samples. The palettes define no
 * separate 50 step, so it is their base neutral, the step just below neutral100.
 */
internal val ColorPalettes.neutral50: Color
    get() = neutral
