/*
 * Wraps the screen state and callbacks in a composable lambda that takes a ColumnScope, so it can
 * serve as a sheet body. Each call reads the state and hands it to AutomationBottomSheetContent.
 */
package com.evrilin.ui.automations.results.cgt.presentation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.evrilin.ui.automations.results.cgt.presentation.state.CgtAutomationResultsVs

internal class AutomationBottomSheetScaffoldContent(
    private val screenState: CgtAutomationResultsVs,
    private val callbacks: CgtAutomationResultsCallbacks
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        columnScope: ColumnScope
    ) {
        val metrics = screenState.metrics
        val banners = screenState.banners
        // isKeyMetricsEnabled is fed from askForFeedback, not from a like-named field.
        columnScope.AutomationBottomSheetContent(
            isChecked = screenState.isLiveChecked,
            isEnabled = screenState.isLiveEnabled,
            metrics = metrics,
            banners = banners,
            isKeyMetricsEnabled = screenState.askForFeedback,
            callbacks = callbacks,
        )
    }
}
