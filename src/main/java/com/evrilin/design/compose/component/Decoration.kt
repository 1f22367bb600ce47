/*
 * Wraps composable content in a visual decoration chosen from a Decoration model. The public
 * Decoration function dispatches on the model's runtime subtype: SpaceDecoration surrounds the
 * content with per-side padding, and LineDecoration draws a horizontal divider beneath it. A null
 * model or any other subtype renders the content unchanged.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.evrilin.design.base.decoration.Decoration
import com.evrilin.design.base.decoration.line.LineDecoration
import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.color

@Composable
fun Decoration(
    decoration: Decoration?,
    content: @Composable () -> Unit
) {
    // Each branch invokes content exactly once, so the decoration only adds spacing or a line and
    // never drops the content.
    when (decoration) {
        is LineDecoration -> LineDecoration(decoration, content)
        is SpaceDecoration -> SpaceDecoration(decoration, content)
        else -> content()
    }
}

@Composable
private fun SpaceDecoration(
    decoration: SpaceDecoration,
    content: @Composable () -> Unit
) {
    // Each side is padded independently; for example, startDp 16 with the other sides 0 indents
    // only the leading edge.
    Box(
        modifier = Modifier.padding(
            start = decoration.startDp.dp,
            top = decoration.topDp.dp,
            end = decoration.endDp.dp,
            bottom = decoration.bottomDp.dp
        )
    ) {
        content()
    }
}

@Composable
private fun LineDecoration(
    decoration: LineDecoration,
    content: @Composable () -> Unit
) {
    // The Context is read here because the color extension needs it to turn lineColor into the Int
    // passed to Color.
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
        // The divider is emitted after content in a top-arranged Column, so it sits directly
        // below. The start and end margins inset it horizontally, and widthDp sets its thickness,
        // so a widthDp of 1 gives a 1.dp line.
        Divider(
            modifier = Modifier.padding(
                start = decoration.startMarginDp.dp,
                end = decoration.endMarginDp.dp
            ),
            color = Color(context.color(decoration.lineColor)),
            thickness = decoration.widthDp.dp
        )
    }
}
