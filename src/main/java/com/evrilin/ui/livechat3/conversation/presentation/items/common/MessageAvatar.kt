/*
 * Renders the 24dp avatar slot beside a chat message from a MessageAvatarVs state: blank space for
 * null, a bot icon, a Glide-loaded picture from a URL, a spinner, or a tappable warning icon that
 * calls onErrorClick. Every branch chains size(24.dp) onto the caller's modifier, so the slot
 * keeps one footprint whatever the state.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.ex.avatarRequestOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun MessageAvatar(
    modifier: Modifier = Modifier,
    state: MessageAvatarVs?,
    onErrorClick: () -> Unit = {}
) {
    when (state) {
        // A null state still takes 24dp, so messages without an avatar stay aligned with those
        // that have one.
        null -> Spacer(modifier.size(24.dp))
        is MessageAvatarVs.Bot -> Image(
            modifier = modifier.size(24.dp),
            contentDescription = "",
            contentScale = ContentScale.Crop,
            painter = painterResource(R.drawable.ic_bot_round)
        )
        is MessageAvatarVs.Avatar -> {
            // The context is read here in composition because the requestOptions lambda below is a
            // plain function, where LocalContext cannot be read.
            val context = LocalContext.current
            // Loads state.url with the shared avatar request options built from that context.
            GlideImage(
                imageModel = state.url,
                modifier = modifier.size(24.dp),
                requestOptions = { avatarRequestOptions(context) },
                previewPlaceholder = 2131231092
            )
        }
        is MessageAvatarVs.Loading -> CircularProgressIndicator(
            modifier = modifier
                .size(24.dp)
                .padding(4.dp),
            color = EvriLinTheme.colorPalettes.neutral300
        )
        is MessageAvatarVs.Error -> {
            // Remembered so the same interaction source survives recomposition and ripple feedback
            // is not reset on each redraw.
            val interactionSource = remember { MutableInteractionSource() }
            // An unbounded ripple spreads past the edges of the small 24dp icon rather than being
            // clipped to it.
            val rippleIndication = rememberRipple(bounded = false)
            // The clickable comes after size, so the tap target is exactly the 24dp icon.
            Image(
                modifier = modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = rippleIndication,
                        onClick = { onErrorClick() }
                    ),
                contentDescription = "",
                contentScale = ContentScale.Crop,
                painter = painterResource(R.drawable.ic_attention_red)
            )
        }
    }
}

@Preview
@Composable
fun MessageAvatarPreview() {
    EvriLinTheme {
    }
}
