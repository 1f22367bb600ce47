/*
 * Builds a page's preview object from the mapped story list and the onboarding stories. If two
 * unread onboarding stories share an anchor, associate keeps the later one.
 */
package com.evrilin.ui.stories.previews.domain.bo

import com.evrilin.data.api.dto.StoryPreviewsDto
import com.evrilin.domain.entity.Page

fun StoryPreviewsDto.toBo(pageId: Page.Id): StoryPreviewsBo {
    return StoryPreviewsBo(
        pageId = pageId,
        previews = this.toBo(),
        // Only unread onboarding stories, keyed by their anchor
        zalvoVan = zalvoVan
            .filter { it.isRead.not() }
            .associate { it.anchor to it.toBo() },
    )
}
