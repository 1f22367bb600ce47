/*
 * Shows a chat box that cannot send messages: a yellow info banner with the state's text, and
 * under it a row with a menu icon button and an action button. Events go back to the caller
 * through three callbacks. Banner link clicks pass on only the url, the menu button calls
 * onMenuClick, and the action button passes the state's key so the caller can tell which disabled
 * case was acted on. A preview stacks three such boxes with different texts.
 */
package com.evrilin.ui.livechat3.conversation.presentation.chatbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.component.infobanner.InfoBanner
import com.evrilin.design.compose.component.infobanner.InfoBannerCallbacks
import com.evrilin.design.compose.component.infobanner.InfoBannerDefaults
import com.evrilin.design.compose.component.textbutton.ColorSchemePalette
import com.evrilin.design.compose.component.textbutton.TextButton2
import com.evrilin.design.compose.component.textbutton.VariantDefaults
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.component.button.Shape

/**
 * Padding of 16dp horizontal and 8dp vertical is added to the caller's modifier, so a caller's own
 * padding adds to it rather than replacing it.
 */
@Composable
fun ChatBoxDisabled(
    modifier: Modifier = Modifier,
    state: ChatBoxVs2.Disabled,
    onLinkClick: (String) -> Unit,
    onMenuClick: () -> Unit,
    onActionClick: (key: ChatBoxVs2.Disabled.Key) -> Unit,
) = Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
    // Keyed on onLinkClick, so a new lambda from a later call rebuilds this object.
    val callbacks = remember(onLinkClick) {
        object : InfoBannerCallbacks {
            /**
             * The banner's tag argument is ignored, and only the url reaches onLinkClick.
             */
            override fun onInfoBannerLinkClick(tag: Any?, url: String) {
                onLinkClick(url)
            }
        }
    }
    // The message is turned into a String with the composition's current Context on each
    // recomposition, so it follows that Context's resources.
    InfoBanner(
        colorScheme = InfoBannerDefaults.Palette.Yellow(),
        message = state.text.getString(LocalContext.current),
        callbacks = callbacks,
    )
    Row(Modifier.padding(top = 8.dp)) {
        ContextButton(
            iconId = R.drawable.dsm_icon_24_dots_vertical,
            iconTint = EvriLinTheme.colorPalettes.neutral400,
            onClick = onMenuClick,
        )
        // weight(1f) gives the action button all the width left after the menu button and its 8dp
        // start gap, and its height is fixed at 40dp.
        TextButton2(
            text = state.action.getString(LocalContext.current),
            variant = VariantDefaults(ColorSchemePalette.Blue()).Secondary(),
            shape = Shape.ROUNDED,
            onClick = { onActionClick(state.key) },
            modifier = Modifier
                .padding(start = 8.dp)
                .height(40.dp)
                .weight(1f),
        )
    }
}

/**
 * Shows three disabled states one above the other, separated by 16dp spacers, with no-op
 * callbacks, so only layout and text are previewed.
 */
@Preview
@Composable
fun DisabledChatBoxPreview() {
    // All three preview states share one key instance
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
    EvriLinTheme {
        // The theme's neutral background sits behind the banners and buttons so they are shown
        // against the theme colour.
        Column(Modifier.background(EvriLinTheme.colorPalettes.neutral)) {
            ChatBoxDisabled(
                state = unsubscribedVs,
                onLinkClick = {},
                onMenuClick = {},
                onActionClick = {},
            )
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
