/*
 * On page selection, publishes the cached items, the selected page's id and the app bar content to
 * the view model's flows.
 */
package app.ui.screens

import app.account.ui.AccountAppBarVs
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageHelper

class PageSelectionLambda(
    val viewModel: HomeViewModel,
) : suspend (Page) -> Unit {

    override suspend fun invoke(data: Page) {
        val itemsByPage = viewModel.pageCache.itemsByPage
        // The cache is keyed by viewModel.pageId, not data.id, and getOrPut stores an empty set on
        // first access.
        val items = itemsByPage.getOrPut(viewModel.pageId) { LinkedHashSet() }
        // toSet gives a separate set, so later changes to the cached set do not alter this value.
        viewModel.selectedPageItems.value = items.toSet()

        viewModel.pageIdUpdates.l(data.id)
        viewModel.activePageId.l(data.id)

        viewModel.controlsFlow.l(
            AccountAppBarVs(
                data.avatarUrl,
                data.name,
                PageHelper.description(data),
            ),
        )
    }
}
