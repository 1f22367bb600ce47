/*
 * Provides a navigation-click handler that does nothing when it is called.
 */
package com.evrilin.ui.livechat2.presentation.ai.presentation

internal object LivechatAiScreenPreviewNavigationClick : () -> Unit {
    /**
     * The call returns Unit right away.
     */
    override fun invoke() = Unit
}
