/*
 * Jumps a lazy list straight to index zero, its first item, with no scroll animation, when the
 * suspend call runs.
 */
package com.evrilin.ui.livechat.conversation.base.presentation

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToItemZeroEffect(
    private val listState: LazyListState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(0)
    }
}
