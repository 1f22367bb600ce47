/*
 * Composable preview that renders one outgoing text item with fixed text, a time label and an
 * error avatar. Every callback goes to the do-nothing objects declared beside it, so the item
 * shows without any chat logic.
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

internal class OutTextItemPreviewFirstContent(private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        val id = randomId()
        val content = "Hello!".toTextValueChars()
        val metaVs = MessageMetaVs("12:33")
        // Error avatar here and Loading in the second preview, so each preview shows a different
        // avatar state.
        val avatarVs = MessageAvatarVs.Error

        OutTextItem(
            modifier = modifier,
            vs =
            OutTextItemVs(
                id = id,
                text = content,
                meta = metaVs,
                isBotMessage = false,
                avatar = avatarVs,
            ),
            textCallbacks = TextItemCallbacks(OutTextItemPreviewFirstShortcutClick),
            outMessageCallbacks = OutMessageCallbacks2(OutTextItemPreviewFirstSinkAction),
            OutTextItemPreviewFirstEmptyClick,
        )
    }
}
