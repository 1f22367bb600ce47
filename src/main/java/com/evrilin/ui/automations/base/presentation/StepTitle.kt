/*
 * Draws a full-width step heading in the theme's neutral500 color and subtitle1 style, padded 8dp
 * above and below and 32dp at each side.
 */
package com.evrilin.ui.automations.base.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun StepTitle(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp, bottom = 8.dp)
            .padding(horizontal = 32.dp),
        color = EvriLinTheme.colorPalettes.neutral500,
        text = text,
        style = EvriLinTheme.typography.subtitle1,
    )
}
