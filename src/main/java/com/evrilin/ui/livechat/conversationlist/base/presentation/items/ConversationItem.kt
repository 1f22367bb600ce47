/*
 * Draws one row of a conversation list with Jetpack Compose. ConversationItem takes a
 * ConversationItemVs and fills the slots of the design-system ListItem: an avatar with an optional
 * pause badge, a title row, a subtitle row and a labels slot. The private helpers below fill those
 * slots. StatusIcon maps the status enum to a 16dp icon and is shared by the title and subtitle
 * rows. A tap sends only the state's payload to the caller, never the whole state. The preview at
 * the end shows five rows that cover the main layout branches.
 */
package com.evrilin.ui.livechat.conversationlist.base.presentation.items

import androidx.annotation.DrawableRes
import androidx.compose.foundation.IndicationNodeFactory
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
import androidx.compose.material3.ripple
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
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.component.listItem.ListItem
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.ex.avatarRequestOptions
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.Conversation
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.User
import com.evrilin.ui.livechat.common.presentation.ConversationLabels
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun ConversationItem(
    modifier: Modifier = Modifier,
    state: ConversationItemVs,
    onClick: (ConversationItemVs.Payload) -> Unit
) {
    // The interaction source is remembered so the same instance outlives recomposition. It is
    // passed to clickable, which reports presses to it, and the ripple reads those presses from
    // it.
    val source: MutableInteractionSource = remember { MutableInteractionSource() }
    // The ripple is bounded, so it is clipped to the item's bounds. Those bounds come from the
    // clip applied earlier in the modifier chain.
    val indication: IndicationNodeFactory = ripple(
        bounded = true,
        color = EvriLinTheme.colorPalettes.brandedBlue300
    )

    // The lambda is rebuilt only when state or onClick changes, so clickable does not get a new
    // lambda on every recomposition. It reads payload from the state it captured, which is the
    // state of the latest rebuild.
    val onItemClick: () -> Unit = remember(state, onClick) {
        { onClick(state.payload) }
    }

    // Modifier order matters here: clip comes before clickable, so the ripple and the touch area
    // are drawn inside the 8dp rounded corners, and the row is at least 64dp tall. The pause badge
    // resource is passed only when isPaused is true; takeIf gives null otherwise, and
    // AvatarWithBadge then draws no badge. The value slot returns early with return@ListItem when
    // labels is empty, so no labels view is composed.
    ListItem(
        modifier = modifier
            .heightIn(min = 64.dp)
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = source,
                indication = indication,
                onClick = onItemClick
            ),
        contentLeft = { leftModifier ->
            AvatarWithBadge(
                leftModifier,
                state.avatarUrl,
                R.drawable.ic_pause_badge.takeIf { state.isPaused }
            )
        },
        titleContent = { titleModifier -> TitleLine(titleModifier, state) },
        subtitleContent = { subtitleModifier -> SubtitleLine(subtitleModifier, state.lastMessage, state.status) },
        valueContent = { valueModifier ->
            if (state.labels.isEmpty()) return@ListItem
            ConversationLabels(valueModifier, state.labels)
        },
    )
}

/**
 * The contact name has weight 1f, so it takes whatever width the trailing element leaves and
 * ellipsizes on one line. The trailing element is never squeezed out by a long name, as the second
 * preview row shows.
 */
@Composable
private fun TitleLine(modifier: Modifier, state: ConversationItemVs) {
    val context = LocalContext.current
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = state.contactName,
            modifier = Modifier.weight(1f),
            color = EvriLinTheme.colorPalettes.neutral500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = EvriLinTheme.typography.subtitle1
        )
        // There is one trailing element: the lastUpdate text when present, otherwise the status
        // icon. For example, preview row 5 has no lastUpdate, so its title row ends with the NEW
        // dot instead of a time.
        if (state.lastUpdate != null) {
            // The 2dp bottom padding lifts the smaller caption text, since the row aligns its
            // children to the bottom.
            Text(
                text = state.lastUpdate.getString(context),
                modifier = Modifier.padding(start = 8.dp, bottom = 2.dp),
                color = EvriLinTheme.colorPalettes.neutral400,
                style = EvriLinTheme.typography.caption
            )
        } else {
            StatusIcon(
                Modifier
                    .padding(start = 8.dp)
                    .sizeIn(maxWidth = 16.dp, maxHeight = 16.dp),
                status = state.status
            )
        }
    }
}

/**
 * The subtitle shows the last message text on one ellipsized line, with the status icon at the
 * end.
 */
@Composable
private fun SubtitleLine(
    modifier: Modifier,
    message: ConversationItemVs.LastMessage?,
    status: ConversationItemVs.Status,
) {
    // The whole line is skipped when there is no message or its text is null, so nothing is
    // composed and the status icon is not repeated here. With lastUpdate also null, as in preview
    // row 5, the status appears only in the title row.
    if (message?.text == null) return
    val context = LocalContext.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = message.text.getString(context),
            modifier = Modifier.weight(1f),
            color = EvriLinTheme.colorPalettes.neutral400,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = EvriLinTheme.typography.body2
        )
        // sizeIn caps the icon at 16dp, and StatusIcon then asks for exactly 16dp, so the icon
        // ends up 16 by 16 after the 8dp start gap.
        StatusIcon(Modifier.padding(start = 8.dp).sizeIn(maxWidth = 16.dp, maxHeight = 16.dp), status = status)
    }
}

/**
 * The Box is always given size 16dp, whatever the status. The space is therefore reserved even
 * when no icon is drawn.
 */
@Composable
private fun StatusIcon(modifier: Modifier, status: ConversationItemVs.Status) {
    Box(
        modifier = modifier.size(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The when covers every Status value listed here. READ and SENT use green ticks (double
        // and single), NEW a blue dot, and NOTIFY a neutral bell. All icons are decorative, with a
        // null contentDescription.
        when (status) {
            ConversationItemVs.Status.READ -> Icon(
                painter = painterResource(R.drawable.ic_duble_tick),
                contentDescription = null,
                tint = EvriLinTheme.colorPalettes.brandedGreen300,
            )

            ConversationItemVs.Status.SENT -> Icon(
                painter = painterResource(R.drawable.ic_tick),
                contentDescription = null,
                tint = EvriLinTheme.colorPalettes.brandedGreen300,
            )

            ConversationItemVs.Status.NEW -> Icon(
                painter = painterResource(R.drawable.ic_dot),
                contentDescription = null,
                tint = EvriLinTheme.colorPalettes.brandedBlue300
            )

            ConversationItemVs.Status.NOTIFY -> Icon(
                painter = painterResource(R.drawable.ic_bell_filled),
                contentDescription = null,
                tint = EvriLinTheme.colorPalettes.neutral400
            )

            // OTHER draws nothing, but the surrounding 16dp Box still takes its space in the row.
            ConversationItemVs.Status.OTHER -> Unit
        }
    }
}

/**
 * Draws a 40dp circular avatar with an optional small badge. TopEnd alignment places the badge
 * over the avatar's upper right corner.
 */
@Composable
private fun AvatarWithBadge(
    modifier: Modifier = Modifier,
    avatarUrl: String?,
    @DrawableRes badgeIcon: Int?
) {
    val context = LocalContext.current
    Box(
        modifier = modifier.size(40.dp),
        contentAlignment = Alignment.TopEnd
    ) {
        // When avatarUrl is null, the drawable resource itself becomes the image model. The same
        // round avatar drawable also serves as the placeholder while loading, the image on error
        // and the image in previews.
        GlideImage(
            avatarUrl ?: R.drawable.ic_avatar_round_40dp,
            modifier =
                Modifier
                    .fillMaxSize()
                    .clip(CircleShape),
            requestOptions = { avatarRequestOptions(context) },
            placeHolder = painterResource(R.drawable.ic_avatar_round_40dp),
            error = painterResource(R.drawable.ic_avatar_round_40dp),
            previewPlaceholder = R.drawable.ic_avatar_round_40dp
        )
        // The badge is 12dp. Color.Unspecified keeps the drawable's own colors instead of tinting
        // it.
        if (badgeIcon != null) {
            Icon(
                painter = painterResource(badgeIcon),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * Five rows at 320dp width, all sharing one payload. Between them they cover each visible status,
 * ellipsized long names and messages, zero, one, two and four labels, the paused badge, and a row
 * with neither last message nor lastUpdate.
 */
@Preview
@Composable
fun ConversationItemPreview() {
    val payload = ConversationItemVs.Payload(
        conversationId = Conversation.Id(Page.Id("1"), User.Id("1")),
        lastMessageChannelId = ChannelId.Instagram,
        isContactDeleted = false
    )
    EvriLinTheme {
        Column(
            modifier = Modifier
                .width(320.dp)
                .background(EvriLinTheme.colorPalettes.neutral)
        ) {
            ConversationItem(
                modifier = Modifier.fillMaxWidth(),
                state = ConversationItemVs(
                    avatarUrl = "",
                    payload = payload,
                    id = "1",
                    contactName = "John Doe",
                    lastMessage = ConversationItemVs.LastMessage("Hello, how are you?".toTextValueChars()),
                    isPaused = false,
                    status = ConversationItemVs.Status.SENT,
                    lastUpdate = "Yesterday".toTextValueChars(),
                ),
                onClick = {}
            )
            // Uses a long name and a long message to show one-line ellipsis in both rows, plus a
            // single label.
            ConversationItem(
                modifier = Modifier.fillMaxWidth(),
                state = ConversationItemVs(
                    avatarUrl = "",
                    payload = payload,
                    id = "2",
                    contactName = "Zhugderdeimeddin Gurragcha",
                    lastMessage = ConversationItemVs.LastMessage("Very long message text. Very long message text. Very long message text. Very long message text".toTextValueChars()),
                    labels = immutableListOf("❤️ Friends"),
                    isPaused = false,
                    status = ConversationItemVs.Status.READ,
                    lastUpdate = "Yesterday".toTextValueChars(),
                ),
                onClick = {}
            )
            // isPaused is true here, so the avatar shows the pause badge. The status is NOTIFY,
            // which draws the bell.
            ConversationItem(
                modifier = Modifier.fillMaxWidth(),
                state = ConversationItemVs(
                    avatarUrl = "",
                    payload = payload,
                    id = "3",
                    contactName = "John Doe",
                    lastMessage = ConversationItemVs.LastMessage("Hello, how are you?".toTextValueChars()),
                    labels = immutableListOf("🔥 Hot leads", "❤️ Friends", "🔥 Work", "Long label text"),
                    isPaused = true,
                    status = ConversationItemVs.Status.NOTIFY,
                    lastUpdate = "Yesterday".toTextValueChars(),
                ),
                onClick = {}
            )
            ConversationItem(
                modifier = Modifier.fillMaxWidth(),
                state = ConversationItemVs(
                    avatarUrl = "",
                    payload = payload,
                    id = "4",
                    contactName = "John Doe",
                    lastMessage = ConversationItemVs.LastMessage("Hello, how are you?".toTextValueChars()),
                    isPaused = true,
                    status = ConversationItemVs.Status.NEW,
                    lastUpdate = "Yesterday".toTextValueChars(),
                ),
                onClick = {}
            )
            // This row has a null lastMessage and no lastUpdate, so it has no subtitle and the NEW
            // dot moves to the title row. The LightGray background is there to show the row's
            // bounds.
            ConversationItem(
                modifier = Modifier.background(Color.LightGray).fillMaxWidth(),
                state = ConversationItemVs(
                    avatarUrl = "",
                    payload = payload,
                    id = "5",
                    contactName = "John Doe",
                    lastMessage = null,
                    labels = immutableListOf("🔥 Hot leads", "❤️ Friends long label"),
                    isPaused = true,
                    status = ConversationItemVs.Status.NEW,
                ),
                onClick = {}
            )
        }
    }
}
