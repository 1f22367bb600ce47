/*
 * Draws a selectable list row for the "unassigned" conversation filter. The row shows an icon, a
 * localized title and an optional conversation count. The caller owns the selection state and the
 * click handling, and the row only shades its background when selected.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items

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
import androidx.compose.material.ripple.rememberRipple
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
import com.evrilin.design.R as DesignR
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem

@Composable
internal fun UnassignedItem(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    conversationCount: Int? = null,
    onClick: () -> Unit,
) {
    // The same string serves as the visible title and as the icon's content description.
    val title = stringResource(R.string.conversation_unassigned)

    // Transparent lets the parent's background show through when the row is not selected.
    val backgroundColor = when {
        isSelected -> EvriLinTheme.colorPalettes.brandedBlue100
        else -> Color.Transparent
    }

    // Modifier order matters here. The 4dp padding comes before clip and background, so the gap
    // sits outside the rounded highlight. Clip comes before background and clickable, so both the
    // fill and the ripple stay inside the 8dp corners. In the icon, the end padding sits outside
    // the 32dp box, and the inner 4dp leaves a 24dp glyph. Unspecified tint keeps the drawable's
    // own colors.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(4.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .clickable(
                indication = rememberRipple(color = EvriLinTheme.colorPalettes.brandedBlue300),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick,
            ),
        contentLeft = { leftModifier ->
            Icon(
                modifier = leftModifier
                    .padding(end = 8.dp)
                    .size(32.dp)
                    .padding(4.dp),
                painter = painterResource(DesignR.drawable.ic_unassign),
                contentDescription = title,
                tint = Color.Unspecified,
            )
        },
        contentRight = { rightModifier ->
            if (conversationCount != null) {
                // The count is hidden only when it is null, so a count of 0 still shows "0".
                Text(
                    modifier = rightModifier,
                    text = conversationCount.toString(),
                    color = EvriLinTheme.colorPalettes.neutral300,
                    style = EvriLinTheme.typography.body2,
                )
            }
        },
        titleContent = { titleModifier ->
            Text(
                modifier = titleModifier,
                text = title,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.subtitle1,
            )
        },
    )
}

@Preview
@Composable
fun UnassignedItemPreview() {
    // The item reads its colors and typography from EvriLinTheme, so the preview wraps it in the
    // theme.
    EvriLinTheme {
        // Shows the selected background with no count on the right.
        UnassignedItem(
            isSelected = true,
            conversationCount = null,
            onClick = {},
        )
    }
}
