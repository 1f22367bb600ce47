/*
 * Draws an incoming story message inside the app theme, with its reactions laid out around the
 * story content. The composable keeps one remembered menu-expanded flag. It hands that flag to the
 * content together with internal callbacks whose extra lambda opens the menu. The preview function
 * builds sample view states and no-op callbacks to show the item on a neutral background.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.stories.`in`

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.evrilin.R
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.compose.v2.value.toTextValueResource
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageReactionLayout
import com.evrilin.ui.livechat3.conversation.presentation.items.common.MessageType
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.StoryInternalCallbacks
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.DalleDorSource
import com.evrilin.ui.livechat3.conversation.presentation.items.stories.DalleDorVs

@Suppress("LongMethod", "MaxLineLength")
@Composable
fun InDalleDor(
    modifier: Modifier = Modifier,
    state: InDalleDorVs,
    callbacks: InDalleDorCallbacks
) {
    val context = LocalContext.current
    // Starts false and survives recomposition; the same state object is shared with the content,
    // so anything there that writes it updates this item.
    val menuExpanded = remember { mutableStateOf(false) }
    // Keyless remember builds this once per composition entry, so it keeps the callbacks instance
    // passed on first composition even if a later recomposition passes another.
    val internalCallbacks = remember { StoryInternalCallbacks(callbacks, { menuExpanded.value = true }) }
    EvriLinTheme {
        // The caller's modifier gains 8dp vertical padding here, so callers should not add their
        // own vertical spacing expecting a tight fit.
        MessageReactionLayout(
            modifier.padding(vertical = 8.dp),
            state.reactions,
            44.dp
        ) {
            // Receives both the wrapped and the raw callbacks, plus the menu flag itself so it can
            // read and reset it.
            InDalleDorContent(
                vs = state,
                context = context,
                internalCallbacks = internalCallbacks,
                menuExpanded = menuExpanded,
                callbacks = callbacks
            )
        }
    }
}

@Composable
fun PreviewInDalleDor() {
    // Empty overrides, because the preview only renders and never reacts to clicks.
    val callbacks = object : InDalleDorCallbacks {
        override fun onShareMessageClick(id: Long) {}
        override fun onMessageReplyClick(messageId: String, shouldScrollTo: Boolean) {}
        override fun onStoryClick(storyId: String?, source: DalleDorSource, messageType: MessageType) {}
    }
    // Incoming story-mention sample, nested below as the message of the outer view state.
    val storyVs = DalleDorVs(
        title = toTextValueResource(R.string.message_story_preview_title_emoji_tap),
        subtitle = toTextValueResource(R.string.message_story_preview_subtitle_tap_ig),
        meta = MessageMetaVs("22:56"),
        source = DalleDorSource.STORY_MENTION,
        messageType = MessageType.IN
    )
    val vs = InDalleDorVs(
        messageId = 0L,
        reactions = "❤️\uD83D\uDE43",
        title = toTextValueResource(R.string.message_in_story_reply),
        message = storyVs
    )
    EvriLinTheme {
        Box(modifier = Modifier.background(EvriLinTheme.colorPalettes.neutral).padding(8.dp).wrapContentSize()) {
            InDalleDor(state = vs, callbacks = callbacks)
        }
    }
}
