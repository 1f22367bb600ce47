/*
 * A singleton with a no-argument invoke that has no effect.
 */
package com.evrilin.ui.livechat2.presentation.menu.quickactions

internal data object NoOpAction3 : (() -> Unit) {
    override fun invoke() = Unit
}
