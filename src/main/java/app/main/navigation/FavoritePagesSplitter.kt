/*
 * Takes a page list and the selected page id and publishes the list on the view model's
 * mutablePage. Favourite pages come before the rest, and a page's header is marked selected when
 * its id matches.
 */
package app.main.navigation

import app.ui.attachments.createEmptySpan
import app.ui.model.HasId
import com.evrilin.R
import com.evrilin.domain.entity.Page
import group.header.GroupHeaderItem

class FavoritePagesSplitter(private val viewModel: MainViewModel) {

    suspend fun split(data: Pair<List<Page>, Page.Id>) {
        val favorites = mutableListOf<Page>()
        val regular = mutableListOf<Page>()
        data.first.forEach { (if (it.isFavorite) favorites else regular).add(it) }
        val hasBoth = favorites.isNotEmpty() && regular.isNotEmpty()
        viewModel.mutablePage.value = buildList<HasId> {
            // Group labels appear only when both groups are non-empty, so a list made only of
            // favourites shows no labels.
            if (hasBoth) add(GroupHeaderItem(text = R.string.pages_label_pinned.createEmptySpan()))
            addAll(favorites.map { MainViewModel.buildHeader(it, it.id == data.second) })
            if (hasBoth) add(GroupHeaderItem(text = R.string.pages_label_other.createEmptySpan()))
            addAll(regular.map { MainViewModel.buildHeader(it, it.id == data.second) })
        }
    }
}
