/*
 * Parcelable story page whose isSupported is true only when every layer is non-null and itself
 * supported; an empty layer list gives true.
 */
package com.evrilin.ui.stories.pages.domain.bo

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryPageBo(val layers: List<StoryPageLayerBo?>) : Parcelable {
    @IgnoredOnParcel
    val isSupported = layers.all { it != null && it.isSupported }
}
