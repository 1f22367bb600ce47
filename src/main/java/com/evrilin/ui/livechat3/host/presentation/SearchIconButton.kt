/*
 * Supplies a row-scoped action slot holding a search icon button that calls the given handler when
 * tapped.
 */
package com.evrilin.ui.livechat3.host.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

internal class SearchIconButton(
    private val onSearchClick: () -> Unit
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // The icon has a null content description, so it carries no spoken label of its own.
        IconButton(
            onClick = onSearchClick,
            content = {
                Icon(imageVector = Icons.Filled.Search, contentDescription = null)
            }
        )
    }
}
