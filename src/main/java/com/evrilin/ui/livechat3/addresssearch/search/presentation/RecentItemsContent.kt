/*
 * Renders the recent location at a lazy list index as a RecentLocationItem clipped to 12 dp
 * rounded corners, with click and delete handlers bound to that location.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.evrilin.design.compose.ImmutableList
import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo

internal class RecentItemsContent(
    private val recents: ImmutableList<RecentLocationBo>,
    private val onRecentClick: (RecentLocationBo) -> Unit,
    private val onRecentDeleteClick: (RecentLocationBo) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val recent = recents[index]
        val shape = RoundedCornerShape(12.dp)
        // Both actions are keyed on the callback and the location, so they are rebuilt only when
        // either changes, for example when another recent lands at the same index after a
        // deletion.
        val onClick = remember(onRecentClick, recent) { RecentClickAction(onRecentClick, recent) }
        val onDeleteClick = remember(onRecentDeleteClick, recent) { RecentDeleteAction(onRecentDeleteClick, recent) }
        RecentLocationItem(
            modifier = Modifier
                .clip(shape),
            state = recent,
            onClick = onClick,
            onDeleteClick = onDeleteClick,
        )
    }
}
