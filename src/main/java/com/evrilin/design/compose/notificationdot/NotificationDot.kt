/*
 * Draws a small 10dp circular marker, filled with the theme's brandedRed300 and ringed in the
 * neutral color.
 */
package com.evrilin.design.compose.notificationdot

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun NotificationDot(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(10.dp)
            .background(
                EvriLinTheme.colorPalettes.brandedRed300,
                CircleShape
            )
            .border(
                width = 1.dp,
                color = EvriLinTheme.colorPalettes.neutral,
                shape = CircleShape
            )
    )
}
