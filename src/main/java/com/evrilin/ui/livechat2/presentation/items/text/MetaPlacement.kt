/*
 * Declares three placement choices, RIGHT, BOTTOM_RIGHT and LAST_LINE, which carry no extra data.
 */
package com.evrilin.ui.livechat2.presentation.items.text

enum class MetaPlacement {
    RIGHT,
    BOTTOM_RIGHT,
    LAST_LINE,
}
