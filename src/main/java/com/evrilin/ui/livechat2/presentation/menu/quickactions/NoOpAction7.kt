/*
 * A singleton function object with an empty, Unit-returning invoke.
 */
package com.evrilin.ui.livechat2.presentation.menu.quickactions

internal data object NoOpAction7 : (() -> Unit) {
    override fun invoke() = Unit
}
