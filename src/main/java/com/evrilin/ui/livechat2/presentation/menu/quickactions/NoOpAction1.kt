/*
 * A single shared function object whose call does nothing and returns Unit.
 */
package com.evrilin.ui.livechat2.presentation.menu.quickactions

internal data object NoOpAction1 : (() -> Unit) {
    override fun invoke() = Unit
}
