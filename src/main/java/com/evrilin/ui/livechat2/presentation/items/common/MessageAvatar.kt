/*
 * Draws the 24 dp avatar slot beside a chat message from a nullable view state. The slot shows
 * either empty reserved space, a bot icon, a remote image loaded through Glide, a progress
 * spinner, or a tappable error icon. The older overload takes a generic loadable image state and
 * makes the loaded image clickable. The newer overload takes MessageAvatarVs and makes only the
 * error icon clickable. Each branch appends the 24 dp size to the caller's modifier, and a preview
 * stacks every newer state in a column.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat2.presentation.items.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.R
import com.evrilin.design.component.image.GlideModifier
import com.evrilin.design.component.image.ImageValueBlock
import com.evrilin.design.component.image.requestOptions
import com.evrilin.design.compose.component.CircularProgressIndicator
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.ex.avatarRequestOptions
import com.evrilin.design.value.ImageValue
import com.skydoves.landscapist.glide.GlideImage

/**
 * Only null, Content and Loading are matched here; the when has no else branch, so any other state
 * draws nothing and reserves no space.
 */
@Deprecated("Use MessageAvatar with MessageAvatarVs")
@Composable
fun MessageAvatar(
    modifier: Modifier = Modifier,
    vs: LoadableContentVs<ImageValue>? = null,
    onAvatarClick: () -> Unit = {},
) {
    when {
        // A null state still occupies 24 dp, so the layout does not shift when a real state
        // arrives later.
        vs == null -> Spacer(modifier = modifier.size(24.dp))
        vs is LoadableContentVs.Content -> {
            // LocalContext.current can only be read inside a composable, so the context is
            // captured here for the avatarRequestOptions lambda.
            val context = LocalContext.current
            ImageValueBlock(
                modifier = modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = false),
                        onClick = onAvatarClick,
                    ),
                state = vs.value,
                glideModifier = GlideModifier.requestOptions {
                    avatarRequestOptions(context)
                },
            )
        }
        vs is LoadableContentVs.Loading -> {
            // The 4 dp padding inside the 24 dp box leaves a 16 dp spinner (24 - 2 × 4), keeping
            // the avatar's footprint.
            CircularProgressIndicator(
                modifier = modifier
                    .size(24.dp)
                    .padding(4.dp),
                color = EvriLinTheme.colorPalettes.neutral300,
            )
        }
    }
}

/**
 * Each MessageAvatarVs subtype has its own branch, and onErrorClick is the only tap callback.
 */
@Composable
fun MessageAvatar(
    modifier: Modifier = Modifier,
    vs: MessageAvatarVs? = null,
    onErrorClick: () -> Unit = {},
) {
    when {
        vs == null -> Spacer(modifier = modifier.size(24.dp))
        vs is MessageAvatarVs.Bot -> {
            // Bot messages use a bundled drawable, so this branch involves no network load.
            Image(
                painter = painterResource(R.drawable.ic_bot_round),
                contentDescription = "",
                modifier = modifier.size(24.dp),
                contentScale = ContentScale.Crop,
            )
        }
        vs is MessageAvatarVs.Avatar -> {
            val context = LocalContext.current
            // The url string is passed to Glide as the image model, and previewPlaceholder is
            // drawn only in the IDE preview, where no load runs.
            GlideImage(
                imageModel = vs.url,
                modifier = modifier.size(24.dp),
                requestOptions = { avatarRequestOptions(context) },
                // Drawable resource id shown in previews
                previewPlaceholder = 2131231092,
            )
        }
        vs is MessageAvatarVs.Loading -> {
            CircularProgressIndicator(
                modifier = modifier
                    .size(24.dp)
                    .padding(4.dp),
                color = EvriLinTheme.colorPalettes.neutral300,
            )
        }
        vs is MessageAvatarVs.Error -> {
            val resource = R.drawable.ic_attention_red
            // The error icon uses the same remembered interaction source and unbounded ripple as
            // the older overload's clickable avatar.
            Image(
                painter = painterResource(resource),
                contentDescription = "",
                modifier = modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = false),
                        onClick = onErrorClick,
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
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(EvriLinTheme.colorPalettes.neutral50)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The cast is required because both overloads accept a nullable state, so a bare null
            // would be ambiguous.
            MessageAvatar(modifier = Modifier, vs = null as MessageAvatarVs?)

            MessageAvatar(
                modifier = Modifier,
                vs = MessageAvatarVs.Bot,
            )

            MessageAvatar(
                modifier = Modifier,
                vs = MessageAvatarVs.Loading,
            )

            MessageAvatar(
                modifier = Modifier,
                vs = MessageAvatarVs.Error,
            )

            MessageAvatar(
                modifier = Modifier,
                vs = MessageAvatarVs.Avatar("https://via.placeholder.com/100x100"),
            )
        }
    }
}
