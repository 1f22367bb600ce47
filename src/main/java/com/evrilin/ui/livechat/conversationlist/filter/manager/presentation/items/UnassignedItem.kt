/*
 * Draws one clickable row for the unassigned conversations filter, with an icon, a title and an
 * optional count on the right. The row gets a tinted background while selected, and a preview
 * shows it unselected with no count.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem

@Composable
fun UnassignedItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    conversationCount: Int? = null,
    onClick: () -> Unit,
) {
    // The same string is the visible title and the icon's content description, so screen readers
    // announce what is shown.
    val title = stringResource(id = R.string.conversation_unassigned)
    // Unselected rows stay transparent, so only the selected row stands out.
    val backgroundColor =
        if (selected) EvriLinTheme.colorPalettes.brandedBlue100 else Color.Transparent
    // Modifier order matters here. The 4dp padding comes before clip and background, so it is an
    // uncoloured outer margin. Clicking comes after clip, so the ripple stays inside the 8dp
    // rounded shape.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(4.dp)
            .clip(shape = RoundedCornerShape(8.dp))
            .background(color = backgroundColor)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = EvriLinTheme.colorPalettes.brandedBlue300),
                onClick = onClick
            ),
        contentLeft = { modifier ->
            Icon(
                painter = painterResource(id = com.evrilin.design.R.drawable.ic_unassign),
                contentDescription = title,
                modifier = modifier
                    .padding(end = 8.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = Color.Unspecified
            )
        },
        titleContent = { modifier ->
            Text(
                text = title,
                modifier = modifier,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.subtitle1
            )
        },
        contentRight = { modifier ->
            if (conversationCount != null)
                Text(
                    text = "$conversationCount",
                    modifier = modifier,
                    color = EvriLinTheme.colorPalettes.neutral300,
                    style = EvriLinTheme.typography.body2,
                )
        }
    )
}

/**
 * Renders the unselected state without a count, so the right slot is empty and the background is
 * transparent.
 */
@Preview
@Composable
fun UnassignedItemPreview() {
    // The theme wrapper is needed because the row reads its colours and typography from the theme.
    EvriLinTheme {
        UnassignedItem(selected = false) { }
    }
}
