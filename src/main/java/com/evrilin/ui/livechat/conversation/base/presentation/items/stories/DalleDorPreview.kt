/*
 * Draws a fixed 92×160 dp rounded story card for a chat message, with a centred title and subtitle
 * and an optional meta bubble in the bottom-right corner. Both text values are resolved to strings
 * through the current Context. A tap passes the state's url, source and message type to
 * StoryCallbacks.onStoryClick, and a long press calls onStoryLongClick. When callbacks is null,
 * both gestures still show the ripple but do nothing. The preview function renders three variants
 * side by side.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.stories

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
import androidx.compose.material3.ripple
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
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaBubble
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat.conversation.base.presentation.items.common.MessageType

@Composable
internal fun DalleDorPreview(
    modifier: Modifier = Modifier,
    state: DalleDorVs,
    callbacks: StoryCallbacks? = null
) {
    // The title and subtitle are text values rather than plain strings, so getString needs this
    // Context to resolve them.
    val context = LocalContext.current
    // Bot messages get the darker neutral200 fill, and all other messages get neutral100.
    val bgColor = when {
        state.isBot -> EvriLinTheme.colorPalettes.neutral200
        else -> EvriLinTheme.colorPalettes.neutral100
    }

    // Remembering the source keeps one interaction state across recompositions, so an ongoing
    // press ripple is not lost when the card recomposes.
    val interaction = remember { MutableInteractionSource() }
    // The clip comes before background and the clickable, so both the fill and the ripple stay
    // inside the 12 dp corners. The caller's modifier is applied first, so any padding it adds
    // lies outside the card. The size is fixed at 92×160 dp whatever the text length.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(bgColor)
            .width(92.dp)
            .height(160.dp)
            .combinedClickable(
                interactionSource = interaction,
                indication = ripple(true),
                onLongClick = { callbacks?.onStoryLongClick() },
                onClick = { callbacks?.onStoryClick(state.url, state.source, state.messageType) }
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The Box centres this column as a whole. The trailing spacer adds 8 dp under the
        // subtitle, which lifts the centred text slightly.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = state.title.getString(context),
                color = EvriLinTheme.colorPalettes.neutral300,
                textAlign = TextAlign.Center,
                style = EvriLinTheme.typography.h4
            )
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = state.subtitle.getString(context),
                color = EvriLinTheme.colorPalettes.neutral300,
                textAlign = TextAlign.Center,
                style = EvriLinTheme.typography.caption
            )
            Spacer(modifier = Modifier.size(8.dp))
        }

        // With a null meta no bubble is drawn, and the card shows only its text.
        if (state.meta != null) {
            // The meta bubble gets its own EvriLinTheme(false) call rather than using the theme
            // around the card.
            EvriLinTheme(false) {
                // BottomEnd alignment comes from the enclosing BoxScope, and the 8 dp padding
                // keeps the bubble off the rounded corners.
                MessageMetaBubble(
                    vs = state.meta,
                    modifier = Modifier
                        .padding(8.dp)
                        .align(alignment = Alignment.BottomEnd)
                )
            }
        }
    }
}

@Preview
@Composable
fun DalleDorPreviewPreview() {
    // The shared base state is an incoming story-mention card with a time-only meta.
    val props = DalleDorVs(
        title = "👆🏻".toTextValueChars(),
        subtitle = "Tap to\u00a0view\u00a0in Instagram".toTextValueChars(),
        meta = MessageMetaVs("22:56"),
        source = DalleDorSource.STORY_MENTION,
        messageType = MessageType.IN
    )
    // props2 adds a drawable to the meta and props3 drops it, so the row shows a time-only bubble,
    // a bubble with an icon, and no bubble.
    val props2 = props.copy(meta = MessageMetaVs("22:56", R.drawable.ic_duble_tick))
    val props3 = props.copy(meta = null)


    EvriLinTheme {
        Row(
            modifier = Modifier
                .background(EvriLinTheme.colorPalettes.neutral400)
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // No callbacks are passed here, so taps in the preview do nothing.
            DalleDorPreview(state = props)
            Spacer(modifier = Modifier.size(4.dp))
            DalleDorPreview(state = props2)
            Spacer(modifier = Modifier.size(4.dp))
            DalleDorPreview(state = props3)
        }
    }
}
