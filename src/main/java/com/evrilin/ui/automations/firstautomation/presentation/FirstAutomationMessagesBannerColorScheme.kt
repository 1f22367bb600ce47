/*
 * Builds, during composition, an info-banner ColorScheme whose background, ripple and icon colors
 * come from the current EvriLinTheme neutral palette.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import androidx.compose.runtime.Composable
import com.evrilin.design.compose.component.infobanner.ColorScheme
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
internal fun firstAutomationMessagesBannerColorScheme(): ColorScheme = object : ColorScheme {
    override val backgroundColor = EvriLinTheme.colorPalettes.neutral0
    override val rippleColor = EvriLinTheme.colorPalettes.neutral100
    override val iconColor = EvriLinTheme.colorPalettes.neutral400
}
