/*
 * Passes a page id and an anchor straight to the repository to mark an onboarding story as read.
 * The call is not suspending, so it runs on the caller's thread.
 */
package com.evrilin.ui.stories.base.domain

import com.evrilin.domain.entity.Page
import javax.inject.Inject

class MarkOnboardingStoryAsReadUC @Inject constructor(
    private val storiesRepository: StoriesRepository,
) {

    /**
     * Returns whatever the repository call returns.
     */
    operator fun invoke(params: Params) =
        storiesRepository.markOnboardingStoryAsRead(
            pageId = params.pageId,
            anchor = params.anchor,
        )

    data class Params(
        val pageId: Page.Id,
        val anchor: String,
    )
}
