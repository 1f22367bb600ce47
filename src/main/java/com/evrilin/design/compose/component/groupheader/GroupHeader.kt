package com.evrilin.design.compose.component.groupheader

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evrilin.design.compose.theme.EvriLinTheme

/**
 * A group's header: its title, and optionally content at the end of the same row (a "view all" link,
 * an info icon). The caller gives the padding; the text is styled as GroupHeaderText.
 */
@Composable
fun GroupHeader(
    modifier: Modifier = Modifier,
    title: String,
    endContent: (@Composable RowScope.() -> Unit)? = null,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = title,
            color = EvriLinTheme.colorPalettes.neutral400,
            style = EvriLinTheme.typography.subtitle2
        )
        endContent?.invoke(this)
    }
}

/** The same header called with its title as `text`. */
@Composable
fun GroupHeader(
    modifier: Modifier = Modifier,
    text: String,
) = GroupHeader(modifier = modifier, title = text)
