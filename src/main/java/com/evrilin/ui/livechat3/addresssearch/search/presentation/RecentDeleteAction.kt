/*
 * Function object binding one recent location to the delete callback, so a no-argument delete tap
 * passes that location.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo

internal class RecentDeleteAction(
    private val onRecentDeleteClick: (RecentLocationBo) -> Unit,
    private val recent: RecentLocationBo,
) : () -> Unit {

    override operator fun invoke() {
        onRecentDeleteClick(recent)
    }
}
