/*
 * Draws an audio message bubble as a row holding the caller's button, the label text, and optional
 * message meta at the bottom. It also maps a playback status to its label string.
 */
package com.evrilin.ui.livechat.conversation.audio.presentation.items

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
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs

@Composable
fun AudioMessage(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: String,
    textColor: Color,
    metaVs: MessageMetaVs? = null,
    metaColor: Color,
    button: @Composable () -> Unit,
) {
    // The background uses the same rounded shape as the clip, and padding comes last, so the 12 dp
    // sits inside the bubble.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .wrapContentWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        button()

        // Fixed 8 dp horizontal gap; its zero height leaves the row's height unchanged.
        Spacer(modifier = Modifier.size(8.dp, 0.dp))

        Text(
            text = text,
            style = EvriLinTheme.typography.body1,
            color = textColor,
        )

        // The meta and its leading gap are left out together when no meta state is given.
        if (metaVs != null) {
            Spacer(modifier = Modifier.size(8.dp, 0.dp))

            // Aligned to the row's bottom and shifted 4 dp right and 6 dp down, into the padding
            // toward the bubble's corner.
            MessageMeta(
                vs = metaVs,
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .offset(x = 4.dp, y = 6.dp),
                color = metaColor,
                iconTint = metaColor,
            )
        }
    }
}

/**
 * PLAY and PLAYING share the normal title, and only ERROR shows the error title. The when is
 * exhaustive, so a new status must be handled here before it compiles.
 */
@Composable
fun AudioStatus.toText(): String {
    return when (this) {
        AudioStatus.PLAY, AudioStatus.PLAYING -> stringResource(id = R.string.message_audio_title)
        AudioStatus.ERROR -> stringResource(id = R.string.message_audio_error_title)
    }
}
