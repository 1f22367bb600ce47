/*
 * Empties the set held by the injected SeenStoriesUC, so later lookups report no story as seen.
 */
package com.evrilin.ui.stories.pages.domain

import javax.inject.Inject

class ClearSeenStoriesUC @Inject constructor(
    private val seenStoriesUC: SeenStoriesUC
) {
    operator fun invoke() {
        seenStoriesUC.seenStories.clear()
    }
}
