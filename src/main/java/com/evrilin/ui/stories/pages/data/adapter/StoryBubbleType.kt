/*
 * String keys naming the kinds of bubble a story page can hold.
 */
package com.evrilin.ui.stories.pages.data.adapter

internal enum class StoryBubbleType(val value: String) {
    HEADER("header"),
    COMMON("common"),
    STATISTICS("statistics"),
    CHART("chart")
}
