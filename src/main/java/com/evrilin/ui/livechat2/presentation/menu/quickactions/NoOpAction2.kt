/*
 * One shared object implementing a no-argument function that does nothing.
 */
package com.evrilin.ui.livechat2.presentation.menu.quickactions

internal data object NoOpAction2 : (() -> Unit) {
    override fun invoke() = Unit
}
