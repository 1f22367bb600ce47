/*
 * Renders the request-follow section as one lazy-list item, passing it the matching part of the
 * view state, the pro-label flag and the current validation result. The same callbacks object
 * serves as both regular and pro-action callbacks.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtVs

internal class RequestFollowItemContent(
    private val state: SyvoTroCgtVs,
    private val callbacks: SyvoTroCgtCallbacks,
    private val focusedItemIndex: MutableState<Int>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Gaining focus records index 7, which differs from the 8 written by the collect-emails
        // item.
        RequestFollow(
            state = state.requestFollow,
            modifier = Modifier.padding(bottom = 8.dp),
            showPlanLimit = state.showProLabels,
            validationResult = state.validationState.validationResult,
            callbacks = callbacks,
            proActionCallbacks = callbacks,
            onFocused = { focusedItemIndex.value = 7 }
        )
    }
}
