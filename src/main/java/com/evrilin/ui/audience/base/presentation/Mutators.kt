/*
 * Builds reducer functions that each turn the current UiState into the next one, for a paged
 * contact list with selection. Callers apply them in order: onLoading, then the success or error
 * result of the first load, then onMoreContactsLoading with its own success or error result for
 * each later page. The paging states carry the items already shown, so a new page is appended to
 * them rather than replacing them. The selected flag is worked out per user from a
 * MultipleSelectionBo whenever items are built or the selection changes.
 */
package com.evrilin.ui.audience.base.presentation

import com.evrilin.common.presentation.selection.MultipleSelectionBo
import com.evrilin.common.presentation.selection.contains
import com.evrilin.design.base.ItemVs
import com.evrilin.domain.entity.User
import com.evrilin.ui.audience.base.domain.bo.AudienceBo
import com.evrilin.ui.audience.base.presentation.vs.AudienceUserVs
import com.evrilin.ui.audience.base.presentation.vs.selected
import com.evrilin.ui.audience.base.presentation.vs.toVs

internal object Mutators {

    fun onLoading(): (UiState) -> UiState =
        {
            UiState.Loading
        }

    fun onContactsLoadSuccess(
        data: AudienceBo,
        selection: MultipleSelectionBo<User.Id>
    ): (UiState) -> UiState =
        {
            if (data.users.isEmpty())
                UiState.Empty
            else
                UiState.Data(
                    items = data.users.map { it.toVs(selected = selection.contains(it.id))},
                    fresh = true
                )
        }

    fun onContactsLoadError(ex: Throwable): (UiState) -> UiState =
        {
            UiState.Error(ex)
        }

    /**
     * A next page may start only from Data or NextPageError; any other state throws
     * IllegalStateException through error(), so more must not be requested while loading, empty or
     * failed.
     */
    fun onMoreContactsLoading(): (UiState) -> UiState =
        {
            when(it) {
                is UiState.Data -> UiState.NextPageProgress(it.items)
                is UiState.NextPageError -> UiState.NextPageProgress(it.items)
                else -> error("Unexpected state $it for loading next page")
            }
        }

    /**
     * From NextPageProgress the page is appended, so 20 shown items plus 20 loaded give 40 with
     * fresh=false. From any other state the page replaces the list with fresh=true, and an empty
     * page gives Data with no items, not Empty.
     */
    fun onMoreContactsLoadSuccess(
        data: AudienceBo,
        selection: MultipleSelectionBo<User.Id>
    ): (UiState) -> UiState =
        {
            val items = data.users.map { it.toVs(selected = selection.contains(it.id)) }
            when(it) {
                is UiState.NextPageProgress -> UiState.Data(items = it.items + items, fresh = false)
                else -> UiState.Data(items = items, fresh = true)
            }
        }

    /**
     * Only a failure while paging keeps the items already shown; from any other state the list is
     * replaced by Error.
     */
    fun onMoreContactsLoadError(ex: Throwable): (UiState) -> UiState =
        {
            when(it) {
                is UiState.NextPageProgress -> UiState.NextPageError(it.items, ex)
                else -> UiState.Error(ex)
            }
        }

    /**
     * Loading, Empty and Error hold no items, so they pass through unchanged.
     */
    fun onContactsSelected(selection: MultipleSelectionBo<User.Id>): (UiState) -> UiState =
        {
            when(it) {
                is UiState.Data -> it.copy(items = it.items.mapSelect(selection), fresh = false)
                is UiState.NextPageProgress -> it.copy(items = it.items.mapSelect(selection))
                is UiState.NextPageError -> it.copy(items = it.items.mapSelect(selection))
                else -> it
            }
        }

    private fun List<ItemVs>.mapSelect(selection: MultipleSelectionBo<User.Id>): List<ItemVs> =
        this.map { item ->
            if(item is AudienceUserVs) {
                // If selected(...) returns null, the original item is kept.
                item.selected(isSelected = selection.contains(item.payload.id)) ?: item
            } else {
                item
            }
        }
}
