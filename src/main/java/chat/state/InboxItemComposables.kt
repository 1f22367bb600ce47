/*
 * Composables that draw one inbox conversation row from a ConversationItemVs. conversationRow
 * makes the row clickable and passes c_2.b lambdas for the avatar, the name line and the message
 * line. The name line ends with the lastUpdate text, or with a status icon when that is null. The
 * message line shows the last message text followed by a status icon. statusIcon picks an icon and
 * tint for each MessageStatus, and Text values are turned into strings with resolveText and the
 * current Context.
 */
package chat.state

import android.support.v4.media.session.c_2
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evrilin.R
import image.AsyncImageContent
import texts.resolveText
import theme.LocalAppColors

/**
 * Draws a 40dp circular avatar with an optional 12dp badge in the top-end corner. conversationRow
 * always passes null for the badge, so no badge shows in the row.
 */
@Composable
fun avatarWithBadge(
    modifier: Modifier,
    avatarUrl: String?,
    channelBadgeIcon: Int?,
) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .size(40.dp),
        contentAlignment = Alignment.TopEnd
    ) {
        // Drawn first, so Box stacks the badge below on top of it.
        AsyncImageContent(
            url = { avatarUrl },
            modifier = Modifier.fillMaxSize().clip(CircleShape),
            contextProvider = { context },
            placeholder = painterResource(R.drawable.ic_avatar_round_40dp),
            loading = {},
            error = {},
        )

        if (channelBadgeIcon != null) {
            // Color.Unspecified leaves the badge drawable in its own colors instead of tinting it.
            Icon(
                painter = painterResource(channelBadgeIcon),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * The 8dp rounded clip comes before combinedClickable, so the accent ripple is bounded by the
 * rounded corners. Both callbacks receive the whole item.
 */
@Composable
fun conversationRow(
    modifier: Modifier,
    item: ConversationItemVs,
    onClick: (ConversationItemVs) -> Unit,
    onLongClick: (ConversationItemVs) -> Unit,
) {
    // Read here during composition, since the long-click lambda runs outside composition and
    // cannot read the local itself.
    val hapticFeedback = LocalHapticFeedback.current
    c_2.b(
        modifier
            .heightIn(min = 64.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = LocalAppColors.current.accent),
                onLongClick = {
                    // Long press gives haptic feedback before the callback
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    onLongClick(item)
                },
                onClick = { onClick(item) },
            ),
        { avatarWithBadge(Modifier, item.avatarUrl, null) },
        null,
        { nameWithLastUpdate(Modifier, item) },
        { labelWithStatus(Modifier, item.lastMessage, item.status) },
        {},
    )
}

/**
 * With the callers' 8dp start padding, the icon takes 24dp of row width: 8dp of padding plus the
 * 16dp box.
 */
@Composable
fun statusIcon(modifier: Modifier, status: MessageStatus) {
    // Always takes 16dp, even for OTHER, so the neighbouring text keeps the same width.
    Box(
        modifier = modifier.size(16.dp),
        contentAlignment = Alignment.Center
    ) {
        when (status) {
            // The icons pass no contentDescription, so accessibility services treat the status as
            // decorative.
            MessageStatus.NEW -> Icon(
                painter = painterResource(R.drawable.ic_dot),
                contentDescription = null,
                tint = LocalAppColors.current.accent
            )
            MessageStatus.SENT -> Icon(
                painter = painterResource(R.drawable.ic_tick),
                contentDescription = null,
                tint = LocalAppColors.current.positive
            )
            MessageStatus.READ -> Icon(
                painter = painterResource(R.drawable.ic_duble_tick),
                contentDescription = null,
                tint = LocalAppColors.current.positive
            )
            MessageStatus.NOTIFY -> Icon(
                painter = painterResource(R.drawable.ic_bell_filled),
                contentDescription = null,
                tint = LocalAppColors.current.textSecondary
            )
            // No indicator for this status
            MessageStatus.OTHER -> Unit
        }
    }
}

/**
 * Draws nothing, not even the status icon, when lastMessage or its text is null. Otherwise the
 * text fills the width to the left of the icon on one ellipsized line.
 */
@Composable
fun labelWithStatus(
    modifier: Modifier,
    lastMessage: LastMessage?,
    status: MessageStatus
) {
        lastMessage?.text?.let {
            val context = LocalContext.current
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text only the space left after the 24dp icon slot, so a
                // long message is ellipsized instead of pushing the icon out.
                Text(
                    text = resolveText(it, context),
                    modifier = Modifier.weight(1f),
                    color = LocalAppColors.current.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )

                statusIcon(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .sizeIn(maxWidth = 16.dp, maxHeight = 16.dp),
                    status = status
                )
            }
        }
}

/**
 * Ends the name with either the lastUpdate text or the status icon, never both. The name is
 * weighted and single-line, so a long name is ellipsized before the trailing element is squeezed.
 */
@Composable
fun nameWithLastUpdate(
    modifier: Modifier,
    item: ConversationItemVs,
) {
    val context = LocalContext.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom
    ) {
        // Local copy so the null check below smart-casts it for resolveText.
        val lastUpdate = item.lastUpdate
        Text(
            text = item.contactName,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleLarge
        )

        // Bottom row alignment plus the 2dp bottom padding lifts the small lastUpdate text
        // slightly above the bottom edge of the name.
        if (lastUpdate != null) {
            Text(
                text = resolveText(lastUpdate, context),
                modifier = Modifier.padding(start = 8.dp, bottom = 2.dp),
                color = LocalAppColors.current.textSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        } else {
            statusIcon(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .sizeIn(maxWidth = 16.dp, maxHeight = 16.dp),
                status = item.status
            )
        }
    }
}
