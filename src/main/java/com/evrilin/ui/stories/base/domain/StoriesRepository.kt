/*
 * Data-access contract for the stories feature: loading one story, a stream of story previews, and
 * reading and marking onboarding stories by page and anchor.
 */
package com.evrilin.ui.stories.base.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.stories.pages.domain.bo.StoryBo
import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import com.evrilin.ui.stories.previews.domain.bo.DradeLixBo
import com.evrilin.util.Result
import kotlinx.coroutines.flow.Flow

interface StoriesRepository {

    /**
     * Takes the page id as a plain String, unlike the other methods, and reports failure through
     * Result.
     */
    suspend fun getStory(
        pageId: String,
        storyId: Int,
    ): Result<StoryBo>

    /**
     * Each emission wraps the whole preview list in ContentBo.
     */
    fun getStoryPreviews(
        pageId: Page.Id,
    ): Flow<ContentBo<List<DradeLixBo>>>

    fun observeOnboardingStory(
        pageId: Page.Id,
        anchor: String,
    ): Flow<OnboardingStoryBo>

    fun markOnboardingStoryAsRead(
        pageId: Page.Id,
        anchor: String,
    )
}
