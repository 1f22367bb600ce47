/*
 * Lays out a menu header row with the title on the left and a CloseButton on the right; tapping
 * the button forwards to onCloseClick.
 */
package com.evrilin.design.component.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun MenuHeader(
    title: String,
    onCloseClick: () -> Unit
) {
    // The height is a minimum of 56dp, not a fixed value, so the row can grow if the title wraps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1f gives the title all the width the button does not use, so a long title
        // shrinks or wraps instead of pushing the close button off the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = EvriLinTheme.typography.h6,
            color = EvriLinTheme.colorPalettes.neutral500
        )
        // Uses the default modifier, so the button keeps its own 36dp size and the row centres it
        // vertically.
        CloseButton(onClick = onCloseClick)
    }
}

/**
 * Previews with a sample title inside the theme that supplies the typography and colours.
 */
@Preview
@Composable
private fun MenuHeaderPreview() = EvriLinTheme {
    MenuHeader(
        title = "Access Settings",
        onCloseClick = {}
    )
}
