/*
 * Renders the covered-area section from the SyvoTroCgtVs snapshot with a fixed 16.dp bottom
 * padding whatever the step, and it does not track focus.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.ui.automations.base.presentation.coveredarea.CoveredArea
import com.evrilin.ui.automations.syvotro.base.domain.SyvoTroTypeBo
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtVs

internal class CoveredAreaItem(
    private val state: SyvoTroCgtVs,
    private val callbacks: SyvoTroCgtCallbacks
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) = CoveredArea(
        modifier = Modifier.padding(bottom = 16.dp),
        state = state.coveredArea,
        isProLimit = state.showProLabels,
        showNextPost = state.type == SyvoTroTypeBo.IgCgtNextPost,
        validationResult = state.validationState.validationResult,
        callbacks = callbacks,
        proActionCallbacks = callbacks,
    )
}
