/*
 * Builds the title for an unsupported message from an optional String or TextValue, picking a
 * string resource with or without a placeholder.
 */
package com.evrilin.ui.livechat2.presentation.ex

import com.evrilin.R
import com.evrilin.design.value.TextStyle
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toTextValueResource

/**
 * A non-null receiver fills the placeholder of message_unsupported; null falls back to the
 * resource with no placeholder. The style is passed to both.
 */
fun String?.toUnsupportedMessageTitle(style: TextStyle? = null): TextValue =
    this?.let { R.string.message_unsupported.toTextValueResource(it, style = style) }
        ?: R.string.message_unsupported_no_placeholder.toTextValueResource(style = style)

fun TextValue?.toUnsupportedMessageTitle(style: TextStyle? = null): TextValue =
    this?.let { R.string.message_unsupported.toTextValueResource(it, style = style) }
        ?: R.string.message_unsupported_no_placeholder.toTextValueResource(style = style)
