/*
 * Shows the preview tabs and keeps them in step with the pager. The selected tab is read from the
 * pager's current page, so swipes and animated scrolls both move the highlight. A click first
 * reports the tab to the callbacks, then launches an animated scroll in the given coroutine scope.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.evrilin.domain.entity.ContentBo
import com.evrilin.ui.automations.preview.cgt.presentation.SyvoTroCgtPreviewTab
import com.evrilin.ui.automations.results.cgt.presentation.state.CgtAutomationResultsVs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PreviewTabsContent(
    private val screenState: CgtAutomationResultsVs,
    private val pagerState: PagerState,
    private val callbacks: CgtAutomationResultsCallbacks,
    private val coroutineScope: CoroutineScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The tabs stay hidden until the preview is ContentBo.Data holding Preview.Content.
        val isVisible = screenState.preview is ContentBo.Data<*> &&
                (screenState.preview as ContentBo.Data<*>).value is CgtAutomationResultsVs.Preview.Content
        val selectedIndex = pagerState.currentPage
        // Reports the selected tab and scrolls the pager to it.
        val animateScrollTo: (Int) -> Unit = remember(callbacks, coroutineScope, pagerState) {
            { index: Int ->
                callbacks.onTabSelected(SyvoTroCgtPreviewTab.fromIndex(index))
                // launch returns at once, and the scroll animates in coroutineScope.
                coroutineScope.launch(block = PagerScrollToPage(pagerState, index))
            }
        }
        PreviewTabs(
            showTabs = isVisible,
            selectedTab = selectedIndex,
            onTabClick = animateScrollTo,
        )
    }
}
