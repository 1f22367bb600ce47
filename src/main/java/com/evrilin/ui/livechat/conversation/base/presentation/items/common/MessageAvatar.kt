/*
 * Draws the 24 dp avatar slot next to a chat message, picking what to show from a MessageAvatarVs
 * state: an empty spacer, a bundled bot icon, a remote image loaded with Glide, a progress
 * spinner, or a warning icon. Every branch sizes through the caller's modifier. Only the error
 * branch uses onClick, so taps on the other states do nothing.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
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
    vs: MessageAvatarVs?,
    onClick: () -> Unit = {}
) {
    when (vs) {
        // A null state still takes up the 24 dp square, so the slot keeps the same size as in the
        // other states.
        null -> Spacer(modifier.size(24.dp))
        is MessageAvatarVs.Bot -> {
            Image(
                painterResource(R.drawable.ic_bot_round),
                "",
                modifier.size(24.dp),
                contentScale = ContentScale.Crop,
            )
        }

        is MessageAvatarVs.Avatar -> {
            // Read during composition because LocalContext.current is only available there; the
            // requestOptions lambda then uses this captured value.
            val context = LocalContext.current
            GlideImage(
                imageModel = vs.url,
                modifier = modifier.size(24.dp),
                requestOptions = { avatarRequestOptions(context) },
                placeholder = R.drawable.ic_avatar_placeholder,
            )
        }

        is MessageAvatarVs.Loading -> CircularProgressIndicator(
            modifier = modifier.size(24.dp).padding(4.dp),
            color = EvriLinTheme.colorPalettes.neutral300
        )

        is MessageAvatarVs.Error -> {
            // Remembered so the same interaction source, and with it the ripple state, survives
            // recomposition.
            val interaction = remember { MutableInteractionSource() }
            val indication = ripple()
            Image(
                painterResource(R.drawable.ic_attention_red),
                "",
                modifier.size(24.dp).clickable(
                    interactionSource = interaction,
                    indication = indication,
                    onClick = { onClick() },
                ),
                contentScale = ContentScale.Crop,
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
