/*
 * Composable lambda that draws the design system's left-arrow drawable tinted neutral400, with a
 * null contentDescription so accessibility services treat it as decorative.
 */
package com.evrilin.ui.livechat.template.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.evrilin.design.compose.theme.EvriLinTheme

internal val ArrowLeftIcon: @Composable () -> Unit = {
    Icon(
        painterResource(com.evrilin.design.R.drawable.ic_arrow_left),
        contentDescription = null,
        tint = EvriLinTheme.colorPalettes.neutral400,
    )
}
