/*
 * Holds a story bubble button's text, optional color and string payload as one immutable value.
 */
package com.evrilin.ui.stories.pages.presentation.page.vs

import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.TextValue

data class StoryBubbleButtonVs(
    val text: TextValue,
    val color: ColorValue?,
    val payload: String,
)
