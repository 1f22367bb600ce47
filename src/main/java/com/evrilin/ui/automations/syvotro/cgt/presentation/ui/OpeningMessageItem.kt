/*
 * Renders the opening-message section through OpeningMessage with a fixed 8.dp bottom padding, and
 * it records focus in the shared focusedItemIndex.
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

internal class OpeningMessageItem(
    private val state: SyvoTroCgtVs,
    private val callbacks: SyvoTroCgtCallbacks,
    private val focusedItemIndex: MutableState<Int>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) = OpeningMessage(
        modifier = Modifier.padding(bottom = 8.dp),
        type = state.type,
        state = state.openingMessage,
        validationResult = state.validationState.validationResult,
        callbacks = callbacks,
        onFocused = remember { { focusedItemIndex.value = 2 } }
    )
}
