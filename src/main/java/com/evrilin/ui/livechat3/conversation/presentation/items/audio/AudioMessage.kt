/*
 * Draws an audio chat bubble as a rounded row holding a caller-supplied button, a text label and
 * optional message meta. It also maps an AudioStatus to the string resource used as that label.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.audio

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMeta
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs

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
    // The background is drawn in the same 12dp rounded shape used for clipping, so the colour has
    // rounded corners; padding comes last so it sits inside the coloured area.
    Row(
        modifier = modifier
            .background(color = backgroundColor, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .wrapContentWidth()
            .padding(12.dp),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically,
    ) {
        // The button slot sits left of the label; its look and click handling belong to the
        // caller.
        button()
        Spacer(Modifier.size(8.dp, 0.dp))
        Text(
            text = text,
            color = textColor,
            style = EvriLinTheme.typography.body1,
        )
        // With null meta, neither the spacer nor the meta is drawn, so the bubble ends at the
        // label.
        if (meta != null) {
            Spacer(Modifier.size(8.dp, 0.dp))
            // The meta is pinned to the row's bottom and moved 4dp right and 6dp down into the
            // padding, while the button and label stay vertically centred.
            MessageMeta(
                vs = meta,
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .offset(4.dp, 6.dp),
                textColor = metaColor,
                iconTint = metaColor,
            )
        }
    }
}

@Composable
fun AudioStatus.toText(): String {
    // PLAY and PLAYING share one title and only ERROR shows a different one; the when covers every
    // enum value, so any new status must be added here.
    val resId = when (this) {
        AudioStatus.PLAY,
        AudioStatus.PLAYING -> R.string.message_audio_title
        AudioStatus.ERROR -> R.string.message_audio_error_title
    }
    // stringResource reads resources through Compose, which is why this extension must be
    // @Composable.
    return stringResource(resId)
}
