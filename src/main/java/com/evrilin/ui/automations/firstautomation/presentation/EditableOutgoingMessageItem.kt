/*
 * Draws one outgoing chat message, right-aligned, with a round edit button to its left that calls
 * onEditClick when tapped. The button is shifted right so it overlaps the bubble's edge. A zIndex
 * of 1 keeps it drawn above the bubble, which uses the default 0. The bubble's look is left to
 * OutgoingMessage, which gets the enabled flag as isActive. The preview wraps the item in
 * EvriLinTheme because the button reads its colours from that theme.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.evrilin.design.R
import com.evrilin.design.compose.compatibility.icon.Icon
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue

@Composable
fun EditableOutgoingMessageItem(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onEditClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // Kept across recompositions so the ripple state of the edit button survives redraws.
        val interactionsSource = remember { MutableInteractionSource() }
        // Modifier order matters here. The clip comes before background and clickable, so both the
        // fill and the bounded ripple follow the rounded shape. Because clickable comes before the
        // final padding, the whole 32dp square is tappable. The padding then leaves a 16dp area
        // for the glyph (32 - 2 × 8).
        Icon(
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .size(32.dp)
                .offset(x = 8.dp)
                .zIndex(1f)
                .clip(RoundedCornerShape(13.dp))
                .background(color = EvriLinTheme.colorPalettes.neutral100)
                .border(
                    width = 2.dp,
                    color = EvriLinTheme.colorPalettes.neutral,
                    shape = RoundedCornerShape(12.dp),
                )
                .clickable(
                    interactionSource = interactionsSource,
                    indication = ripple(bounded = true),
                    onClick = onEditClick,
                )
                .padding(8.dp),
            value = R.drawable.ic_edit.toImageValue(),
            tint = EvriLinTheme.colorPalettes.brandedBlue300,
        )
        // Declared after the icon, so the Row places it to the icon's right; the 8dp offset pushes
        // the icon over its left edge.
        OutgoingMessage(
            text = text,
            isActive = enabled,
        )
    }
}

@Composable
fun EditableOutgoingMessageItemPreview() {
    EvriLinTheme {
        EditableOutgoingMessageItem(
            text = "Send a link to your FREE trial",
            enabled = true,
            onEditClick = {},
        )
    }
}
