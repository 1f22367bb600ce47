/*
 * Shows a full-width row holding a small centred circular progress indicator, in the caller's
 * color or the theme's default. The caller's modifier comes first and the size rules are added
 * after it, so a caller can add behaviour but cannot remove the full width or the minimum height.
 * The preview renders it inside EvriLinTheme, which the default color reads from.
 */
package com.evrilin.design.compose.component.progressitem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * The default color is read from EvriLinTheme.
 */
@Composable
fun ProgressItem(
    modifier: Modifier = Modifier,
    color: Color = EvriLinTheme.colorPalettes.neutral300
) {
    // Padding comes after heightIn, so the 40dp minimum includes it. 40dp minus 10dp above and
    // below leaves 20dp, exactly the indicator's height. wrapContentHeight lets the row grow past
    // 40dp if the content needs more.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 40.dp)
            .padding(10.dp)
    ) {
        // The indicator starts from a fresh Modifier, so the caller's modifier applies only to the
        // Box and never to the indicator.
        CircularProgressIndicator(
            color = color,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center)
        )
    }
}

@Preview
@Composable
fun ProgressItemPreview() {
    EvriLinTheme {
        ProgressItem()
    }
}
