/*
 * String keys naming the two kinds of layer in a story page.
 */
package com.evrilin.ui.stories.pages.data.adapter

internal enum class StoryPageLayerType(val value: String) {
    BACKGROUND("bg"),
    BUBBLES("bubbles")
}
