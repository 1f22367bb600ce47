/*
 * Returns a lazy-list item lambda that ignores its index and draws the given composable inside a
 * box. The box takes 90% of the parent's max width and has a zero-width outline border and a
 * surface background, both rounded by the corner radius passed as padding, plus 16 dp inner
 * padding; the colors are read from LocalAppColors at composition.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

/**
 * LazyList item content that wraps [onClick] inside a themed, rounded Box.
 */
fun headerContent(
    padding: Dp,
    onClick: @Composable () -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { _ ->
    val outlineColor = LocalAppColors.current.outline
    Box(
        modifier = Modifier
            .fillParentMaxWidth(0.9f)
            .border(0.dp, outlineColor, RoundedCornerShape(padding))
            .background(
                color = LocalAppColors.current.surface,
                shape = RoundedCornerShape(padding)
            )
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The composable is placed as the box's content, not used as a click handler.
        onClick()
    }
}
