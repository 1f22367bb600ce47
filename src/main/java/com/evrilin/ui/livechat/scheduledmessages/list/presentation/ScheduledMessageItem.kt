/*
 * Renders one scheduled chat message as a centered date and time caption above an end-aligned text
 * bubble with an avatar beside it. ScheduledMessageItem splits the Message state: the timestamp
 * goes to DateAndTime, while text, avatar and the menu-item supplier go to Message, which hands
 * them on to TextBlock. TextBlock holds the only local state, a flag that opens the context menu
 * on long press; it sets the flag before calling the caller's onLongClick, and picked menu items
 * go back through onContextItemClick.
 */
package com.evrilin.ui.livechat.scheduledmessages.list.presentation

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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ripple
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
import com.evrilin.ui.livechat.conversation.base.MessageAvatar

/**
 * The context menu items arrive as a function and are passed down unchanged as a function, never
 * as a built list.
 */
@Composable
internal fun ScheduledMessageItem(
    modifier: Modifier = Modifier,
    state: ScheduledMessagesListVs.Message,
    onLongClick: () -> Unit,
    onContextItemClick: (ContextMenuItemVs) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The same Long timestamp feeds both the day and the time formatter, so the caption always
        // shows one instant.
        DateAndTime(state.ts)
        Message(
            value = state.text,
            avatar = state.avatar,
            onLongClick = onLongClick,
            getContextItems = state.contextMenuItems,
            onContextItemClick = onContextItemClick,
        )
    }
}

@Composable
private fun DateAndTime(
    ts: Long
) {
    // The resource pattern gets the day-of-year text as its first argument and the time-of-day
    // text as its second, so the pattern string decides how the two are joined and ordered.
    Text(
        text = stringResource(
            id = R.string.scheduled_messages_date_time_pattern,
            ts.formatAsDayOfYear(),
            ts.formatAsTimeOfTheDay()
        ),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = EvriLinTheme.colorPalettes.neutral300,
        textAlign = TextAlign.Center,
        style = EvriLinTheme.typography.caption,
    )
}

@Composable
private fun Message(
    value: TextValue2,
    avatar: ImageValue,
    onLongClick: () -> Unit,
    getContextItems: () -> List<ContextMenuItemVs>,
    onContextItemClick: (ContextMenuItemVs) -> Unit,
) {
    // Arrangement.End pushes the bubble and avatar to the trailing edge, and Alignment.Bottom
    // keeps the avatar level with the bubble's bottom when long text wraps onto several lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Bottom
    ) {
        TextBlock(
            value = value,
            onLongClick = onLongClick,
            getContextItems = getContextItems,
            onContextItemClick = onContextItemClick,
        )
        Spacer(modifier = Modifier.size(size = 8.dp))
        // The avatar is wrapped in LoadableContentVs.Content, so this call always hands
        // MessageAvatar the content case.
        MessageAvatar(
            vs = LoadableContentVs.Content(value = avatar)
        )
    }
}

@Composable
private fun TextBlock(
    value: TextValue2,
    onLongClick: () -> Unit,
    getContextItems: () -> List<ContextMenuItemVs>,
    onContextItemClick: (ContextMenuItemVs) -> Unit,
) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        val context = LocalContext.current
        // The flag is remembered, so it keeps its value across recompositions of this bubble.
        var showContextMenu by remember { mutableStateOf(false) }
        // The text is capped at 240dp and wraps past that width. clip and background come before
        // combinedClickable, so the bounded ripple follows the 12dp rounded shape. padding comes
        // last, so it sits inside the touch area. The empty onClick still shows a ripple on tap
        // but does nothing else.
        Text(
            text = value.getString(context = context),
            modifier = Modifier
                .widthIn(max = 240.dp)
                .wrapContentSize()
                .clip(shape = RoundedCornerShape(12.dp))
                .background(color = EvriLinTheme.colorPalettes.neutral100)
                .combinedClickable(
                    indication = ripple(bounded = true),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {},
                    onLongClick = {
                        showContextMenu = true
                        onLongClick()
                    },
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            textAlign = TextAlign.End,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.body1,
        )
        // The menu gets the item supplier itself rather than a list. onExpanded is remembered, so
        // the same lambda is kept across recompositions, and it lets the menu write the flag
        // directly.
        ContextMenuWithItems(
            expanded = showContextMenu,
            items = getContextItems,
            onExpanded = remember { { showContextMenu = it } },
            onItemClick = onContextItemClick
        )
    }
}

@Preview
@Composable
fun ScheduledMessageItemPreview() {
    EvriLinTheme {
    }
}
