package com.evrilin.ui.stories.pages.domain

import javax.inject.Inject

/**
 * Adds an id to the seen set and returns true only when that id was not already there.
 */
class MarkStoryAsSeenUC @Inject constructor(
    private val seenStoriesUC: SeenStoriesUC
) {
    operator fun invoke(id: String): Boolean {
        return seenStoriesUC.seenStories.add(id)
    }
}
