/*
 * A data object whose invoke does nothing and returns Unit.
 */
package com.evrilin.ui.livechat2.presentation.menu.quickactions

internal data object NoOpAction4 : (() -> Unit) {
    override fun invoke() = Unit
}
