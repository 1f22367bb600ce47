/*
 * Picks the query field's trailing icon: none for an empty query, a clear icon when suggestions
 * hold data or an error, and a loading icon while they load.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import androidx.compose.runtime.Composable
import com.evrilin.domain.entity.ContentBo

internal class QueryClearIconSlot(
    private val state: AddressSearchVs,
    private val onQueryClear: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        if (state.query.isNotEmpty()) {
            val suggests = state.suggests
            val showClear = when (suggests) {
                is ContentBo.Data, is ContentBo.Error -> true
                else -> false
            }
            when {
                showClear -> ClearQueryIcon(onQueryClear)
                // Any other suggestions state draws no icon.
                suggests == ContentBo.Loading -> LoadingIcon()
            }
        }
    }
}
