/*
 * Adapts a tab index and selection callback into a no-argument click handler.
 */
package com.evrilin.ui.livechat3.host.presentation

private class ConversationsPagerTabClick(
    private val onTabSelected: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onTabSelected(index)
    }
}
