/*
 * Streams the onboarding story for a page and an anchor from the repository, with the upstream
 * work moved onto the injected ApiDispatcher.
 */
package com.evrilin.ui.stories.base.domain

import com.evrilin.di.ApiDispatcher
import com.evrilin.domain.entity.Page
import com.evrilin.ui.stories.previews.domain.bo.OnboardingStoryBo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ObserveOnboardingStoryUC @Inject constructor(
    private val storiesRepository: StoriesRepository,
    @ApiDispatcher private val dispatcher: CoroutineDispatcher,
) {

    /**
     * flowOn changes only the context of the repository flow above it, so the collector keeps its
     * own dispatcher. The dispatcher applies when the returned flow is collected.
     */
    operator fun invoke(params: Params): Flow<OnboardingStoryBo> =
        storiesRepository.observeOnboardingStory(
            pageId = params.pageId,
            anchor = params.anchor,
        ).flowOn(dispatcher)

    data class Params(
        val pageId: Page.Id,
        val anchor: String,
    )
}
