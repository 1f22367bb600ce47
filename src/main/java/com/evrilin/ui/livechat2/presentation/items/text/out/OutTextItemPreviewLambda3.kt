/*
 * Renders an outgoing bot text message through OutTextItem for preview, filling in a reaction
 * string, a time stamp, the bot avatar, message text and a keyboard list of three labels, one of
 * them long. Every callback passed is an empty lambda, so taps in the preview do nothing.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evrilin.design.base.randomId
import com.evrilin.design.compose.immutableListOf
import com.evrilin.design.value.toTextValueChars
import com.evrilin.ui.livechat2.presentation.items.common.MessageAvatarVs
import com.evrilin.ui.livechat2.presentation.items.common.MessageMetaVs
import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageCallbacks2
import com.evrilin.ui.livechat2.presentation.items.common.text.TextItemCallbacks

// Preview content: outgoing bot message with keyboard buttons.
@Composable
internal fun OutTextItemPreviewLambda3(modifier: Modifier) {
    // Arguments are positional: modifier, the item state, text callbacks, out-message callbacks
    // that ignore both parameters, and a final no-op lambda.
    OutTextItem(
        modifier,
        OutTextItemVs(
            id = randomId(),
            reactions = "\u2764\ufe0f\ud83d\ude43",
            meta = MessageMetaVs("12:36"),
            isBotMessage = true,
            avatar = MessageAvatarVs.Bot,
            text = "I can also add some buttons to this message user@mail.example".toTextValueChars(),
            keyboard = immutableListOf("First button", "Second button", "Third button with long text"),
        ),
        TextItemCallbacks({}),
        OutMessageCallbacks2 { _, _ -> },
        {},
    )
}
