/*
 * Draws a 24 dp avatar slot for a chat message, picking what to show from a view-state value.
 * There are two MessageAvatar overloads. The deprecated one takes a generic loadable image state
 * and makes the loaded image clickable. The current one takes MessageAvatarVs and adds a bot icon
 * and an error icon, where only the error icon reacts to clicks. Every branch sizes itself to 24
 * dp, so switching states keeps the same footprint.
 */
package com.evrilin.ui.livechat.conversation.base

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.component.image.GlideModifier
import com.evrilin.design.component.image.ImageValueBlock
import com.evrilin.design.component.image.requestOptions
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.ex.avatarRequestOptions
import com.evrilin.design.value.ImageValue
import com.evrilin.ui.livechat.conversation.base.presentation.MessageAvatarVs
import com.skydoves.landscapist.glide.GlideImage
import com.evrilin.design.R

/**
 * @deprecated Use [MessageAvatar] with [MessageAvatarVs]
 */
@Composable
@Deprecated(message = "Use MessageAvatar with MessageAvatarVs")
fun MessageAvatar(
    modifier: Modifier = Modifier,
    vs: LoadableContentVs<ImageValue>? = null,
    onClick: () -> Unit = {},
) = when (vs) {
    // A missing state still reserves the 24 dp slot with an empty Spacer instead of drawing
    // nothing.
    null -> {
        Spacer(modifier = modifier.size(size = 24.dp))
    }
    is LoadableContentVs.Content -> {
        // The context is read during composition and captured by the request-options lambda, which
        // passes it to avatarRequestOptions.
        val context = LocalContext.current
        // In this overload only the loaded image is clickable. The remembered interaction source
        // survives recomposition, and the ripple is unbounded, so it can spread past the 24 dp
        // bounds.
        ImageValueBlock(
            modifier = modifier
                .size(size = 24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = false,
                    ),
                    onClick = onClick,
                ),
            state = vs.value,
            glideModifier = GlideModifier.requestOptions {
                avatarRequestOptions(context = context)
            },
        )
    }
    is LoadableContentVs.Loading -> {
        // Padding is applied after size, so the spinner draws inside 24 - 2 × 4 = 16 dp.
        CircularProgressIndicator(
            modifier = modifier
                .size(size = 24.dp)
                .padding(4.dp),
            color = EvriLinTheme.colorPalettes.neutral300,
        )
    }
}

/**
 * In this overload onClick is wired only in the Error branch, so taps on the null, Bot, Avatar and
 * Loading states are ignored.
 */
@Composable
fun MessageAvatar(
    modifier: Modifier = Modifier,
    vs: MessageAvatarVs? = null,
    onClick: () -> Unit = {},
) = when (vs) {
    null -> {
        Spacer(modifier = modifier.size(size = 24.dp))
    }
    is MessageAvatarVs.Bot -> {
        // The bot avatar comes from a bundled drawable, so it needs no network load or loading
        // state.
        Image(
            painter = painterResource(R.drawable.ic_bot_round),
            contentDescription = "",
            modifier = modifier.size(size = 24.dp),
            contentScale = ContentScale.Crop,
        )
    }
    is MessageAvatarVs.Avatar -> {
        val context = LocalContext.current

        // The image is loaded from vs.url with the same avatar request options as the deprecated
        // overload. Landscapist shows previewPlaceholder only in IDE previews.
        GlideImage(
            imageModel = vs.url,
            modifier = modifier
                .size(size = 24.dp),
            requestOptions = {
                avatarRequestOptions(context)
            },
            previewPlaceholder = R.drawable.ic_avatar_placeholder
        )
    }
    is MessageAvatarVs.Loading -> {
        // This is the same 16 dp spinner as in the deprecated overload.
        CircularProgressIndicator(
            modifier = modifier
                .size(size = 24.dp)
                .padding(4.dp),
            color = EvriLinTheme.colorPalettes.neutral300,
        )
    }
    is MessageAvatarVs.Error -> {

        // Size comes before clickable, so the tappable area matches the 24 dp icon.
        val clickModifier = modifier
            .size(size = 24.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = false,
                ),
                onClick = onClick,
            )

        Image(
            painter = painterResource(R.drawable.ic_attention_red),
            contentDescription = "",
            modifier = clickModifier,
            contentScale = ContentScale.Crop,
        )

    }
}

@SuppressLint("UnrememberedMutableInteractionSource")
@Preview(showBackground = true)
@Composable
fun MessageAvatarPreview() {
    // The theme wrapper is required because the loading branch reads its colour from
    // EvriLinTheme.colorPalettes.
    EvriLinTheme {
        // The preview shows all four non-null states of the current overload side by side, spaced
        // 16 dp apart.
        Row(
            horizontalArrangement = Arrangement.spacedBy(space = 16.dp),
        ) {
            MessageAvatar(
                vs = MessageAvatarVs.Avatar("https://avatar.example"),
                onClick = { },
            )
            MessageAvatar(
                vs = MessageAvatarVs.Error,
                onClick = { },
            )
            MessageAvatar(
                vs = MessageAvatarVs.Loading,
                onClick = { },
            )
            MessageAvatar(
                vs = MessageAvatarVs.Bot,
                onClick = { },
            )
        }
    }
}
