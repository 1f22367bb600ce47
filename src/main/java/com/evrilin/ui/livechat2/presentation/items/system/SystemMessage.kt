/*
 * Renders a chat system notice as a centered, rounded caption bubble with clickable inline
 * shortcuts, and optionally a status icon at the right edge. SystemMessage places
 * SystemMessageContent in a full-width Box. It passes its ContentBo state through
 * toSystemMessageAvatar to decide whether a MessageAvatar is drawn: Data draws nothing, Loading
 * draws a loading avatar, and Error draws an attention icon. Taps on the bubble go to
 * onMessageClick, taps on shortcuts go to onShortcutClick, and onErrorClick goes only to the
 * avatar.
 */
package com.evrilin.ui.livechat2.presentation.items.system

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evrilin.common.presentation.loadablecontent.LoadableContentVs
import com.evrilin.design.R
import com.evrilin.design.compose.common.annotation.AnnotatedText
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.toImageValue
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatar

@Composable
fun SystemMessage(
    modifier: Modifier = Modifier,
    text: String,
    state: ContentBo<Unit> = ContentBo.Data(Unit),
    onMessageClick: (() -> Unit),
    onErrorClick: () -> Unit,
    onShortcutClick: (Shortcut) -> Unit
) {
    // The Box's TopStart alignment has no visible effect here, because both children set their own
    // alignment: the text is centered and the avatar sits at CenterEnd.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The 40dp of horizontal padding on each side keeps the centered bubble out of the strip
        // where the end-aligned avatar is drawn.
        SystemMessageContent(
            modifier = Modifier
                .align(Alignment.Center)
                .wrapContentWidth()
                .padding(horizontal = 40.dp),
            text = text,
            onMessageClick = onMessageClick,
            onShortcutClick = onShortcutClick
        )
        // Only Loading and Error produce an avatar. Data maps to null, so let skips the avatar and
        // the bubble is drawn alone.
        state.toSystemMessageAvatar()?.let { avatar ->
            MessageAvatar(
                modifier = Modifier.align(Alignment.CenterEnd), avatar, onErrorClick
            )
        }
    }
}

@Composable
private fun SystemMessageContent(
    modifier: Modifier = Modifier,
    text: String,
    onMessageClick: () -> Unit,
    onShortcutClick: (Shortcut) -> Unit,
) {
    // The interaction source is remembered so it stays the same across recompositions. Together
    // with indication = null, the bubble stays clickable but shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters here. Clipping comes before clickable and background, so both the
    // touch feedback area and the fill are rounded. The final padding is inside the background, so
    // it spaces the text from the bubble's edge.
    AnnotatedText(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onMessageClick() }
            )
            .background(EvriLinTheme.colorPalettes.neutral100)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        text = text,
        color = EvriLinTheme.colorPalettes.neutral400,
        style = EvriLinTheme.typography.caption.copy(textAlign = TextAlign.Center),
        onShortcutClick = onShortcutClick
    )
}

/**
 * The when covers all three ContentBo cases with no else branch, so it needs no fallback. The
 * Error payload is not read.
 */
private fun ContentBo<Unit>.toSystemMessageAvatar(): LoadableContentVs<ImageValue>? {
    return when (this) {
        is ContentBo.Error -> {
            // Every error shows the same red attention drawable, whatever exception it carries.
            LoadableContentVs.Content(R.drawable.ic_attention_red.toImageValue())
        }
        ContentBo.Loading -> LoadableContentVs.Loading()
        is ContentBo.Data -> null
    }
}

@Preview
@Composable
fun SystemMessagePreview() {
    EvriLinTheme {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // This call leaves out state, so it uses the default ContentBo.Data(Unit) and renders
            // the same as the next call.
            SystemMessage(
                modifier = Modifier,
                text = "You followed Jane Doe (@janedoe)’s story.",
                onMessageClick = {},
                onErrorClick = {},
                onShortcutClick = {}
            )
            SystemMessage(
                modifier = Modifier,
                text = "You followed Jane Doe (@janedoe)’s story.",
                state = ContentBo.Data(Unit),
                onMessageClick = {},
                onErrorClick = {},
                onShortcutClick = {}
            )
            // With Loading, the avatar slot shows LoadableContentVs.Loading instead of an image.
            SystemMessage(
                modifier = Modifier,
                text = "You followed Jane Doe (@janedoe)’s story.",
                state = ContentBo.Loading,
                onMessageClick = {},
                onErrorClick = {},
                onShortcutClick = {}
            )
            // Any Error, here one wrapping an IllegalStateException, renders the attention icon,
            // and tapping that icon calls onErrorClick.
            SystemMessage(
                modifier = Modifier,
                text = "You followed Jane Doe (@janedoe)’s story.",
                state = ContentBo.Error(IllegalStateException()),
                onMessageClick = {},
                onErrorClick = {},
                onShortcutClick = {}
            )
        }
    }

}
