/*
 * A singleton callable that ignores each call and returns Unit.
 */
package com.evrilin.ui.livechat2.presentation.menu.quickactions

internal data object NoOpAction10 : (() -> Unit) {
    override fun invoke() = Unit
}
