/*
 * Renders a note message as a pale yellow bubble pushed to the right edge of its row, with the
 * sender's avatar beside it. NoteItem takes a NoteItemVs state and shows a fixed, localized title
 * above the note body. It hands the body text, meta and shortcut callback to TextMessageContent,
 * and the avatar state to MessageAvatar. NoteItemPreview draws three notes from one state,
 * changing only the text length, to show how the bubble wraps.
 */
package com.evrilin.ui.livechat2.presentation.items.notes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evrilin.R
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.compose.theme.EvriLinTheme
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatar
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.text.TextMessageContent

/**
 * Holds no state of its own; onShortcutClick defaults to a no-op and is passed unchanged to
 * TextMessageContent.
 */
@Composable
fun NoteItem(
    modifier: Modifier = Modifier,
    state: NoteItemVs,
    onShortcutClick: (Shortcut) -> Unit = {},
) {
    // Arrangement.End pushes the bubble and avatar to the right edge, and Alignment.Bottom keeps
    // the avatar level with the bubble's bottom as the text grows taller.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Modifier order matters here: widthIn caps the bubble at 260dp so long text wraps, clip
        // comes before background so the yellow fill takes the 12dp rounded shape, and padding
        // comes after background so the 12dp by 8dp inset sits inside the fill.
        Column(
            modifier = Modifier
                .widthIn(max = 260.dp)
                .wrapContentSize()
                .clip(RoundedCornerShape(12.dp))
                .background(EvriLinTheme.colorPalettes.brandedYellow100)
                .padding(
                    horizontal = 12.dp, vertical = 8.dp,
                ),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title comes from a string resource, so it is the same on every note.
            Text(
                text = stringResource(R.string.note_message_title),
                color = EvriLinTheme.colorPalettes.neutral300,
                style = EvriLinTheme.typography.body2,
            )
            Spacer(Modifier.size(4.dp))
            TextMessageContent(
                text = state.text,
                meta = state.meta,
                onShortcutClick = onShortcutClick,
            )
        }
        // Puts an 8dp gap between the bubble and the avatar.
        Spacer(Modifier.size(8.dp))
        MessageAvatar(vs = state.avatar)
    }
}

@Preview
@Composable
fun NoteItemPreview() {
    // The later items reuse this state through copy, keeping its id, avatar and meta and changing
    // only the text.
    val vs = NoteItemVs(
        id = randomId(),
        avatar = MessageAvatarVs.Bot,
        text = "Some note text",
        meta = MessageMetaVs(text = "13:00")
    )

    // The note reads colours and typography from EvriLinTheme, so the preview must be wrapped in
    // it.
    EvriLinTheme {
        Column(
            modifier = Modifier.background(EvriLinTheme.colors.surface),
            horizontalAlignment = Alignment.Start,
        ) {
            NoteItem(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                state = vs,
            )
            // This text is long enough to reach the 260dp width cap and wrap over several lines.
            NoteItem(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                state = vs.copy(
                    text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum " +
                            "has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of " +
                            "type and scrambled it to make a type specimen book."
                )
            )
            // The ellipsis is part of the literal string and is not added by any truncation here.
            NoteItem(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                state = vs.copy(
                    text = "Lorem Ipsum is simply dummy text of the printing and typesetting industry. Lorem Ipsum " +
                            "has been the industry's standard dummy text ever since the 1500s, when an unknown printer took a galley of " +
                            "type and scrambled it to make a type..."
                )
            )
        }
    }
}
