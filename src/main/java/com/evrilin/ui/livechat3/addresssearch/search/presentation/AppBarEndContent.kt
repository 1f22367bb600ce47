/*
 * Renders the app bar's trailing proceed action as a blue tertiary text button, enabled or
 * disabled by the flag given at construction, and forwards taps to the supplied callback.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.TextButtonState
import com.evrilin.design.compose.component.textbutton.Variant
import com.evrilin.design.compose.component.textbutton.VariantDefaults

internal class AppBarEndContent(
    private val proceedEnabled: Boolean,
    private val onProceedClick: () -> Unit,
) {

    @Composable
    operator fun invoke(appBar: RowScope) {
        // The variant is built again on each recomposition from the blue palette's tertiary style.
        val tertiary: Variant = VariantDefaults(ColorSchemePalette.Blue()).Tertiary()
        // A false proceedEnabled only maps to TextButtonState.Disabled, and onProceedClick is
        // still handed to the button.
        TextButton2(
            text = stringResource(R.string.action_proceed),
            state = if (proceedEnabled)
                TextButtonState.Enabled
            else
                TextButtonState.Disabled,
            variant = tertiary,
            onClick = onProceedClick,
        )
    }
}
