/*
 * Reads the fragment's canSendFlows flag anew each time it is invoked.
 */
package com.evrilin.ui.conversation.base.presentation

private class CanSendFlowsProvider(
    private val fragment: MessageListFragment,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return fragment.canSendFlows
    }
}
