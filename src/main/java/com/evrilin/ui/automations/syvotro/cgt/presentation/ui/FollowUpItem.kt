/*
 * Renders the follow-up section through FollowUp with a fixed 8.dp bottom padding and a plan-limit
 * flag taken from showProLabels, and it reports focus through focusedItemIndex.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtVs

internal class FollowUpItem(
    private val state: SyvoTroCgtVs,
    private val callbacks: SyvoTroCgtCallbacks,
    private val focusedItemIndex: MutableState<Int>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) = FollowUp(
        modifier = Modifier.padding(bottom = 8.dp),
        state = state.followUp,
        showPlanLimit = state.showProLabels,
        validationResult = state.validationState.validationResult,
        callbacks = callbacks,
        proActionCallbacks = callbacks,
        onFocused = remember { { focusedItemIndex.value = 6 } }
    )
}
