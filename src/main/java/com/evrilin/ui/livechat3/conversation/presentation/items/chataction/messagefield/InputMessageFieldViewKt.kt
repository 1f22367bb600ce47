/*
 * Switches the message EditText between an empty look, with the state's hint on one ellipsized
 * line, and a typing look with no hint and up to six lines.
 */
@file:JvmName("InputMessageFieldViewKt")

package com.evrilin.ui.livechat3.conversation.presentation.items.chataction.messagefield

import android.text.TextUtils
import android.widget.EditText

internal fun bindHint(editText: EditText, state: MessageFieldVs.InputVs) {
    if (state.text.isBlank(editText.context)) {
        if (editText.hint != state.hint) {
            editText.hint = state.hint.getString(editText.context)
        }
        editText.maxLines = 1
        editText.ellipsize = TextUtils.TruncateAt.END
    } else {
        editText.hint = null
        editText.maxLines = 6
    }
}
