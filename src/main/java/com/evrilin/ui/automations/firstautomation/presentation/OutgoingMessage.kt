/*
 * Draws an outgoing chat message as a rounded bubble with the bot avatar to its right. The single
 * isActive flag sets both the bubble colour and the text style, so an inactive message looks faded
 * and struck through. The composable keeps no state and reads all colours and type from
 * EvriLinTheme, so it must be called inside that theme.
 */
package com.evrilin.ui.automations.firstautomation.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.toImageValue
import com.evrilin.ui.livechat.conversation.base.MessageAvatar

@Composable
fun OutgoingMessage(
    modifier: Modifier = Modifier,
    text: String,
    isActive: Boolean
) {

    // The inactive bubble keeps the same neutral400 colour at 30% alpha, so only its strength
    // changes between states.
    val background = if (isActive) {
        EvriLinTheme.colorPalettes.neutral400
    } else {
        EvriLinTheme.colorPalettes.neutral400.copy(alpha = 0.3f)
    }

    // Copying body1 keeps the same font and size in both states, so switching isActive does not
    // change the bubble's size.
    val textStyle = if (isActive) {
        EvriLinTheme.typography.body1
    } else {
        EvriLinTheme.typography.body1.copy(textDecoration = TextDecoration.LineThrough)
    }

    Row(
        modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The bubble is between 64 and 220 dp wide, so long text wraps inside 220 minus 24 dp of
        // horizontal padding, which is 196 dp for text. Clipping comes before background, so the
        // fill takes the 12 dp rounded corners.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .heightIn(min = 40.dp)
                .widthIn(min = 64.dp, max = 220.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(background)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // The text colour stays neutral in both states; only the decoration in textStyle marks
            // an inactive message.
            Text(
                text = text,
                color = EvriLinTheme.colorPalettes.neutral,
                textAlign = TextAlign.Start,
                style = textStyle
            )
        }
        Spacer(Modifier.size(8.dp))
        // Bottom alignment overrides the Row's Top alignment for this child only, so the avatar
        // lines up with the lower edge of a bubble that has wrapped to several lines.
        MessageAvatar(
            modifier = Modifier
                .align(Alignment.Bottom),
            vs = LoadableContentVs.Content(R.drawable.ic_bot_round_contrast.toImageValue())
        )
    }
}

/**
 * The preview wraps the call in EvriLinTheme because OutgoingMessage reads theme colours and
 * typography.
 */
@Preview
@Composable
fun OutgoingMessagePreview() {
    EvriLinTheme {
        OutgoingMessage(
            text = "Hello",
            isActive = true
        )
    }
}
