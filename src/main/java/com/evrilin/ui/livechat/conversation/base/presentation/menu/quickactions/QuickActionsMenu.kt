/*
 * Builds the quick-actions menu for a live-chat conversation in Jetpack Compose. QuickActionsMenu
 * reads one QuickActionsMenuParams snapshot and lays out a header, a three-column grid of shortcut
 * tiles, and a stack of full-width rows separated by dividers. Each row is a private composable
 * that wraps a ListItem in rounded, ripple-clickable bounds and forwards the tap to a callback
 * from the caller. The menu keeps no state of its own beyond remembered interaction sources, so a
 * change such as toggled system-message visibility or a new pause time shows only after the caller
 * recomposes it with a new snapshot.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.menu.quickactions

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
import androidx.compose.material3.ripple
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
import com.evrilin.ui.livechat.conversation.base.presentation.SystemMessagesVisibility

/**
 * Two entries depend on the snapshot: the sequences tile is left out when the contact status is
 * Unsubscribed, and the share row appears only when shareThreadEnabled is true. Every other tile
 * and row is always drawn, in a fixed order.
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
    // The neutral background and the 8dp vertical padding cover the whole menu, so each row and
    // divider sits on the same surface.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(EvriLinTheme.colorPalettes.neutral)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MenuHeader(
            stringResource(R.string.conversation_qa_header_title),
            onCloseClick,
        )
        // With three fixed columns, all three tiles fill one row; when the sequences tile is
        // dropped, tags and the custom-field tile take the first two cells and the third stays
        // empty.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
        ) {
            // The labelled this@Column passes the outer ColumnScope to the tile factories, because
            // inside the grid lambda a plain this is the grid's own scope.
            item(content = quickActionsTagsItem(this@Column, onTagsClick))
            // Sequences can't be managed for an unsubscribed contact
            if (state.contactStatus != User.Status.Unsubscribed) {
                item(content = quickActionsSequencesItem(this@Column, onSequencesClick))
            }
            item(content = quickActionsCufsItem(this@Column, onCufsClick))
        }
        // Dividers split the rows into groups: automation and assignment, system-message
        // visibility, thread actions, and unsubscribe.
        MenuDivider()
        PauseAutomationItem(
            pausedUntil = state.pausedUntil,
            onClick = onPauseAutomationClick,
        )
        AssignedManagerItem(
            myId = state.myId,
            assignedManager = state.assignedManager,
            onClick = onAssignedManagerClick,
        )
        MenuDivider()
        // The new value is computed from the snapshot at tap time and handed to the caller, so a
        // Visible snapshot sends not() of Visible. The row's label changes only once the caller
        // passes back an updated state.
        ShowOrHideSystemMessagesItem(
            visibility = state.systemMessagesVisibility,
            onClick = {
                onSystemMessagesVisibilityChange(state.systemMessagesVisibility.not())
            },
        )
        MenuDivider()
        // When sharing is disabled, mark-as-unread directly follows the divider.
        if (state.shareThreadEnabled) {
            ShareThreadItem(onClick = onShareThreadClick)
        }
        MarkThreadAsReadItem(onClick = onMarkThreadAsUnreadClick)
        MenuDivider()
        UnsubscribeItem(
            id = state.channelId,
            onClick = onUnsubscribeClick,
        )
        // Adds an 8dp gap below the last row, on top of the Column's own bottom padding.
        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
    }
}

/**
 * The 8dp vertical padding keeps equal space above and below each divider.
 */
@Composable
private fun MenuDivider() {
    Divider(
        modifier = Modifier.padding(vertical = 8.dp),
        color = EvriLinTheme.colorPalettes.neutral100,
    )
}

/**
 * A pausedUntil of 0 draws only the chevron on the right. Any other value is passed unchanged to
 * CountDownTimer, which supplies the remaining time.
 */
@Composable
private fun PauseAutomationItem(
    modifier: Modifier = Modifier,
    pausedUntil: Long,
    onClick: () -> Unit,
) {
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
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
        titleContent = {
            Text(stringResource(R.string.conversation_qa_pause_automation))
        },
        contentRight = { rightModifier ->
            Row(
                modifier = rightModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A zero timestamp means automation isn't paused
                if (pausedUntil != 0L) {
                    // timeLeft is split as whole seconds: 3725 gives 01:02:05. Hours are not
                    // wrapped into days, so 90000 gives 25:00:00. String.format here uses the
                    // default locale.
                    CountDownTimer(pausedUntil) { timeLeft ->
                        Text(
                            text = String.format("%02d:%02d:%02d", timeLeft / 3600, timeLeft / 60 % 60, timeLeft % 60),
                            color = EvriLinTheme.colorPalettes.neutral400,
                            style = EvriLinTheme.typography.body2,
                        )
                    }
                }
                // The chevron reuses the pause-automation string as its content description.
                Icon(
                    painter = painterResource(DesignR.drawable.ic_chevron_right),
                    contentDescription = stringResource(R.string.conversation_qa_pause_automation),
                    modifier = Modifier.padding(start = 8.dp)
                        .size(16.dp),
                    tint = EvriLinTheme.colorPalettes.neutral400
                )
            }
        }
    )
}

/**
 * The resolved title serves as the left icon's content description even when the right-hand label
 * is hidden.
 */
@Composable
private fun AssignedManagerItem(
    modifier: Modifier = Modifier,
    myId: String?,
    assignedManager: AssignedManagerBo?,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // assignedToName is called on a possibly null AssignedManagerBo together with myId. The result
    // needs a Context to become text, which is why LocalContext is read just above. It is resolved
    // again on every recomposition.
    val title = assignedManager.assignedToName(myId).getString(context)
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(DesignR.drawable.ic_assign),
                contentDescription = title,
                modifier = leftModifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        titleContent = {
            Text(stringResource(R.string.conversation_assign_to_manager_title))
        },
        contentRight = { rightModifier ->
            Row(
                modifier = rightModifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // A null manager makes assignedManager?.name null, and isNullOrBlank is then true,
                // so no label is shown. A name of only spaces is hidden the same way.
                if (!assignedManager?.name.isNullOrBlank()) {
                    Text(
                        text = title,
                        color = EvriLinTheme.colorPalettes.neutral400,
                        style = EvriLinTheme.typography.body2,
                    )
                }
                // The description is null because the title and icon already describe the row.
                Icon(
                    painter = painterResource(DesignR.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp)
                        .size(16.dp),
                    tint = EvriLinTheme.colorPalettes.neutral400
                )
            }
        }
    )
}

/**
 * The icon and the title both use the red brand tint. The title is the unsubscribe string with the
 * channel's display name inserted.
 */
@Composable
private fun UnsubscribeItem(
    modifier: Modifier = Modifier,
    id: ChannelId,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // The channel name is resolved with the Context first and then passed as the format argument
    // of the unsubscribe_button string.
    val title = stringResource(
        R.string.unsubscribe_button,
        id.toChannelNameValue().getString(context)
    )
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(DesignR.drawable.ic_unsubscribed),
                contentDescription = title,
                modifier = leftModifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.brandedRed300,
            )
        },
        titleContent = { titleModifier ->
            Text(
                text = title,
                modifier = titleModifier,
                color = EvriLinTheme.colorPalettes.brandedRed300,
                style = EvriLinTheme.typography.body1,
            )
        }
    )
}

@Composable
private fun ShowOrHideSystemMessagesItem(
    modifier: Modifier = Modifier,
    visibility: SystemMessagesVisibility,
    onClick: () -> Unit
) {
    // The when is used as an expression and destructured, so it must cover every
    // SystemMessagesVisibility value. Adding a value will not compile until a title and icon pair
    // is mapped here. Hidden maps to the show-system-messages title and icon, and Visible to the
    // hide title and icon.
    val (titleRes, iconRes) = when (visibility) {
        SystemMessagesVisibility.Hidden -> R.string.quick_actions_menu_show_system_messages_title to DesignR.drawable.ic_show_flow
        SystemMessagesVisibility.Visible -> R.string.quick_actions_menu_hide_system_messages_title to DesignR.drawable.ic_hide
    }
    // The same title resource supplies both the icon's content description and the visible text.
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            ),
        contentLeft = { leftModifier ->
            Icon(
                painter = painterResource(iconRes),
                contentDescription = stringResource(titleRes),
                modifier = leftModifier
                    .padding(end = 16.dp)
                    .size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        titleContent = { titleModifier ->
            Text(
                text = stringResource(titleRes),
                modifier = titleModifier,
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1,
            )
        }
    )
}

/**
 * The callback is passed in as onMarkThreadAsUnreadClick, and the title comes from the
 * mark_thread_as_unread string.
 */
@Composable
private fun MarkThreadAsReadItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The title is read once so the icon description and the text stay identical.
    val title = stringResource(R.string.quick_actions_menu_mark_thread_as_unread)
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
        onClick = onClick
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
        }
    )
}

/**
 * Unlike the other rows, this icon gets only its size and inner padding, with no 16dp end padding
 * before the title. The title is drawn without the modifier ListItem passes.
 */
@Composable
private fun ShareThreadItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    ListItem(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            ),
        contentLeft = {
            Icon(
                painter = painterResource(DesignR.drawable.ic_share),
                contentDescription = stringResource(R.string.quick_actions_menu_share_thread_title),
                modifier = it.size(32.dp)
                    .padding(4.dp),
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
        },
        titleContent = {
            Text(
                text = stringResource(R.string.quick_actions_menu_share_thread_title),
                color = EvriLinTheme.colorPalettes.neutral500,
                style = EvriLinTheme.typography.body1,
            )
        },
    )
}

/**
 * The theme wrapper is empty, so this preview draws nothing from the menu.
 */
@Preview
@Composable
fun QuickActionsMenuPreview() {
    EvriLinTheme {
    }
}
