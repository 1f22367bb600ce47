/*
 * Layers a story page is built from; each exposes isSupported, which a background always reports
 * as true.
 */
package com.evrilin.ui.stories.pages.domain.bo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StoryPageLayerBo : Parcelable {

    abstract val isSupported: Boolean

    @Parcelize
    data class Background(
            val color: String?,
            val image: String?
    ) : StoryPageLayerBo() {
        override val isSupported = true
    }

    @Parcelize
    data class Bubbles(
            val icon: String?,
            val items: List<StoryBubbleBo?>
    ) : StoryPageLayerBo() {
        /**
         * True only if every item is non-null and supported; an empty list counts as supported.
         */
        override val isSupported = items.all { item -> item?.isSupported == true }
    }

}
