/*
 * Renders one scheduled chat message as a centered date and time caption above a right-aligned
 * text bubble with an avatar beside it. ScheduledMessageItem takes the fields of a
 * ScheduledMessageItemVs.Message and passes them down through Message to TextBlock, which draws
 * the bubble. TextBlock owns the only mutable state, a flag for whether the context menu is open.
 * A long press sets that flag and the menu's onExpanded callback writes it back. The menu items
 * come as a function returning a list rather than as a list.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.scheduledmessages.list.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.compose.component.contextmenu.ContextMenuItemVs
import com.evrilin.design.compose.component.contextmenu.ContextMenuWithItems
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.value.ImageValue
import com.evrilin.ex.formatAsDayOfYear
import com.evrilin.ex.formatAsTimeOfTheDay
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatar

/**
 * The Column centers its children horizontally, but only the caption uses that: the message row
 * fills the width and pushes its own content to the end.
 */
@Composable
fun ScheduledMessageItem(
    modifier: Modifier = Modifier,
    state: ScheduledMessageItemVs.Message,
    onLongClick: () -> Unit,
    onContextItemClick: (ContextMenuItemVs) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The timestamp is formatted twice, once as a day and once as a time of day, and the two
        // strings fill the pattern resource in that order.
        DateAndTime(state.ts)
        Message(
            state.text,
            state.avatar,
            onLongClick,
            state.contextMenuItems,
            onContextItemClick
        )
    }
}

@Composable
private fun DateAndTime(ts: Long) {
    Text(
        text = stringResource(
            id = R.string.scheduled_messages_date_time_pattern,
            ts.formatAsDayOfYear(),
            ts.formatAsTimeOfTheDay()
        ),
        color = EvriLinTheme.colorPalettes.neutral300,
        textAlign = TextAlign.Center,
        style = EvriLinTheme.typography.caption,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

@Composable
private fun Message(
    text: TextValue2,
    avatar: ImageValue?,
    onLongClick: () -> Unit,
    contextMenuItems: () -> List<ContextMenuItemVs>,
    onContextItemClick: (ContextMenuItemVs) -> Unit
) {
    // Arrangement.End keeps the bubble and avatar at the right edge, and Alignment.Bottom lines
    // the avatar up with the last line of the bubble when the text wraps.
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Bottom,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        TextBlock(text, onLongClick, contextMenuItems, onContextItemClick)
        Spacer(modifier = Modifier.size(8.dp))
        // A null avatar is passed to MessageAvatar as a null view state rather than wrapped in
        // LoadableContentVs.Content.
        MessageAvatar(vs = avatar?.let { LoadableContentVs.Content(it) })
    }
}

@Composable
private fun TextBlock(
    text: TextValue2,
    onLongClick: () -> Unit,
    contextMenuItems: () -> List<ContextMenuItemVs>,
    onContextItemClick: (ContextMenuItemVs) -> Unit
) {
    Box(modifier = Modifier) {
        val context = LocalContext.current
        // The flag is remembered per TextBlock, so each item keeps its own open state across
        // recompositions. The menu sits in the same Box as the bubble.
        var contextMenuIsOpen by remember { mutableStateOf(false) }
        // The modifier order matters: clip comes before background so the background gets rounded
        // corners, and before the click handler so the ripple stays inside the shape. Padding
        // comes last, so the whole padded bubble responds to presses. widthIn caps the bubble at
        // 240dp, so long text wraps.
        Text(
            text = text.getString(context),
            color = EvriLinTheme.colorPalettes.neutral500,
            textAlign = TextAlign.End,
            style = EvriLinTheme.typography.body1,
            modifier = Modifier
                .widthIn(max = 240.dp)
                .wrapContentSize()
                .clip(RoundedCornerShape(12.dp))
                .background(EvriLinTheme.colorPalettes.neutral100)
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(),
                    onClick = {},
                    onLongClick = {
                        contextMenuIsOpen = true
                        onLongClick()
                    },
                )
                .padding(horizontal = 12.dp, vertical = 8.dp)
        )

        // Because the open state lives here, the menu reports changes through onExpanded, for
        // example passing false when dismissed, and this writes the flag back.
        ContextMenuWithItems(
            expanded = contextMenuIsOpen,
            onItemClick = onContextItemClick,
            items = contextMenuItems,
            onExpanded = { contextMenuIsOpen = it }
        )
    }
}

@Preview
@Composable
fun ScheduledMessageItemPreview() {
    EvriLinTheme {
    }
}
