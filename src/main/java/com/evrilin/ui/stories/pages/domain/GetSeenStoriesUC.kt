package com.evrilin.ui.stories.pages.domain

import javax.inject.Inject

/**
 * Returns the same set held by SeenStoriesUC, typed as read-only, so later marks and clears show
 * through it.
 */
class GetSeenStoriesUC @Inject constructor(
    private val seenStoriesUC: SeenStoriesUC
) {
    operator fun invoke(): Set<String> {
        return seenStoriesUC.seenStories
    }
}
