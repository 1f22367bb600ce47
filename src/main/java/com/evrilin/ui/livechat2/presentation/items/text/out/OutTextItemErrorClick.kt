/*
 * Click handler that sends the outgoing text item's id and payload to onErrorClicked when invoked.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

import com.evrilin.ui.livechat2.presentation.items.common.compose.OutMessageCallbacks2

internal class OutTextItemErrorClick(
    private val callbacks: OutMessageCallbacks2,
    private val state: OutTextItemVs,
) : () -> Unit {
    override fun invoke() { callbacks.onErrorClicked(state.id, state.payload) }
}
