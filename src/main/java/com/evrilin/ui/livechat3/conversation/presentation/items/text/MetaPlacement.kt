/*
 * Lists three places where message meta can sit relative to text.
 */
package com.evrilin.ui.livechat3.conversation.presentation.items.text

internal enum class MetaPlacement {
    RIGHT,
    BOTTOM_RIGHT,
    LAST_LINE
}
