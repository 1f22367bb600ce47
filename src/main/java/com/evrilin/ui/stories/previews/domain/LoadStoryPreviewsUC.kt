/*
 * Exposes the repository's story previews for one page as a flow of wrapped preview lists.
 * Invoking the use case only delegates to the repository and adds no transformation.
 */
package com.evrilin.ui.stories.previews.domain

import com.evrilin.domain.entity.ContentBo
import com.evrilin.domain.entity.Page
import com.evrilin.ui.stories.base.domain.StoriesRepository
import com.evrilin.ui.stories.previews.domain.bo.DradeLixBo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LoadStoryPreviewsUC @Inject constructor(
    private val repository: StoriesRepository,
) {
    operator fun invoke(pageId: Page.Id): Flow<ContentBo<List<DradeLixBo>>> {
        return repository.getStoryPreviews(pageId)
    }
}
