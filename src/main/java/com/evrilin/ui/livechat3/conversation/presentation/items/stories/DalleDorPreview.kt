/*
 * Renders a fixed-size, tappable story card for a conversation, with a centered title and subtitle
 * and an optional message meta bubble in the bottom-right corner. Everything comes from a
 * DalleDorVs state: isBot picks the background shade, url, source and messageType are passed on
 * tap, and meta decides whether the bubble appears. Taps and long presses go to an optional
 * StoryCallbacks, and when that is null the card still ripples but does nothing. A preview shows
 * three variants side by side.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.evrilin.ui.livechat3.conversation.presentation.items.stories

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.design.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.getString
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaBubble
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageType

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DalleDorPreview(
    modifier: Modifier = Modifier,
    state: DalleDorVs,
    callbacks: StoryCallbacks? = null,
) {
    // Title and subtitle are text values that must be resolved with a context when the card is
    // composed.
    val context = LocalContext.current
    // Bot messages get neutral200 and all others get neutral100.
    val background = if (state.isBot) EvriLinTheme.colorPalettes.neutral200
    else EvriLinTheme.colorPalettes.neutral100

    // Remembered so combinedClickable keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // Clip comes before background and the click handler, so both the fill and the bounded ripple
    // follow the 12dp rounded shape. The 92 by 160 dp size is fixed whatever the text length.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(background)
            .width(92.dp)
            .height(160.dp)
            .combinedClickable(
                indication = rememberRipple(bounded = true),
                interactionSource = interactionSource,
                onClick = {
                    callbacks?.onStoryClick(
                        url = state.url,
                        source = state.source,
                        messageType = state.messageType,
                    )
                },
                onLongClick = {
                    callbacks?.onStoryLongClick()
                },
            ),
        contentAlignment = Alignment.Center
    ) {
        // The Column wraps its content, and the Box's Center alignment centers the whole text
        // block.
        Column(
            modifier = Modifier.wrapContentSize().padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                modifier = Modifier,
                text = state.title.getString(context),
                color = EvriLinTheme.colorPalettes.neutral300,
                style = EvriLinTheme.typography.h4,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                modifier = Modifier,
                text = state.subtitle.getString(context),
                color = EvriLinTheme.colorPalettes.neutral300,
                style = EvriLinTheme.typography.caption,
                textAlign = TextAlign.Center,
            )
            // The block is centered as a whole, so this trailing 8dp spacer shifts the visible
            // text up by 4dp.
            Spacer(modifier = Modifier.size(8.dp))
        }

        // With a null meta no bubble is drawn, as in story3 of the preview.
        if (state.meta != null) {
            // The bubble is composed inside its own EvriLinTheme call with false, so its colors
            // come from that theme rather than the surrounding one.
            EvriLinTheme(false) {
                // Aligning to BottomEnd overrides the Box's Center alignment for this child, and
                // the 8dp padding keeps the bubble off the rounded corner.
                MessageMetaBubble(
                    modifier = Modifier.padding(8.dp).align(Alignment.BottomEnd),
                    vs = state.meta
                )
            }
        }
    }
}

@Preview
@Composable
fun DalleDorPreviewPreview() {
    // story2 adds a drawable to the meta, and story3 removes the meta. The non-breaking spaces
    // keep "to view in" together, so inside the narrow card the text can wrap only next to "Tap"
    // or "Instagram".
    val story1 = DalleDorVs(
        title = """👆🏻""".toTextValueChars(),
        subtitle = "Tap to\u00a0view\u00a0in Instagram".toTextValueChars(),
        meta = MessageMetaVs("22:56"),
        source = DalleDorSource.STORY_MENTION,
        messageType = MessageType.IN,
    )

    val story2 = story1.copy(
        meta = MessageMetaVs("22:56", R.drawable.ic_duble_tick),
    )

    val story3 = story1.copy(
        meta = null,
    )
    EvriLinTheme {
        // The darker neutral400 backdrop shows the lighter card backgrounds against it.
        Row(
            modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral400).padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            DalleDorPreview(
                state = story1
            )
            Spacer(modifier = Modifier.size(4.dp))
            DalleDorPreview(
                state = story2
            )
            Spacer(modifier = Modifier.size(4.dp))
            DalleDorPreview(
                state = story3
            )
        }
    }
}
