/*
 * A shared no-argument callable that does nothing when invoked.
 */
package com.evrilin.ui.livechat2.presentation.menu.quickactions

internal data object NoOpAction5 : (() -> Unit) {
    override fun invoke() = Unit
}
