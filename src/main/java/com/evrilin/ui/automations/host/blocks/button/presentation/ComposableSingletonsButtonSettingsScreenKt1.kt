/*
 * Draws the ic_clear_mobile drawable, tinted with the theme's neutral400 colour. A null content
 * description marks it as decorative, so accessibility services announce nothing for it.
 */
package com.evrilin.ui.automations.host.blocks.button.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

@Suppress("ClassName")
internal object ComposableSingletonsButtonSettingsScreenKt1 {
    @Composable
    operator fun invoke() {
            // The resource comes from the design module's R class, not from an R class in this
            // package.
            Icon(
                painter = painterResource(R.drawable.ic_clear_mobile),
                contentDescription = null,
                tint = EvriLinTheme.colorPalettes.neutral400
            )
    }

}
