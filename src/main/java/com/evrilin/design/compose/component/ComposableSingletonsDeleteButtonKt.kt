/*
 * Holds one composable lambda that draws the ic_delete drawable as a 24dp icon tinted with the
 * theme's branded red 300, reachable only through the getter.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme

internal object `ComposableSingletons$DeleteButtonKt` {

    /**
     * The caller's modifier comes first and size(24.dp) is appended after it; contentDescription
     * is null, so the icon carries no accessibility label.
     */
    private var lambda_718952566: @Composable (iconModifier: Modifier) -> Unit =
        { iconModifier: Modifier ->
            Icon(
                painter = painterResource(R.drawable.ic_delete),
                contentDescription = null,
                modifier = iconModifier.size(24.dp),
                tint = EvriLinTheme.colorPalettes.brandedRed300
            )
        }

    internal fun `getLambda$_718952566`() = lambda_718952566
}
