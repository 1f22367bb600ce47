/*
 * String key for the only statistics value kind, text values.
 */
package com.evrilin.ui.stories.pages.data.adapter

internal enum class StoryStatisticsValueType(val value: String) {
    TEXT("text_value")
}
