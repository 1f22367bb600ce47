/*
 * Draws a set of image resources as bordered circular icons and passes them to StackLayout, with
 * spacing as its overlap and a flag for which icon lands on top. A themed preview shows three
 * integration logos.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue

@Composable
fun IconStack(
    modifier: Modifier = Modifier,
    icons: ImmutableList<ImageValue.Resource>,
    spacing: Dp = 8.dp,
    isReversed: Boolean = false
) {
    when {
        // An empty list returns before StackLayout is called, so nothing is emitted and the
        // modifier is never applied.
        icons.isEmpty() -> return
        else -> {
            // nextOnTop is the inverse of isReversed: the default false gives nextOnTop true, and
            // passing true gives false.
            StackLayout(
                modifier = modifier,
                overlap = spacing,
                nextOnTop = !isReversed
            ) {
                for (icon in icons) {
                    // The border is applied before the padding, so the 1 dp ring sits on the 26 dp
                    // edge and the image is drawn 1 dp inside it, in a 24 dp area.
                    Icon(
                        modifier = Modifier
                            .size(26.dp)
                            .border(
                                1.dp,
                                EvriLinTheme.colorPalettes.neutral,
                                CircleShape
                            )
                            .padding(1.dp),
                        value = icon,
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun IconStackPreview() {
    EvriLinTheme {
        // setOf keeps insertion order and drops duplicates, so these three distinct logos are
        // passed in the listed order.
        IconStack(
            icons = ImmutableList(setOf(
                ImageValue.Resource(R.drawable.comp_integration_slack),
                ImageValue.Resource(R.drawable.comp_integration_google_sheets),
                ImageValue.Resource(R.drawable.comp_integration_facebook)
            ))
        )
    }
}
