/*
 * Supplies the content shown when a Glide image load fails for an incoming video message. It is a
 * full-size box in a neutral background with a centred, caption-styled error title. It has no
 * state and holds no reference to the video itself.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.video.`in`

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.skydoves.landscapist.glide.GlideImageState

/**
 * The failure argument is never read, so every failure cause shows the same fixed text. The
 * BoxScope receiver lets this lambda run inside a caller's Box.
 */
internal val videoErrorContent: @Composable BoxScope.(GlideImageState.Failure) -> Unit = { failure ->
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = EvriLinTheme.colorPalettes.neutral100), contentAlignment = Alignment.Center) {
        // contentAlignment centres the text block in the box, while textAlign centres each wrapped
        // line within it.
        Text(text = stringResource(id = R.string.message_video_error_title),
            color = EvriLinTheme.colorPalettes.neutral300,
            style = EvriLinTheme.typography.caption,
            textAlign = TextAlign.Center)
    }
}
