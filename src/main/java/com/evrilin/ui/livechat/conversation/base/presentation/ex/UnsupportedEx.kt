/*
 * Builds the title for a message the app cannot show, embedding its type when one is given and
 * otherwise using the wording without a placeholder.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.ex

import com.evrilin.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource

/**
 * A non-null string is wrapped as plain characters before it fills the placeholder.
 */
fun String?.toUnsupportedMessageTitle(): TextValue2 {
    return this?.let { text ->
        R.string.message_unsupported.toTextValueResource(text.toTextValueChars())
    } ?: R.string.message_unsupported_no_placeholder.toTextValueResource()
}

/**
 * Same fallback as the String overload, for text that is already a TextValue2.
 */
fun TextValue2?.toUnsupportedMessageTitle(): TextValue2 {
    return this?.let { text ->
        R.string.message_unsupported.toTextValueResource(text)
    } ?: R.string.message_unsupported_no_placeholder.toTextValueResource()
}
