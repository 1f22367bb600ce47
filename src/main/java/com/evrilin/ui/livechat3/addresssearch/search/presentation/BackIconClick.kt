/*
 * Function object forwarding each invocation to the wrapped back callback.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

internal class BackIconClick(
    private val onBackClick: () -> Unit,
) : () -> Unit {

    override operator fun invoke() {
        onBackClick()
    }
}
