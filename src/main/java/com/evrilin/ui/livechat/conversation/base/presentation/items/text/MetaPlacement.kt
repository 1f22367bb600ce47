/*
 * Three placement choices; private, so visible only within this file.
 */
package com.evrilin.ui.livechat.conversation.base.presentation.items.text

private enum class MetaPlacement {
    RIGHT,
    BOTTOM_RIGHT,
    LAST_LINE
}
