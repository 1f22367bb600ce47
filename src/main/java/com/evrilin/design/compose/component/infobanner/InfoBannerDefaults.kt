/*
 * Supplies ready-made values for InfoBanner: four composable factories that read the current
 * EvriLinTheme palette and return an anonymous ColorScheme, plus drawable resource ids for the
 * banner's icons. Callers pass these as InfoBanner's colorScheme, icon and actionIcon arguments,
 * as the sample content does. The schemes can only be obtained during composition, while the
 * resource ids are plain Int constants usable anywhere.
 */
package com.evrilin.design.compose.component.infobanner

import androidx.compose.runtime.Composable
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

object InfoBannerDefaults {

    object Palette {

        /**
         * Composable because it reads EvriLinTheme colors, so it can only be called during
         * composition. Each call builds a new object from the current theme.
         */
        @Composable
        fun Blue(): ColorScheme {
            return object : ColorScheme {
                override val backgroundColor = EvriLinTheme.colorPalettes.brandedBlue100
                override val rippleColor = EvriLinTheme.colorPalettes.brandedBlue200
                override val iconColor = EvriLinTheme.colorPalettes.brandedBlue400
            }
        }

        /**
         * Uses the same shade steps as Blue (100 background, 200 ripple, 400 icon), so the four
         * palettes differ only in hue and stay consistent with one another.
         */
        @Composable
        fun Yellow(): ColorScheme {
            return object : ColorScheme {
                override val backgroundColor = EvriLinTheme.colorPalettes.brandedYellow100
                override val rippleColor = EvriLinTheme.colorPalettes.brandedYellow200
                override val iconColor = EvriLinTheme.colorPalettes.brandedYellow400
            }
        }

        @Composable
        fun Red(): ColorScheme {
            return object : ColorScheme {
                override val backgroundColor = EvriLinTheme.colorPalettes.brandedRed100
                override val rippleColor = EvriLinTheme.colorPalettes.brandedRed200
                override val iconColor = EvriLinTheme.colorPalettes.brandedRed400
            }
        }

        @Composable
        fun Purple(): ColorScheme {
            return object : ColorScheme {
                override val backgroundColor = EvriLinTheme.colorPalettes.brandedPurple100
                override val rippleColor = EvriLinTheme.colorPalettes.brandedPurple200
                override val iconColor = EvriLinTheme.colorPalettes.brandedPurple400
            }
        }
    }

    /**
     * Drawable ids for the banner's action icon; the sample passes close and navigate as
     * actionIcon.
     */
    object ActionIcon {
        val close = R.drawable.ic_close
        val navigate = R.drawable.ic_arrow_right
    }

    /**
     * Drawable ids meant for the banner's leading icon argument.
     */
    object Icon {
        val warning = R.drawable.ic_warning
        val info = R.drawable.ic_info
    }
}
