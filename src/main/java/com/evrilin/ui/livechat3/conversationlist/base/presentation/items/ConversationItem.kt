/*
 * Renders one row of a conversation list as a clickable, rounded list item that shows an avatar
 * with an optional badge, a title line and a subtitle line, all read from a single
 * ConversationItemVs. ConversationItem passes that state into TitleLine, SubtitleLine and
 * AvatarWithBadge through ListItem's slot lambdas, and StatusIcon turns the status enum into a
 * 16dp glyph for both lines. The date slot and the status slot share space: the title shows the
 * date when one exists and the status icon otherwise. A tap hands the state's payload, not the
 * whole state, back to the caller.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversationlist.base.presentation.items

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.ex.avatarRequestOptions
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.skydoves.landscapist.glide.GlideImage

/**
 * Gives the list item a minimum height of 64dp and clips it to 8dp rounded corners, and reports
 * state.payload through onClick when tapped. The badge is the Instagram drawable only while
 * state.isPaused is true, and otherwise null, so no badge is drawn.
 */
@Composable
fun ConversationItem(
    modifier: Modifier = Modifier,
    state: ConversationItemVs,
    onClick: (ConversationItemVs.Payload) -> Unit
) {
    // The interaction source is remembered so the same instance survives recomposition and the
    // ripple state is not reset each time the row redraws.
    val interactionSource = remember { MutableInteractionSource() }
    // Clip comes before clickable in the chain, so the ripple drawn by clickable is bounded by the
    // rounded 8dp shape rather than the full rectangle.
    ListItem(
        titleContent = { titleModifier ->
            TitleLine(titleModifier, state)
        },
        subtitleContent = { subtitleModifier ->
            SubtitleLine(subtitleModifier, state)
        },
        contentLeft = { leftModifier ->
            AvatarWithBadge(
                modifier = leftModifier,
                avatarUrl = state.avatarUrl,
                badgeRes = R.drawable.ic_instagram.takeIf { state.isPaused }
            )
        },
        modifier = modifier
            .heightIn(min = 64.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = rememberRipple(bounded = true, color = EvriLinTheme.colorPalettes.brandedBlue300),
                onClick = { onClick(state.payload) }
            )
    )
}

@Composable
private fun TitleLine(
    modifier: Modifier,
    state: ConversationItemVs,
) {
    // Rows are aligned to the bottom so the smaller caption text of the date sits on the baseline
    // side of the taller name text.
    Row(
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier,
    ) {
        // Weight 1f gives the name all width left after the trailing date or icon is measured, so
        // a long name is cut with an ellipsis instead of pushing the trailing element off the row.
        Text(
            text = state.contactName,
            color = EvriLinTheme.colorPalettes.neutral500,
            style = EvriLinTheme.typography.subtitle1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f),
        )
        val lastMessageDate = state.lastMessageDate
        val context = LocalContext.current
        // Either the date or the status icon fills the trailing slot, never both. For example, a
        // null date with status NEW puts the blue dot here instead of a timestamp.
        if (lastMessageDate != null) {
            Text(
                text = lastMessageDate.getString(context),
                color = EvriLinTheme.colorPalettes.neutral400,
                style = EvriLinTheme.typography.caption,
                modifier = Modifier.padding(start = 8.dp, bottom = 2.dp),
            )
        } else {
            StatusIcon(
                status = state.status,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .sizeIn(maxWidth = 16.dp, maxHeight = 16.dp)
            )
        }
    }
}

/**
 * Draws nothing at all when lastMessageText is null, leaving the subtitle slot empty. In that case
 * the status can only appear in the title line, and only if the date is also null.
 */
@Composable
private fun SubtitleLine(
    modifier: Modifier,
    state: ConversationItemVs,
) {
    val lastMessageText = state.lastMessageText
    val context = LocalContext.current
    if (lastMessageText != null) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = modifier,
        ) {
            val lastMessageIcon = state.lastMessageIcon
            // The leading icon is optional. When present it takes 20dp plus 4dp of end padding
            // before the message text.
            if (lastMessageIcon != null) {
                // An unspecified tint keeps the drawable's own colours instead of recolouring it
                // with the content colour.
                Icon(
                    painter = painterResource(lastMessageIcon),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(20.dp),
                )
            }
            // Weight 1f lets the text shrink to one ellipsized line so the trailing status icon
            // always keeps its 16dp slot.
            Text(
                text = lastMessageText.getString(context),
                color = EvriLinTheme.colorPalettes.neutral400,
                style = EvriLinTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(1f),
            )
            // The status icon is drawn here whenever there is message text, so with a null date
            // and non-null text it appears in both the title and subtitle lines.
            StatusIcon(
                status = state.status,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .sizeIn(maxWidth = 16.dp, maxHeight = 16.dp)
            )
        }
    }
}

@Composable
private fun StatusIcon(
    modifier: Modifier,
    status: ConversationItemVs.Status
) {
    // The box is fixed at 16dp even for OTHER, which draws nothing, so the padding and empty space
    // still take room in the row.
    Box(
        modifier = modifier.size(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Each status maps to one drawable and tint: NEW to a blue dot, SENT to a green tick, READ
        // to a green double tick and NOTIFY to a grey bell.
        when (status) {
            ConversationItemVs.Status.NEW -> Icon(
                painter = painterResource(id = R.drawable.ic_dot),
                contentDescription = null,
                tint = EvriLinTheme.colorPalettes.brandedBlue300,
            )
            ConversationItemVs.Status.SENT -> Icon(
                painter = painterResource(id = R.drawable.ic_tick),
                contentDescription = null,
                tint = EvriLinTheme.colorPalettes.brandedGreen300,
            )
            ConversationItemVs.Status.READ -> Icon(
                painter = painterResource(id = R.drawable.ic_duble_tick),
                contentDescription = null,
                tint = EvriLinTheme.colorPalettes.brandedGreen300,
            )
            ConversationItemVs.Status.NOTIFY -> Icon(
                painter = painterResource(id = R.drawable.ic_bell_filled),
                contentDescription = null,
                tint = EvriLinTheme.colorPalettes.neutral400,
            )
            ConversationItemVs.Status.OTHER -> Unit
        }
    }
}

@Composable
private fun AvatarWithBadge(
    modifier: Modifier = Modifier,
    avatarUrl: String?,
    @DrawableRes badgeRes: Int?,
) {
    val context = LocalContext.current
    // The avatar fills a 40dp square. Aligning the box's content to TopEnd places the badge over
    // the avatar's top-right corner.
    Box(
        contentAlignment = Alignment.TopEnd,
        modifier = modifier
            .size(40.dp),
    ) {
        // A null URL loads the placeholder drawable as the image model itself. The same drawable
        // also covers loading, errors and the preview renderer, so the circle is never blank.
        GlideImage(
            imageModel = avatarUrl ?: R.drawable.ic_avatar_placeholder,
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape),
            requestOptions = { avatarRequestOptions(context) },
            placeHolder = painterResource(id = R.drawable.ic_avatar_placeholder),
            error = painterResource(id = R.drawable.ic_avatar_placeholder),
            previewPlaceholder = R.drawable.ic_avatar_placeholder,
        )
        // The badge is drawn at 12dp with its own colours and only when a resource id is supplied.
        if (badgeRes != null) {
            Icon(
                painter = painterResource(id = badgeRes),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .size(12.dp),
            )
        }
    }
}

@Composable
@Preview
fun ConversationItemPreview() {
    // One payload is shared by every sample row, so the taps in the preview are not distinguished
    // by conversation.
    val payload = ConversationItemVs.Payload(
        Conversation.Id(Page.Id("1"), User.Id("1")),
        ChannelId.Instagram,
        false
    )
    EvriLinTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .width(320.dp)
                .background(EvriLinTheme.colorPalettes.neutral),
        ) {
            // Pairs message text and a date with SENT, so the date fills the title's trailing slot
            // and the green tick appears only in the subtitle.
            ConversationItem(
                Modifier.fillMaxWidth(),
                ConversationItemVs(
                    "",
                    payload,
                    null,
                    "John Doe",
                    null,
                    "Hello, how are you?".toTextValueChars(),
                    "Yesterday".toTextValueChars(),
                    false,
                    ConversationItemVs.Status.SENT
                ),
                onClick = {}
            )
            // Uses a long name, a long message and a leading message icon to show ellipsis in both
            // lines next to the READ icon.
            ConversationItem(
                Modifier.fillMaxWidth(),
                ConversationItemVs(
                    "",
                    payload,
                    null,
                    "Zhugderdeimeddin Gurragcha",
                    R.drawable.ic_message_templates,
                    "Very long message text. Very long message text. Very long message text. Very long message text".toTextValueChars(),
                    "Yesterday".toTextValueChars(),
                    false,
                    ConversationItemVs.Status.READ
                ),
                onClick = {}
            )
            // Passes true in the flag position that differs from the first two rows, with the
            // NOTIFY status shown in the subtitle.
            ConversationItem(
                Modifier.fillMaxWidth(),
                ConversationItemVs(
                    "",
                    payload,
                    null,
                    "John Doe",
                    null,
                    "Hello, how are you?".toTextValueChars(),
                    "Yesterday".toTextValueChars(),
                    true,
                    ConversationItemVs.Status.NOTIFY
                ),
                onClick = {}
            )
            // Same as the previous row but with status NEW, showing the blue dot.
            ConversationItem(
                Modifier.fillMaxWidth(),
                ConversationItemVs(
                    "",
                    payload,
                    null,
                    "John Doe",
                    null,
                    "Hello, how are you?".toTextValueChars(),
                    "Yesterday".toTextValueChars(),
                    true,
                    ConversationItemVs.Status.NEW
                ),
                onClick = {}
            )
            // Passes null in the two text positions and adds a light grey background, showing the
            // row with no subtitle and the status in the title's trailing slot.
            ConversationItem(
                Modifier
                    .background(Color.LightGray)
                    .fillMaxWidth(),
                ConversationItemVs(
                    "",
                    payload,
                    null,
                    "John Doe",
                    null,
                    null,
                    null,
                    true,
                    ConversationItemVs.Status.NEW
                ),
                onClick = {}
            )
        }
    }
}
