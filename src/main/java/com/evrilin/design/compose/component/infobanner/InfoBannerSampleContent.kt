/*
 * Renders a column of five InfoBanner calls on a neutral200 background: one for each palette and
 * one with a custom scheme. Each call leaves out a different set of optional arguments, so the
 * banner can be viewed with its title, icon, action text or action icon missing. Every banner gets
 * 8.dp padding inside the column's 16.dp padding, which puts each banner 24.dp from the column's
 * outer edge. It is internal, so it is only visible within this module.
 */
package com.evrilin.design.compose.component.infobanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
internal fun InfoBannerSampleContent() {
    // Because background comes before padding, the 16.dp inset is also filled with neutral200.
    // Swapping the two modifiers would leave that outer strip unpainted.
    Column(
        modifier = Modifier
            .background(EvriLinTheme.colorPalettes.neutral200)
            .padding(16.dp)
    ) {
        // This first banner passes every optional argument and serves as the full reference case.
        // Its message joins two literals with a newline, which forces a line break in the text.
        InfoBanner(
            modifier = Modifier.padding(8.dp),
            colorScheme = InfoBannerDefaults.Palette.Blue(),
            icon = R.drawable.ic_health,
            title = "Do you like the app?",
            message = "We are happy you are using EvriLin." +
                    "\nWe’d appreciate if you could take a moment to rate us on Google Play",
            actionText = "Leave feedback",
            actionIcon = InfoBannerDefaults.ActionIcon.close,
        )

        // without title
        InfoBanner(
            modifier = Modifier.padding(8.dp),
            colorScheme = InfoBannerDefaults.Palette.Yellow(),
            icon = R.drawable.ic_health,
            message = "Do you like the app?",
            actionText = "Leave feedback",
            actionIcon = InfoBannerDefaults.ActionIcon.navigate,
        )

        // without iconId
        InfoBanner(
            modifier = Modifier.padding(8.dp),
            colorScheme = InfoBannerDefaults.Palette.Red(),
            title = "Do you like the app?",
            message = "Do you like the app?",
            actionText = "Leave feedback",
        )

        // without actionText
        InfoBanner(
            modifier = Modifier.padding(8.dp),
            colorScheme = InfoBannerDefaults.Palette.Purple(),
            title = "Do you like the app?",
            message = "Do you like the app?",
        )

        // custom ColorScheme
        val customColorScheme = object : ColorScheme {
            // Built inside the composable because EvriLinTheme colors are read during
            // composition. The object is created again on each recomposition.
            override val backgroundColor: Color = EvriLinTheme.colorPalettes.neutral
            // The ripple uses neutral100 rather than the 200 step used by the palette schemes, and
            // the icon uses the 300 step instead of 400.
            override val rippleColor: Color = EvriLinTheme.colorPalettes.neutral100
            override val iconColor: Color = EvriLinTheme.colorPalettes.brandedBlue300
        }
        InfoBanner(
            modifier = Modifier.padding(8.dp),
            colorScheme = customColorScheme,
            icon = R.drawable.ic_edit,
            title = "Choose & Edit questions",
            message = "Use Edit Icon for set yours questions.",
        )
    }
}
