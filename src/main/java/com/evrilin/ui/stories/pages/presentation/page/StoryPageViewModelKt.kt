/*
 * Maps domain story page layers to their view states, converts colour hex strings and images, and
 * adds spacing between bubble items.
 */
@file:JvmName("StoryPageViewModelKt")

package com.evrilin.ui.stories.pages.presentation.page

import com.evrilin.design.base.decoration.space.SpaceDecoration
import com.evrilin.design.value.toColorValueHex
import com.evrilin.design.value.toImageValue
import com.evrilin.ui.stories.pages.domain.bo.StoryPageLayerBo
import com.evrilin.ui.stories.pages.domain.bo.toVs
import com.evrilin.ui.stories.pages.presentation.page.vs.StoryPageLayerVs

fun StoryPageLayerBo.toVs(): StoryPageLayerVs = when (this) {
    is StoryPageLayerBo.Background -> StoryPageLayerVs.Background(
        color = this.color?.toColorValueHex(),
        image = this.image?.toImageValue(),
    )

    is StoryPageLayerBo.Bubbles -> StoryPageLayerVs.Bubbles(
        icon = this.icon?.toImageValue(),
        items = items.filterNotNull().flatMapIndexed { index, bubble ->
            val decoration = if (index != items.filterNotNull().lastIndex)
                // Nulls are removed first, so the index counts only real bubbles. With three
                // bubbles, indices 0 and 1 get an 8dp bottom space and index 2 gets none.
                SpaceDecoration(bottomDp = 8)
            else
                null
            // flatMapIndexed merges what each bubble's toVs returns into one items list.
            bubble.toVs(decoration)
        },
    )
}
