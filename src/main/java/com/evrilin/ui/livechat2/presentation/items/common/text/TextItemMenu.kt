/*
 * Draws a text item's context menu as two entries, copy and create snippet, split by a divider;
 * each tap hands onClick a TextItemMenuOperation carrying the same text.
 */
package com.evrilin.ui.livechat2.presentation.items.common.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evrilin.R
import com.evrilin.design.compose.common.menu.ContextMenuItem2
import com.evrilin.design.compose.theme.EvriLinTheme

@Composable
fun ColumnScope.TextItemMenu(
    text: String,
    onClick: (TextItemMenuOperation) -> Unit
) {
    // One background modifier is shared by both entries so they look the same.
    val modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral)

    // The handler is remembered on onClick and text, so a new lambda is built only when either of
    // them changes.
    ContextMenuItem2(
        text = stringResource(R.string.menu_title_copy),
        iconRes = com.evrilin.design.R.drawable.ic_copy,
        onClick = remember(onClick, text) { { onClick(TextItemMenuOperation.Copy(text)) } },
        modifier = modifier
    )

    Divider(
        color = EvriLinTheme.colorPalettes.neutral300
    )

    ContextMenuItem2(
        text = stringResource(R.string.menu_title_create_snippet),
        iconRes = R.drawable.ic_canned_response,
        onClick = remember(onClick, text) { { onClick(TextItemMenuOperation.CreateCannedResponse(text)) } },
        modifier = modifier
    )
}
