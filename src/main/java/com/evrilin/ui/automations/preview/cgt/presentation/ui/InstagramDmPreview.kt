/*
 * Draws a static mock of an Instagram direct-message screen from an InstagramDmPreviewVs: a header
 * with avatar, name and call icons, a scrolling list of incoming and outgoing bubbles, and a fake
 * input bar. InstagramDmPreview is the only public entry point; it resolves the username through
 * the current Android context and passes each part of the state to a private composable. No state
 * is kept here: everything shown comes from the passed view state, string resources or fixed
 * drawables, so the screen is redrawn whenever the caller supplies a new state object.
 */
package com.evrilin.ui.automations.preview.cgt.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.compose.ImmutableList
import com.evrilin.design.compose.v2.ItemVs2
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toImageValue
import com.evrilin.ui.automations.preview.cgt.presentation.state.InMessageItemVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.InstagramDmPreviewVs
import com.evrilin.ui.automations.preview.cgt.presentation.state.OutMessageItemVs
import com.evrilin.ui.automations.preview.cgt.presentation.theme.InstagramPreviewColors
import com.evrilin.ui.automations.preview.cgt.presentation.theme.PreviewTheme

/**
 * Header and footer take their natural height and the message list fills whatever height remains
 * between them, on a black background inset 24dp from the top.
 */
@Composable
fun InstagramDmPreview(modifier: Modifier = Modifier, state: InstagramDmPreviewVs) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
            .padding(top = 24.dp),
    ) {
        ChatHeader(username = state.username.getString(LocalContext.current), avatarUrl = state.userAvatarUrl)

        // A weighted child of a Column is measured after its unweighted siblings, so the header
        // and footer keep their size and the message list gets only the leftover space, scrolling
        // inside it rather than pushing the footer off screen.
        Box(modifier = Modifier.weight(1f)) { ChatMessages(messages = state.messages) }

        ChatFooter()
    }
}

/**
 * Emits two siblings, the header row and a divider below it, straight into the caller's Column,
 * which stacks them vertically; there is no wrapping container of its own.
 */
@Composable
private fun ChatHeader(username: String, avatarUrl: String?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier
                .padding(start = 12.dp, end = 6.dp)
                .wrapContentSize(),
            painter = painterResource(id = R.drawable.ic_ig_chevron_left),
            contentDescription = null,
            tint = Color.White,
        )

        // A null avatarUrl skips toImageValue and hands null to IgUserAvatar.
        IgUserAvatar(value = avatarUrl?.toImageValue())

        // weight(1f) lets the name column absorb all spare width, which pushes the call icons to
        // the right edge whatever the username's length.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 6.dp),
        ) {
            Text(
                text = username,
                style = PreviewTheme.typography.caption,
                fontWeight = FontWeight.Bold,
                color = Color.White,
            )

            // The second line is always a fixed resource string, not taken from the state.
            Text(
                text = stringResource(com.evrilin.R.string.easy_builder_preview_ig_dm_active_time_placeholder),
                style = PreviewTheme.typography.caption,
            )
        }

        // Top alignment lines the two call icons up with the top of the row's content.
        Row(
            modifier = Modifier.padding(end = 12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                modifier = Modifier.padding(end = 8.dp),
                painter = painterResource(id = R.drawable.ic_ig_audio_call),
                contentDescription = null,
                tint = Color.White,
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_ig_video_call),
                contentDescription = null,
                tint = Color.White,
            )
        }
    }

    IgDivider(thickness = 0.7.dp)
}

/**
 * Items are looked up by index in the ImmutableList at composition time.
 */
@Composable
private fun ChatMessages(messages: ImmutableList<ItemVs2>) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 21.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Keys come from each item's id; LazyColumn rejects duplicate keys at runtime, so ids must
        // be unique within the list. Using the item's class as contentType lets incoming and
        // outgoing bubbles each reuse compositions only from their own kind.
        items(
            count = messages.size,
            key = { index -> messages[index].id },
            contentType = { index -> messages[index].javaClass },
        ) {
            // Items that are neither InMessageItemVs nor OutMessageItemVs still occupy a slot, and
            // its 12dp spacing, but draw nothing.
            when (val vs = messages[it]) {
                is InMessageItemVs -> InChatBubble(vs = vs)
                is OutMessageItemVs -> OutChatBubble(vs = vs)
                else -> {
                    /* NOP */
                }
            }
        }
    }
}

/**
 * Incoming message: avatar on the left, bubble bottom-aligned beside it, with 20dp kept free at
 * the right so bubbles never span the full width.
 */
@Composable
private fun InChatBubble(vs: InMessageItemVs) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 20.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        IgUserAvatar(value = vs.userAvatarUrl?.toImageValue())

        Spacer(modifier = Modifier.size(8.dp))

        Column(
            modifier = Modifier
                .background(
                    color = InstagramPreviewColors.previewGray400,
                    shape = RoundedCornerShape(13.dp),
                )
                .padding(horizontal = 9.dp, vertical = 8.dp),
        ) {
            // Read once so the message text and the optional button text resolve against the same
            // context.
            val context = LocalContext.current

            // The when covers both Text cases without an else, so a Plain message shows in white
            // and a Placeholder in a dimmer gray, marking text that stands in for real content.
            Text(
                text = vs.text.text.getString(context),
                color = when (vs.text) {
                    is InMessageItemVs.Text.Plain -> Color.White
                    is InMessageItemVs.Text.Placeholder -> InstagramPreviewColors.previewGray200
                },
                style = PreviewTheme.typography.body2,
            )

            // A button row appears only when buttonText is non-null; it repeats the same
            // Plain/Placeholder colouring on a lighter gray box that fills the bubble's width.
            vs.buttonText?.let {
                Spacer(modifier = Modifier.size(6.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = InstagramPreviewColors.previewGray300,
                            shape = RoundedCornerShape(4.dp),
                        )
                        .padding(horizontal = 9.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = it.text.getString(context),
                        color = when (it) {
                            is InMessageItemVs.Text.Plain -> Color.White
                            is InMessageItemVs.Text.Placeholder -> InstagramPreviewColors.previewGray200
                        },
                        style = PreviewTheme.typography.body2,
                    )
                }
            }
        }
    }
}

/**
 * Outgoing message: the mirror of the incoming bubble, 20dp free on the left and pushed to the
 * right edge by Arrangement.End, with no avatar.
 */
@Composable
private fun OutChatBubble(vs: OutMessageItemVs) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // CircleShape rounds corners by half the shorter side, so a one-line message becomes a
        // pill and taller text gets larger end curves.
        Box(
            modifier = Modifier
                .background(
                    color = InstagramPreviewColors.outMessageBubble,
                    shape = CircleShape,
                )
                .padding(9.dp),
        ) {
            Text(
                text = vs.text.getString(LocalContext.current),
                style = PreviewTheme.typography.body2,
            )
        }
    }
}

/**
 * A non-interactive imitation of the input field; nothing here accepts input.
 */
@Composable
private fun ChatFooter() {
    Box(modifier = Modifier.background(Color.Black)) {
        // Modifier order matters: the first padding is an outer margin applied before the
        // background, so the gray pill sits 9dp from each side and 18dp above the bottom, while
        // the second padding insets the camera icon and hint 3dp from the pill's edge, with 9dp at
        // the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 9.dp, top = 6.dp, end = 9.dp, bottom = 18.dp)
                .background(
                    color = InstagramPreviewColors.previewGray500,
                    shape = CircleShape,
                )
                .padding(start = 3.dp, top = 3.dp, end = 9.dp, bottom = 3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.size(25.dp),
                painter = painterResource(id = R.drawable.ic_ig_camera),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.size(6.dp))

            Text(
                text = stringResource(com.evrilin.R.string.easy_builder_preview_ig_dm_footer_text_field_placeholder),
                color = InstagramPreviewColors.previewGray200,
                style = PreviewTheme.typography.body1,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewIgDmPreview() {
    PreviewTheme {}
}
