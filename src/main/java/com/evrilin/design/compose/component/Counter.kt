/*
 * Draws a pill-shaped badge that shows an integer count, coloured by a CounterStyle choice. The
 * style is mapped to a background and text colour pair from the EvriLinTheme palette. A Box then
 * paints that colour behind centred text. A preview composable places both styles side by side
 * with a three-digit value and zero, inside EvriLinTheme, which supplies the palette and
 * typography.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun Counter(
    modifier: Modifier = Modifier,
    count: Int,
    style: CounterStyle,
) {
    // Both colours are vals set in every when branch, so adding a CounterStyle value without its
    // own branch leaves them unassigned and fails to compile.
    val backgroundColor: Color
    val textColor: Color
    when (style) {
        CounterStyle.PRIMARY -> {
            backgroundColor = EvriLinTheme.colorPalettes.neutral400
            textColor = EvriLinTheme.colorPalettes.neutral
        }

        CounterStyle.SECONDARY -> {
            backgroundColor = EvriLinTheme.colorPalettes.neutral100
            textColor = EvriLinTheme.colorPalettes.neutral400
        }
    }

    Box(
        modifier = modifier
            .sizeIn(minWidth = 24.dp, minHeight = 24.dp)
            .background(color = backgroundColor, shape = RoundedCornerShape(50))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = count.toString(),
            color = textColor,
            style = EvriLinTheme.typography.subtitle2.copy(lineHeight = 14.sp),
            textAlign = TextAlign.Center
        )
    }
}

@Preview
@Composable
fun CounterPreview() {
    // One padding modifier is shared by all four counters to space them apart.
    val modifier = Modifier.padding(4.dp)
    EvriLinTheme {
        Row(
            modifier = Modifier.background(color = EvriLinTheme.colorPalettes.neutral),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Counter(count = 123, style = CounterStyle.PRIMARY, modifier = modifier)
            Counter(count = 0, style = CounterStyle.PRIMARY, modifier = modifier)
            Counter(count = 123, style = CounterStyle.SECONDARY, modifier = modifier)
            Counter(count = 0, style = CounterStyle.SECONDARY, modifier = modifier)
        }
    }
}
