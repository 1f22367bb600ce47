/*
 * Renders the tappable "clear filter" row of the conversation filter menu: a ListItem with a close
 * icon on the left and a localized title, forwarding taps to onClick. The one title string serves
 * as both the visible Text and the icon's content description, and a remembered interaction source
 * drives a branded blue ripple clipped to the row's rounded shape.
 */
package com.evrilin.ui.livechat.conversationlist.filter.manager.presentation.items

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
import com.evrilin.design.R as iconsR
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem

@Composable
fun ClearFilterItem(modifier: Modifier = Modifier, onClick: () -> Unit) {
    val title = stringResource(id = R.string.menu_clear_filter_title)
    // Remembered so the same interaction source survives recomposition and a press ripple in
    // progress is not reset.
    val source = remember { MutableInteractionSource() }

    // Order matters: the 4dp padding comes before clip and clickable, so the ripple and hit area
    // are the inset 8dp-rounded shape, not the outer margin. In the icon, end padding sits outside
    // size(32dp) and the inner 4dp inside it, so the slot is 40dp wide and the drawn glyph 24dp;
    // Color.Unspecified keeps the drawable's own colors.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(4.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                indication = ripple(color = EvriLinTheme.colorPalettes.brandedBlue300),
                interactionSource = source,
                onClick = onClick
            ),

        titleContent = {
            Text(
                text = title,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.subtitle1,
                modifier = it
            )
        },
        contentLeft = {
            Icon(
                painter = painterResource(id = iconsR.drawable.ic_close),
                contentDescription = title,
                tint = Color.Unspecified,
                modifier = it
                    .padding(end = 8.dp)
                    .size(32.dp)
                    .padding(4.dp)
            )
        }
    )
}

@Preview
@Composable
fun ClearFilterItemPreview() = EvriLinTheme {
    ClearFilterItem {

    }
}
