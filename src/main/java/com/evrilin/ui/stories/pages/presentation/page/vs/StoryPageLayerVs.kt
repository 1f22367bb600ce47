/*
 * Models the layers of a story page: a background with optional colour and image, or bubble items
 * with an optional icon.
 */
package com.evrilin.ui.stories.pages.presentation.page.vs

import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValue

sealed class StoryPageLayerVs {

    data class Background(
        val color: ColorValue?,
        val image: ImageValue? = null,
    ) : StoryPageLayerVs()

    data class Bubbles(
        val icon: ImageValue?,
        val items: List<StoryBubbleVs>,
    ) : StoryPageLayerVs()
}
