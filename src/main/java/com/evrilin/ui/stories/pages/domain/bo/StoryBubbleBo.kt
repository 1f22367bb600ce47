/*
 * Parcelable bubble models for the domain layer. Each reports isSupported, which is kept out of
 * the parcel and set in the constructor, including when the model is unparceled.
 */
package com.evrilin.ui.stories.pages.domain.bo

import android.os.Parcelable
import com.evrilin.data.api.dto.ChartItemDto
import com.evrilin.data.api.dto.StoryBubbleButtonDto
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class StoryBubbleBo : Parcelable {

    /**
     * Header, Common and Chart set this to true; only Statistics depends on its data.
     */
    @IgnoredOnParcel
    abstract val isSupported: Boolean

    @Parcelize
    data class Header(val title: String) : StoryBubbleBo() {
        @IgnoredOnParcel
        override val isSupported: Boolean = true
    }

    @Parcelize
    data class Common(
        val title: String,
        val description: String?,
        val image: String?,
        val button: StoryBubbleButtonDto?
    ) : StoryBubbleBo() {
        @IgnoredOnParcel
        override val isSupported: Boolean = true
    }

    @Parcelize
    data class Chart(val button: StoryBubbleButtonDto?, val items: List<ChartItemDto>) :
        StoryBubbleBo() {
        @IgnoredOnParcel
        override val isSupported: Boolean = true
    }

    @Parcelize
    data class Statistics(val values: List<StatisticsValueBo?>) : StoryBubbleBo() {
        @IgnoredOnParcel
        override val isSupported: Boolean = values.all { it != null }
    }
}
