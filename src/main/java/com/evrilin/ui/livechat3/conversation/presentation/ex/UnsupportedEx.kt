/*
 * Builds the title for an unsupported message: the given text fills the placeholder, and null
 * picks the resource without a placeholder.
 */
package com.evrilin.ui.livechat3.conversation.presentation.ex

import com.evrilin.R
import com.evrilin.design.compose.v2.value.TextValue2
import com.evrilin.design.compose.v2.value.toTextValueChars
import com.evrilin.design.compose.v2.value.toTextValueResource

/**
 * A String is wrapped as chars first; the overload below passes its TextValue2 argument in
 * directly.
 */
fun String?.toUnsupportedMessageTitle(): TextValue2 = this
    ?.let { R.string.message_unsupported.toTextValueResource(it.toTextValueChars()) }
    ?: R.string.message_unsupported_no_placeholder.toTextValueResource()

fun TextValue2?.toUnsupportedMessageTitle(): TextValue2 = this
    ?.let { R.string.message_unsupported.toTextValueResource(it) }
    ?: R.string.message_unsupported_no_placeholder.toTextValueResource()
