/*
 * Renders the public-reply section through PublicReply with a fixed 8.dp bottom padding, reading
 * state.publicReply and the shared validation result.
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

/**
 * Each instance holds the one SyvoTroCgtVs it was built with, so showing a newer state means
 * building a new item.
 */
internal class PublicReplyItem(
    private val state: SyvoTroCgtVs,
    private val callbacks: SyvoTroCgtCallbacks,
    private val focusedItemIndex: MutableState<Int>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) = PublicReply(
        modifier = Modifier.padding(bottom = 8.dp),
        state = state.publicReply,
        validationResult = state.validationState.validationResult,
        callbacks = callbacks,
        onFocused = remember { { focusedItemIndex.value = 5 } }
    )
}
