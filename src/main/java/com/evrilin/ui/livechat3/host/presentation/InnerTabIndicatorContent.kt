/*
 * Wraps an indicator composable and the measured tab positions into a no-argument composable, so
 * it can be passed to subcompose.
 */
package com.evrilin.ui.livechat3.host.presentation

import androidx.compose.runtime.Composable

class InnerTabIndicatorContent(
    private val indicator: @Composable (List<TabPosition>) -> Unit,
    private val tabPositions: List<TabPosition>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        indicator(tabPositions)
    }
}
