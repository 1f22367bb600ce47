/*
 * Parcelable navigation parameters for the stories screen: the page, the story ids, the starting
 * position and an optional anchor.
 */
package com.evrilin.ui.stories.pages.presentation

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoriesParams(
        val pageId: Page.Id,
        val storiesIds: List<Int>,
        val storyToShow: Int,
        val anchor: String? = null
) : Parcelable
