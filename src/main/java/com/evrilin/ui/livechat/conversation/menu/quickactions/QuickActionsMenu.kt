/*
 * Builds the quick actions bottom sheet of a live chat conversation as one Compose column, driven
 * by a single state object and a single callbacks object. QuickActionsMenu reads the fields of
 * MessageListBottomSheetVs.QuickActionsMenu to choose which rows appear and what they show. It
 * wires each tap to one method of QuickActionsMenuCallbacks. Nothing is changed here, so the menu
 * updates only when the caller passes new state. The private row builders share one shape: a
 * ListItem clipped to 8dp rounded corners with a bounded ripple, a 32dp left icon, a title and,
 * for some rows, a right part.
 */
package com.evrilin.ui.livechat.conversation.menu.quickactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.R as DesignR
import com.evrilin.design.component.menu.MenuHeader
import com.evrilin.design.compose.common.CountDownTimer
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.domain.entity.AssignedManagerBo
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.toChannelNameValue
import com.evrilin.ui.conversation.base.presentation.assignedToName
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListBottomSheetVs
import com.evrilin.ui.livechat.conversation.base.presentation.SystemMessagesVisibility

@Composable
fun QuickActionsMenu(
    state: MessageListBottomSheetVs.QuickActionsMenu,
    callbacks: QuickActionsMenuCallbacks,
) {
    // The Column's 8dp vertical padding plus the trailing 8dp Spacer leave 16dp below the last row
    // and 8dp above the header.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = EvriLinTheme.colorPalettes.neutral)
            .padding(vertical = 8.dp),
    ) {
        MenuHeader(title = stringResource(R.string.conversation_qa_header_title), onCloseClick = callbacks::onCloseMenuClick)
        // The grid has three fixed columns. For an unsubscribed contact, Sequences is dropped and
        // the remaining two actions take the first two cells of the row.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
        ) {
            // The order of items sets their cell positions. Tags always comes first.
            item(content = TagsItem(this@Column, callbacks))
            // Unsubscribed contacts can't be reached by this action
            if (state.contactStatus != User.Status.Unsubscribed) {
                item(content = SequencesItem(this@Column, callbacks))
            }
            item(content = FieldsItem(this@Column, callbacks))
        }
        MenuDivider()
        // pausedUntil is passed on unchanged, and the row itself decides whether a countdown
        // appears.
        PauseAutomationItem(
            pausedUntil = state.pausedUntil,
            onClick = callbacks::onPauseAutomationClick,
        )
        // myId and assignedManager are both nullable and are handed on together, because the row
        // builds its label from the two with assignedToName.
        AssignedManagerItem(
            myId = state.myId,
            assignedManager = state.assignedManager,
            onClick = callbacks::onAssignedManagerClick,
        )
        MenuDivider()
        // The callback gets the value produced by not() on the current visibility, so it receives
        // the target state and does not have to flip anything itself.
        ShowOrHideSystemMessagesItem(
            visibility = state.systemMessagesVisibility,
            onClick = { callbacks.onSystemMessagesVisibilityChange(state.systemMessagesVisibility.not()) },
        )
        MenuDivider()
        // When sharing is disabled, the Mark row sits directly under the divider with no empty
        // slot left.
        if (state.shareThreadEnabled) {
            ShareThreadItem(onClick = callbacks::onShareThreadClick)
        }
        // Shown for every contact, and its tap is routed to onMarkThreadAsUnreadClick.
        MarkThreadAsReadItem(onClick = callbacks::onMarkThreadAsUnreadClick)
        MenuDivider()
        // Always the last row whatever contactStatus is, and its label is built from the
        // conversation's channelId.
        UnsubscribeItem(channelId = state.channelId, onClick = callbacks::onUnsubscribeClick)
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(8.dp))
    }
}

/**
 * The 8dp vertical padding sits outside the line, so each divider adds 16dp plus its own thickness
 * between groups.
 */
@Composable
private fun MenuDivider() {
    Divider(
        modifier = Modifier.padding(vertical = 8.dp),
        color = EvriLinTheme.colorPalettes.neutral100,
    )
}

@Composable
private fun PauseAutomationItem(
    modifier: Modifier = Modifier,
    pausedUntil: Long,
    onClick: () -> Unit,
) {
    // clip comes before clickable so the bounded ripple is drawn inside the 8dp rounded corners,
    // and remember keeps one interaction source per row across recompositions. The other rows
    // repeat this modifier chain, so a change to the look of one row usually belongs in all of
    // them.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                indication = ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick,
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(DesignR.drawable.ic_pause),
                contentDescription = stringResource(R.string.conversation_qa_pause_automation),
                modifier = leftModifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        titleContent = { titleModifier ->
            Text(
                text = stringResource(R.string.conversation_qa_pause_automation),
                modifier = titleModifier,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1,
            )
        },
        contentRight = { rightModifier ->
            Row(modifier = rightModifier) {
                // 0L means there is no pause: the right side shows only the chevron. Any other
                // value is handed to CountDownTimer as millis.
                if (pausedUntil != 0L) {
                    // The format reads timeLeft as whole seconds. For example, 3725 gives
                    // 3725/3600=1, 3725/60%60=2 and 3725%60=5, shown as 01:02:05. Hours are not
                    // wrapped at 24, so 90000 shows 25:00:00, and %02d only pads, so 360000 shows
                    // 100:00:00.
                    CountDownTimer(
                        millis = pausedUntil,
                        content = { timeLeft ->
                            Text(
                                text = String.format("%02d:%02d:%02d", timeLeft / 3600, timeLeft / 60 % 60, timeLeft % 60),
                                color = EvriLinTheme.colorPalettes.neutral400,
                                style = EvriLinTheme.typography.body2,
                            )
                        },
                    )
                }
                // The chevron is drawn after the countdown in the same Row, so when a countdown
                // shows, the chevron sits 8dp to its right.
                Icon(
                    painter = painterResource(DesignR.drawable.ic_chevron_right),
                    contentDescription = stringResource(R.string.conversation_qa_pause_automation),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(16.dp),
                    tint = EvriLinTheme.colorPalettes.neutral400,
                )
            }
        },
    )
}

@Composable
private fun AssignedManagerItem(
    modifier: Modifier = Modifier,
    myId: String?,
    assignedManager: AssignedManagerBo?,
    onClick: () -> Unit,
) {
    // Context is read during composition because the value from assignedToName is turned into text
    // through getString(context).
    val context = LocalContext.current
    // The label is computed once per composition and used twice: always as the icon's
    // accessibility text, and as visible right-side text only when the name check below passes.
    val contentDescription = assignedManager.assignedToName(myId).getString(context)
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                indication = ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick,
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(DesignR.drawable.ic_assign),
                contentDescription = contentDescription,
                modifier = leftModifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        titleContent = { titleModifier ->
            Text(
                text = stringResource(R.string.conversation_qa_assign_to),
                modifier = titleModifier,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1,
            )
        },
        contentRight = { rightModifier ->
            Row(modifier = rightModifier) {
                // A null manager gives a null name, so a missing manager, an empty name and a
                // blank name such as "  " all hide the text. The icon description above still uses
                // the label in those cases.
                if (!assignedManager?.name.isNullOrBlank()) {
                    Text(
                        text = contentDescription,
                        color = EvriLinTheme.colorPalettes.neutral400,
                        style = EvriLinTheme.typography.body2,
                    )
                }
                // A null contentDescription keeps screen readers from announcing this chevron as a
                // separate element.
                Icon(
                    painter = painterResource(DesignR.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(16.dp),
                    tint = EvriLinTheme.colorPalettes.neutral400,
                )
            }
        },
    )
}

@Composable
private fun UnsubscribeItem(
    modifier: Modifier = Modifier,
    channelId: ChannelId,
    onClick: () -> Unit,
) {
    // The channel name is resolved first and passed as the format argument of unsubscribe_button,
    // so one string serves as both the title and the icon description.
    val text = stringResource(
        R.string.unsubscribe_button,
        channelId.toChannelNameValue().getString(LocalContext.current),
    )
    // Icon and title both use brandedRed300, which sets this row apart from the neutral rows, and
    // no right content is passed.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                indication = ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick,
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(DesignR.drawable.ic_unsubscribed),
                contentDescription = text,
                modifier = leftModifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.brandedRed300,
            )
        },
        titleContent = { titleModifier ->
            Text(
                text = text,
                modifier = titleModifier,
                color = EvriLinTheme.colorPalettes.brandedRed300,
                style = EvriLinTheme.typography.body1,
            )
        },
    )
}

@Composable
private fun ShowOrHideSystemMessagesItem(
    modifier: Modifier = Modifier,
    visibility: SystemMessagesVisibility,
    onClick: () -> Unit,
) {
    // The label and icon name the action a tap performs, not the current state: Hidden offers show
    // with ic_show_flow, and Visible offers hide with ic_hide. This when is an expression with no
    // else branch, so adding a visibility value makes this code fail to compile until a pair is
    // added here.
    val (titleResource, iconResource) = when (visibility) {
        SystemMessagesVisibility.Hidden ->
            R.string.quick_actions_menu_show_system_messages_title to DesignR.drawable.ic_show_flow
        SystemMessagesVisibility.Visible ->
            R.string.quick_actions_menu_hide_system_messages_title to DesignR.drawable.ic_hide
    }
    // Only the two resource IDs depend on visibility, and stringResource is called twice with the
    // same ID, once for the description and once for the title.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                indication = ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick,
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(iconResource),
                contentDescription = stringResource(titleResource),
                modifier = leftModifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        titleContent = { titleModifier ->
            Text(
                text = stringResource(titleResource),
                modifier = titleModifier,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1,
            )
        },
    )
}

@Composable
private fun MarkThreadAsReadItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The title is resolved once and reused as both the icon description and the visible text.
    val title = stringResource(R.string.quick_actions_menu_mark_thread_as_unread)
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                indication = ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick,
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(DesignR.drawable.ic_unread),
                contentDescription = title,
                modifier = leftModifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        titleContent = { titleModifier ->
            Text(
                text = title,
                modifier = titleModifier,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1,
            )
        },
    )
}

@Composable
private fun ShareThreadItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Shown only when shareThreadEnabled is true. The slot lambdas use the implicit it for the
    // modifier supplied by ListItem and apply the same end padding, size and inner padding as the
    // other rows.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                indication = ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick,
            ),
        contentLeft = {
            Icon(
                painter = painterResource(DesignR.drawable.ic_share),
                contentDescription = stringResource(R.string.conversation_thread_share_button),
                modifier = it
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        titleContent = {
            Text(
                text = stringResource(R.string.conversation_thread_share_button),
                modifier = it,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1,
            )
        },
    )
}

@Preview
@Composable
fun QuickActionsMenuPreview() {
    EvriLinTheme {
    }
}
