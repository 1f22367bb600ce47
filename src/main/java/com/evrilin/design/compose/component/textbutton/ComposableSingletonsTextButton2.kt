/*
 * Holds one shared composable lambda that draws a large "PRO" lozenge on the theme's
 * brandedBlue300 background. Because it is a val on an object, every caller gets the same lambda
 * instance.
 */
package com.evrilin.design.compose.component.textbutton

import androidx.compose.runtime.Composable

import com.evrilin.design.compose.component.lozenge.Lozenge
import com.evrilin.design.compose.component.lozenge.LozengeSize
import com.evrilin.design.compose.theme.EvriLinTheme

internal object ComposableSingletonsTextButton2 {

    val proLozenge: @Composable () -> Unit = {
        Lozenge(
            backgroundColor = EvriLinTheme.colorPalettes.brandedBlue300,
            text = "PRO",
            size = LozengeSize.LARGE
        )
    }
}
