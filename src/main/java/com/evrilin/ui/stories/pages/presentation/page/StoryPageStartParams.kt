package com.evrilin.ui.stories.pages.presentation.page

import android.os.Parcelable
import com.evrilin.domain.entity.Page
import com.evrilin.ui.stories.pages.domain.bo.StoryPageBo
import kotlinx.parcelize.Parcelize

/**
 * What one story page screen starts with: the page the story belongs to, the story, the page data and its index in the story.
 */
@Parcelize
data class StoryPageStartParams(
    val pageId: Page.Id,
    val storyId: Int,
    val page: StoryPageBo,
    val position: Int
) : Parcelable
