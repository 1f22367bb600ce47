/*
 * Builds the same kind of outgoing bot message preview, but sets hasInfoIcon to true and leaves
 * keyboard unset, so it stays at its null default. All callbacks are empty lambdas.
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

// Preview content: outgoing bot message with the info icon shown.
@Composable
internal fun OutTextItemPreviewLambda4(modifier: Modifier) {
    // The call shape matches the keyboard preview; only the state differs, with a later time stamp
    // and longer text.
    OutTextItem(
        modifier,
        OutTextItemVs(
            id = randomId(),
            reactions = "\u2764\ufe0f\ud83d\ude43",
            meta = MessageMetaVs("12:37"),
            isBotMessage = true,
            avatar = MessageAvatarVs.Bot,
            text = "I create Live Chat using Jetpack Compose and type some text for item preview".toTextValueChars(),
            hasInfoIcon = true,
        ),
        TextItemCallbacks({}),
        OutMessageCallbacks2 { _, _ -> },
        {},
    )
}
