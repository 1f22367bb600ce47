package com.evrilin.design.compose.component.infobanner

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * Colors an InfoBanner draws with. Callers may pass their own implementation.
 */
interface ColorScheme {
    val backgroundColor: Color
    val iconColor: Color
    val rippleColor: Color

    companion object {
        /** The green scheme for a success banner: shade 100 background, 200 ripple, 400 icon, as the palettes in InfoBannerDefaults. */
        val SUCCESS: ColorScheme
            @Composable
            get() = object : ColorScheme {
                override val backgroundColor = EvriLinTheme.colorPalettes.brandedGreen100
                override val rippleColor = EvriLinTheme.colorPalettes.brandedGreen200
                override val iconColor = EvriLinTheme.colorPalettes.brandedGreen400
            }
    }
}
