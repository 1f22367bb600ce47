/*
 * Fetches posts for a page id through the view model's posts repository.
 */
package app.selectpost

import com.evrilin.domain.entity.Page

class PageIdLoader(private val viewModel: SelectPostViewModel) {
    suspend operator fun invoke(pageId: Page.Id) =
        viewModel.postsRepository.getPosts(pageId)
}
