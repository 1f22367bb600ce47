/*
 * Draws a clickable retry row for the filter list that calls onClick when tapped and shows a
 * branded red ripple. Its modifiers match the other items: 4dp outer padding, an 8dp rounded clip
 * and a 32dp left slot.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem

@Composable
fun TryAgainItem(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Kept across recompositions so the ripple's press state belongs to one stable source.
    val source = remember { MutableInteractionSource() }

    // Both slots hold empty Boxes, so the row shows no text or icon of its own. Padding precedes
    // clip and clickable, so the 4dp margin is not tappable.
    ListItem(
        modifier = modifier
            .fillMaxWidth()
            .padding(4.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                indication = ripple(color = EvriLinTheme.colorPalettes.brandedRed300),
                interactionSource = source,
                onClick = onClick
            ),
        contentLeft = { Box(modifier = it.size(32.dp)) {} },
        titleContent = { Box(modifier = it) { } },
    )
}

@Preview
@Composable
fun TryAgainItemPreview() = EvriLinTheme {
    TryAgainItem {

    }
}
