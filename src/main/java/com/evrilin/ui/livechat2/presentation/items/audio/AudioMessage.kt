/*
 * Renders an audio message as a rounded bubble. A row holds the caller's playback button, an 8dp
 * gap and the title text. When meta is given, it adds another gap and the meta pinned to the
 * bottom edge. All colors and the button come from the caller, so the composable keeps no state.
 * An extension on AudioStatus supplies the localized title text.
 */
package com.evrilin.ui.livechat2.presentation.items.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs

/**
 * @param backgroundColor color of container background
 * @param text title of an audio message
 * @param textColor color of title
 * @param meta message meta
 * @param metaColor color of meta
 * @param button audio playback button
 * */
@Composable
fun AudioMessage(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: String,
    textColor: Color,
    meta: MessageMetaVs? = null,
    metaColor: Color,
    button: @Composable () -> Unit,
) {
    // Background is drawn before padding, so it covers the 12dp inner padding too. The clip keeps
    // children drawn inside the rounded corners.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .wrapContentWidth()
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        button()
        Spacer(Modifier.size(8.dp, 0.dp))
        Text(
            text = text,
            color = textColor,
            style = EvriLinTheme.typography.body1
        )

        // With null meta, neither the spacer nor the meta is composed, so the row ends at the
        // title with no trailing gap.
        meta?.let {
            Spacer(Modifier.size(8.dp, 0.dp))
            // Meta is moved 4dp right and 6dp down into the padding area. metaColor fills both
            // color arguments.
            MessageMeta(
                it,
                Modifier
                    .align(Alignment.Bottom)
                    .offset(4.dp, 6.dp),
                metaColor,
                metaColor
            )
        }
    }
}

@Composable
internal fun AudioStatus.toText(): String {
    // PLAY and PLAYING share the normal title. The exhaustive when forces any new status to be
    // mapped before it compiles.
    return when (this) {
        AudioStatus.PLAY, AudioStatus.PLAYING -> R.string.message_audio_title
        AudioStatus.ERROR -> R.string.message_audio_error_title
    }.let { stringResource(it) }
}
