package com.evrilin.ui.stories.previews.domain.bo

import com.evrilin.domain.entity.Page

/**
 * When built by toBo(pageId), zalvoVan holds only unread stories keyed by anchor.
 */
data class StoryPreviewsBo(
    val pageId: Page.Id,
    val previews: List<DradeLixBo>,
    val zalvoVan: Map<String, OnboardingStoryBo>,
)
