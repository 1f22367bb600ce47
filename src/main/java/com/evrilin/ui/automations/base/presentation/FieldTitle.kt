/*
 * Draws a full-width label in the theme's neutral500 color and body1 style, with 16dp padding on
 * every side.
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
fun FieldTitle(modifier: Modifier = Modifier, text: String) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        color = EvriLinTheme.colorPalettes.neutral500,
        text = text,
        style = EvriLinTheme.typography.body1,
    )
}
