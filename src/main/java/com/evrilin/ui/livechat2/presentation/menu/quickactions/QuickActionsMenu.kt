/*
 * Builds a conversation's quick-actions menu as a Compose column: a header with a close action, a
 * three-column grid of shortcut buttons, then rows of actions separated by dividers. All data
 * arrives in one QuickActionsMenuParams value, and each user action leaves through its own lambda,
 * so the menu keeps no state of its own beyond remembered interaction sources. To show a change,
 * the caller must pass new params. Each private row helper wraps the design system's ListItem in
 * the same rounded, ripple-clickable modifier chain, with a left icon and a title. Some parts
 * appear only for certain param values: the sequences button depends on contact status, the share
 * row on a flag, and the countdown on pausedUntil.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.menu.quickactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import com.evrilin.ui.livechat3.conversation.presentation.SystemMessagesVisibility

/**
 * Stateless entry point. It only reads fields from state and forwards clicks, so every decision
 * about what happens on a click belongs to the caller's lambdas. The order of the calls inside the
 * Column is the order shown on screen, from top to bottom.
 */
@Composable
fun QuickActionsMenu(
    state: QuickActionsMenuParams,
    onTagsClick: () -> Unit,
    onSequencesClick: () -> Unit,
    onCufsClick: () -> Unit,
    onPauseAutomationClick: () -> Unit,
    onAssignedManagerClick: () -> Unit,
    onSystemMessagesVisibilityChange: (SystemMessagesVisibility) -> Unit,
    onShareThreadClick: () -> Unit,
    onMarkThreadAsUnreadClick: () -> Unit,
    onUnsubscribeClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(EvriLinTheme.colorPalettes.neutral)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The close lambda is passed to MenuHeader by position, so its meaning depends on that
        // component's parameter order rather than on a named argument.
        MenuHeader(title = stringResource(R.string.conversation_qa_header_title), onCloseClick)

        // The grid has a fixed three columns. When the sequences item is skipped, only two items
        // are placed and the third cell of the row stays empty instead of the others stretching.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 10.dp)
        ) {
            item {
                // Passes the enclosing Column's scope receiver, not the grid item scope, so the
                // button is built against ColumnScope.
                QuickActionsTagsButton(this@Column, onTagsClick)
            }
            // Sequences are only offered while the contact is still subscribed
            if (state.contactStatus != User.Status.Unsubscribed) {
                item {
                    QuickActionsSequencesButton(this@Column, onSequencesClick)
                }
            }
            item {
                QuickActionsFieldsButton(this@Column, onCufsClick)
            }
        }

        // The dividers split the rows into groups: automation and assignment, system message
        // visibility, thread actions, and unsubscribe.
        MenuDivider()
        PauseAutomationItem(pausedUntil = state.pausedUntil, onClick = onPauseAutomationClick)
        AssignedManagerItem(
            myId = state.myId,
            assignedManager = state.assignedManager,
            onClick = onAssignedManagerClick,
        )
        MenuDivider()

        // The row only reports a click. The value sent to the caller is the result of not() on the
        // current visibility, read from state at click time, so the row shows the new state only
        // after the caller supplies updated params.
        ShowOrHideSystemMessagesItem(visibility = state.systemMessagesVisibility) {
            onSystemMessagesVisibilityChange(state.systemMessagesVisibility.not())
        }
        MenuDivider()

        // When sharing is disabled the row is left out entirely, and the mark-as-unread row moves
        // up. The surrounding dividers stay where they are.
        if (state.shareThreadEnabled) {
            ShareThreadItem(onClick = onShareThreadClick)
        }
        MarkThreadAsReadItem(onClick = onMarkThreadAsUnreadClick)
        MenuDivider()

        // The unsubscribe row is last and has no divider after it; the Spacer below supplies the
        // bottom gap.
        UnsubscribeItem(id = state.channelId, onClick = onUnsubscribeClick)

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
        )
    }
}

/**
 * A shared divider with 8dp vertical padding. That padding is the spacing between row groups, so
 * changing it changes every gap at once.
 */
@Composable
private fun MenuDivider() {
    Divider(
        modifier = Modifier.padding(vertical = 8.dp),
        color = EvriLinTheme.colorPalettes.neutral100,
    )
}

/**
 * Row that opens the pause-automation flow. When pausedUntil is not zero, it also shows a live
 * countdown.
 */
@Composable
private fun PauseAutomationItem(
    modifier: Modifier = Modifier,
    pausedUntil: Long,
    onClick: () -> Unit,
) {
    // clip comes before clickable, so the ripple is bounded to the 8dp rounded shape. Reversing
    // the two modifiers would draw the ripple with square corners. The other rows use the same
    // chain.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
                onClick = onClick,
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(id = DesignR.drawable.ic_pause),
                contentDescription = stringResource(R.string.conversation_qa_pause_automation),
                modifier = leftModifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        contentRight = { rightModifier ->
            Row(
                modifier = rightModifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A zero timestamp means automation is not paused
                if (pausedUntil != 0L) {
                    // CountDownTimer is given the raw pausedUntil value as millis and supplies
                    // timeLeft to the lambda. The format below treats timeLeft as whole seconds.
                    // For example, 3725 gives 3725/3600 = 1, 3725/60 = 62 and 62 % 60 = 2, and
                    // 3725 % 60 = 5, which displays as "01:02:05". Hours are not wrapped into
                    // days, so 90000 shows "25:00:00", and 100 hours or more takes more than two
                    // digits.
                    CountDownTimer(millis = pausedUntil) { timeLeft ->
                        Text(
                            text = String.format("%02d:%02d:%02d", timeLeft / 3600, timeLeft / 60 % 60, timeLeft % 60),
                            color = EvriLinTheme.colorPalettes.neutral400,
                            style = EvriLinTheme.typography.body2,
                        )
                    }
                }
                // The chevron is always drawn, whether or not a countdown is shown before it in
                // the Row.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = stringResource(R.string.conversation_qa_pause_automation),
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(16.dp),
                    tint = EvriLinTheme.colorPalettes.neutral400
                )
            }
        },
        titleContent = { titleModifier ->
            Text(
                text = stringResource(R.string.conversation_qa_pause_automation),
                modifier = titleModifier,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1,
            )
        },
    )
}

/**
 * Row that opens manager assignment. Its secondary text comes from the assignedToName extension,
 * which receives myId together with the possibly null manager.
 */
@Composable
private fun AssignedManagerItem(
    modifier: Modifier = Modifier,
    myId: String?,
    assignedManager: AssignedManagerBo?,
    onClick: () -> Unit,
) {
    // The context is needed because assignedToName returns a value resolved with
    // getString(context) rather than a plain String. It is resolved again on every recomposition.
    val context = LocalContext.current
    // Called on a nullable receiver, so the extension itself must deal with a missing manager. The
    // result is used as the icon's contentDescription whether or not the text below is shown.
    val description = assignedManager.assignedToName(myId)
        .getString(context)

    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(true),
                onClick = onClick,
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(id = DesignR.drawable.ic_assign),
                contentDescription = description,
                modifier = leftModifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        contentRight = { rightModifier ->
            Row(
                modifier = rightModifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A safe call on a null manager gives a null name, and isNullOrBlank is true for
                // null, empty or whitespace-only names. In all of these cases only the chevron
                // appears on the right.
                if (!assignedManager?.name.isNullOrBlank()) {
                    Text(
                        text = description,
                        color = EvriLinTheme.colorPalettes.neutral400,
                        style = EvriLinTheme.typography.body2,
                    )
                }
                // The chevron is decorative, so it has a null contentDescription and is skipped by
                // accessibility services.
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(16.dp),
                    tint = EvriLinTheme.colorPalettes.neutral400
                )
            }
        },
        titleContent = { titleModifier ->
            Text(
                text = stringResource(R.string.conversation_qa_assigned_manager),
                modifier = titleModifier,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1,
            )
        },
    )
}

/**
 * Unsubscribe row drawn in the branded red tint for both icon and title. It has no right content,
 * unlike the navigation rows above.
 */
@Composable
private fun UnsubscribeItem(
    modifier: Modifier = Modifier,
    id: ChannelId,
    onClick: () -> Unit,
) {
    // The context is used to turn the channel's name value into a String before it is inserted
    // into the unsubscribe template.
    val context = LocalContext.current
    // The channel name is passed as a format argument to R.string.unsubscribe_button, so that
    // resource needs a placeholder for it. The same text is used for the title and the icon
    // description.
    val description = stringResource(
        id = R.string.unsubscribe_button,
        id.toChannelNameValue().getString(context = context)
    )
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(true),
                onClick = onClick,
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(id = DesignR.drawable.ic_unsubscribed),
                contentDescription = description,
                modifier = leftModifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.brandedRed300,
            )
        },
        titleContent = { titleModifier ->
            Text(
                text = description,
                modifier = titleModifier,
                color = EvriLinTheme.colorPalettes.brandedRed300,
                style = EvriLinTheme.typography.body1,
            )
        },
    )
}

/**
 * Row for switching system message visibility. It displays the action that would change the
 * current state, not the state itself.
 */
@Composable
private fun ShowOrHideSystemMessagesItem(
    modifier: Modifier = Modifier,
    visibility: SystemMessagesVisibility,
    onClick: () -> Unit,
) {
    // The when is an expression that returns a Pair and is destructured into a title and an icon.
    // Because it has no else branch, the compiler requires every SystemMessagesVisibility value to
    // be covered, and adding a new value will not compile until it is handled here.
    val (titleResource, iconResource) = when (visibility) {
        // When messages are hidden, the row offers to show them.
        SystemMessagesVisibility.Hidden -> {
            R.string.quick_actions_menu_show_system_messages_title to DesignR.drawable.ic_show_flow
        }

        // When messages are visible, the row offers to hide them.
        SystemMessagesVisibility.Visible -> {
            R.string.quick_actions_menu_hide_system_messages_title to DesignR.drawable.ic_hide
        }
    }
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(true),
                onClick = onClick,
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(id = iconResource),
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

/**
 * Row that calls onMarkThreadAsUnreadClick. It takes no data from state and is always shown.
 */
@Composable
private fun MarkThreadAsReadItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The string is resolved once and reused for both the icon description and the title, so the
    // two always agree.
    val title = stringResource(
        id = R.string.quick_actions_menu_mark_thread_as_unread,
    )
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(true),
                onClick = onClick,
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(id = DesignR.drawable.ic_unread),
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

/**
 * Row for sharing the thread. It is only called when state.shareThreadEnabled is true.
 */
@Composable
private fun ShareThreadItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The same resource is resolved twice, once for the icon description and once for the title
    // text. Changing one without the other would make the screen-reader label differ from the
    // visible text.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(true),
                onClick = onClick,
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(id = DesignR.drawable.ic_share),
                contentDescription = stringResource(R.string.quick_actions_menu_share_thread),
                modifier = leftModifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        titleContent = { titleModifier ->
            Text(
                text = stringResource(R.string.quick_actions_menu_share_thread),
                modifier = titleModifier,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1,
            )
        },
    )
}

@Preview("QuickActionsMenuPreview")
@Composable
fun QuickActionsMenuPreview() {
    EvriLinTheme {
    }
}
