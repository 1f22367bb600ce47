/*
 * Switches the input between a blank mode, which shows the state's hint on one ellipsized line,
 * and a typing mode with no hint and up to six lines.
 */
@file:JvmName("InputMessageFieldViewKt")

package com.evrilin.ui.livechat.conversation.base.presentation.items.chataction.messagefield

import android.text.TextUtils
import android.widget.EditText

internal fun EditText.bindHint(state: MessageFieldVs.InputVs) {
    when {
        state.text.isBlank(context) -> {
            if (hint != state.hint) {
                hint = state.hint.getString(context)
            }
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        else -> {
            hint = null
            maxLines = 6
        }
    }
}
