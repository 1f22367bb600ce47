/*
 * Composable preview of an outgoing text item with longer text, a loading avatar and a reactions
 * string. Its callbacks all go to the empty objects named for this second preview.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evrilin.design.base.randomId
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageCallbacks2
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks

internal class OutTextItemPreviewSecondContent(private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        val id = randomId()
        val content = "My name is Alex, nice to see you".toTextValueChars()
        val metaVs = MessageMetaVs("12:34")
        // Loading avatar, unlike the Error avatar in the first preview.
        val avatarVs = MessageAvatarVs.Loading

        OutTextItem(
            modifier = modifier,
            vs =
                OutTextItemVs(
                    id = id,
                    text = content,
                    meta = metaVs,
                    isBotMessage = false,
                    avatar = avatarVs,
                    reactions = "❤\uFE0F\uD83D\uDE43",
                ),
            textCallbacks = TextItemCallbacks(OutTextItemPreviewSecondShortcutClick),
            outMessageCallbacks = OutMessageCallbacks2(OutTextItemPreviewSecondSinkAction),
            OutTextItemPreviewSecondEmptyClick,
        )
    }
}
