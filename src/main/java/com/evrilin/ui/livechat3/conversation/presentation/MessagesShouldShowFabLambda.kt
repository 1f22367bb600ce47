/*
 * Decides whether to show the FAB: true once the first visible item index exceeds zero.
 */
package com.evrilin.ui.livechat3.conversation.presentation

import androidx.compose.foundation.lazy.LazyListState

internal class MessagesShouldShowFabLambda(
	private val listState: LazyListState
) : () -> Boolean {

	override fun invoke(): Boolean = listState.firstVisibleItemIndex > 0
}
