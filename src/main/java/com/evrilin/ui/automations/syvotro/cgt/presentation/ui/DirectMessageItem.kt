/*
 * Renders the direct-message section through DirectMessage, passing the message state, the shared
 * validation result and the callbacks, and it reports focus through focusedItemIndex.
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

internal class DirectMessageItem(
    private val state: SyvoTroCgtVs,
    private val callbacks: SyvoTroCgtCallbacks,
    private val focusedItemIndex: MutableState<Int>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) = DirectMessage(
        modifier = Modifier.padding(
            bottom = if (state.step == SyvoTroCgtVs.Step.Messages) {
                76.dp
            } else {
                16.dp
            }
        ),
        message = state.directMessage,
        validationResult = state.validationState.validationResult,
        callbacks = callbacks,
        onFocused = remember { { focusedItemIndex.value = 3 } },
    )
}
