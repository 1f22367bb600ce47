/*
 * Shows the chat box in its disabled state: a yellow info banner with the state's text above a row
 * holding a menu icon button and a wide action button. ChatBoxDisabled takes a ChatBoxVs2.Disabled
 * and three callbacks. A banner link click passes on its url, the menu button calls onMenuClick,
 * and the action button reports the state's key. Text values are turned into strings with the
 * current Android context during composition. The preview stacks three disabled states inside the
 * theme.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.chatbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.design.R
import com.evrilin.design.component.button.Shape
import com.evrilin.design.compose.component.infobanner.InfoBannerCallbacks
import com.evrilin.design.compose.component.infobanner.InfoBannerDefaults
import com.evrilin.design.compose.component.infobanner.InfoBanner
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars

/**
 * The caller's modifier comes first in the chain, so the 16dp horizontal and 8dp vertical padding
 * sits inside whatever size or background the caller sets.
 */
@Composable
internal fun ChatBoxDisabled(
    modifier: Modifier = Modifier,
    state: ChatBoxVs2.Disabled,
    onLinkClick: (String) -> Unit,
    onMenuClick: () -> Unit,
    onActionClick: (ChatBoxVs2.Disabled.Key) -> Unit,
) {
    // Rebuilt when onLinkClick changes. Only the url of a banner link goes to onLinkClick; the
    // key is dropped.
    val infoBannerCallbacks = remember(onLinkClick) {
        object : InfoBannerCallbacks {
            override fun onInfoBannerLinkClick(
                key: Any?,
                url: String,
            ) {
                onLinkClick(url)
            }
        }
    }

    Column(
        modifier = modifier.padding(
            horizontal = 16.dp,
            vertical = 8.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The message is read from LocalContext.current on each composition, so it follows the
        // current context's resources.
        InfoBanner(
            colorScheme = InfoBannerDefaults.Palette.Yellow(),
            message = state.text.getString(LocalContext.current),
            callbacks = infoBannerCallbacks,
        )
        // The row sits 8dp below the banner. The menu button keeps its own width, and the action
        // button takes all the width that is left (weight 1f) after an 8dp gap, at a fixed height
        // of 40dp.
        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ContextButton(
                iconId = R.drawable.ic_menu,
                iconTint = EvriLinTheme.colorPalettes.neutral400,
                onClick = onMenuClick,
            )
            // The onClick lambda is remembered against both onActionClick and state. A new state
            // with a different key therefore builds a new lambda that reports the new key rather
            // than an old one.
            TextButton2(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .height(40.dp)
                    .weight(1f),
                text = state.action.getString(LocalContext.current),
                variant = VariantDefaults(
                    colorScheme = ColorSchemePalette.Blue(),
                ).Secondary(),
                shape = Shape.ROUNDED,
                onClick = remember(onActionClick, state) { { onActionClick(state.key) } }
            )
        }
    }
}

/**
 * Renders the three disabled variants one under another on the neutral background, with no-op
 * callbacks.
 */
@Composable
@Preview
fun DisabledChatBoxPreview() {
    // All three preview states share this one key, so only their text and action labels differ.
    val key = ChatBoxDisabledKey.NO_SEAT
    val unsubscribedVs = ChatBoxVs2.Disabled(
        key = key,
        text = "This contact has been unsubscribed from this channel".toTextValueChars(),
        action = "Learn more".toTextValueChars(),
    )
    val chatDisabledVs = ChatBoxVs2.Disabled(
        key = key,
        text = "Chat disabled. The last interaction with this contact was more than 7 days ago".toTextValueChars(),
        action = "Learn more".toTextValueChars(),
    )
    val channelDisabledVs = ChatBoxVs2.Disabled(
        key = key,
        text = "Channel disabled. To continue with Live Chat, enable the channel".toTextValueChars(),
        action = "Go to settings".toTextValueChars(),
    )
    // The preview is wrapped in EvriLinTheme, so the palette colours read here and inside
    // ChatBoxDisabled come from that theme.
    EvriLinTheme {
        Column(
            modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ChatBoxDisabled(
                state = unsubscribedVs,
                onLinkClick = {},
                onMenuClick = {},
                onActionClick = {},
            )
            // A 16dp gap separates each preview box from the next.
            Spacer(Modifier.height(16.dp))
            ChatBoxDisabled(
                state = chatDisabledVs,
                onLinkClick = {},
                onMenuClick = {},
                onActionClick = {},
            )
            Spacer(Modifier.height(16.dp))
            ChatBoxDisabled(
                state = channelDisabledVs,
                onLinkClick = {},
                onMenuClick = {},
                onActionClick = {},
            )
        }
    }
}
