/*
 * Function object binding one recent location to the click callback, so a no-argument tap passes
 * that location.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

import com.evrilin.ui.livechat3.addresssearch.search.domain.RecentLocationBo

internal class RecentClickAction(
    private val onRecentClick: (RecentLocationBo) -> Unit,
    private val recent: RecentLocationBo,
) : () -> Unit {

    override operator fun invoke() {
        onRecentClick(recent)
    }
}
