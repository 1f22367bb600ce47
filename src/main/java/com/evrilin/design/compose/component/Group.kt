/*
 * Lays out a group top to bottom in one start-aligned column: an optional header, then the
 * required content, then an optional footer.
 */
package com.evrilin.design.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun Group(
    modifier: Modifier = Modifier,
    header: @Composable (() -> Unit)? = null,
    footer: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null header or footer emits nothing, so no space is reserved for an absent slot.
        header?.invoke()
        content()
        footer?.invoke()
    }
}
