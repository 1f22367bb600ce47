/*
 * Renders the comment-keyword section by handing CommentContains its section state, the shared
 * validation result and the callbacks from the SyvoTroCgtVs it was built with. Each instance is a
 * composable function of LazyItemScope, so it fits wherever lazy-list item content is expected.
 */
package com.evrilin.ui.automations.syvotro.cgt.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrilin.ui.automations.base.presentation.commentcontains.CommentContains
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtCallbacks
import com.evrilin.ui.automations.syvotro.cgt.presentation.SyvoTroCgtVs

internal class CommentContainsItem(
    private val state: SyvoTroCgtVs,
    private val callbacks: SyvoTroCgtCallbacks,
    private val focusedItemIndex: MutableState<Int>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) = CommentContains(
        modifier = Modifier.padding(
            bottom = if (state.step == SyvoTroCgtVs.Step.CommentContains) {
                76.dp
            } else {
                24.dp
            }
        ),
        state = state.commentContains,
        validationResult = state.validationState.validationResult,
        callbacks = callbacks,
        onKeywordsFocus = remember { { focusedItemIndex.value = 1 } },
    )
}
