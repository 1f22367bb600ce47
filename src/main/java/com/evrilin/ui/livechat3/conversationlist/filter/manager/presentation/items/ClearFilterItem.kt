/*
 * Draws a tappable list row, labelled with the clear-filter title and a trash icon, that calls the
 * caller's onClick when pressed. It is built on the design-system ListItem, which passes each slot
 * lambda a modifier that the icon and the text both apply. The click handler sits on the outer
 * modifier, after padding and clipping. A theme-wrapped preview renders it with a no-op click.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversationlist.filter.manager.presentation.items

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
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem

@Composable
internal fun ClearFilterItem(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Read once and used twice, as the visible text and as the icon's content description, so the
    // spoken and shown labels cannot drift apart.
    val title = stringResource(R.string.menu_clear_filter_title)
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(4.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(
                    color = EvriLinTheme.colorPalettes.brandedBlue300,
                    bounded = true,
                ),
                onClick = onClick,
            ),
        contentLeft = { modifier ->
            Icon(
                modifier = modifier
                    .padding(end = 8.dp)
                    .size(32.dp)
                    .padding(4.dp),
                painter = painterResource(id = R.drawable.ic_trash_outline_24),
                tint = Color.Unspecified,
                contentDescription = title,
            )
        },
        titleContent = { modifier ->
            Text(
                modifier = modifier,
                text = title,
                style = EvriLinTheme.typography.subtitle1,
                color = EvriLinTheme.colorPalettes.neutral500,
            )
        },
    )
}

/**
 * Wrapped in EvriLinTheme because the row reads its colours and typography from the theme.
 */
@Preview(showBackground = true)
@Composable
fun ClearFilterItemPreview() {
    EvriLinTheme {
        ClearFilterItem(onClick = {})
    }
}
