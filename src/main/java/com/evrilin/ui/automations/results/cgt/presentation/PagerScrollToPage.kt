/*
 * Suspending block for launch that animates the pager to one fixed page index. It does not use the
 * coroutine scope it receives.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class PagerScrollToPage(
    private val pagerState: PagerState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        pagerState.animateScrollToPage(index)
    }
}
