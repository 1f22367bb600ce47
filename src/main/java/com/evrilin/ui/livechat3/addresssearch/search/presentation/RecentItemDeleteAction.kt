/*
 * Function object forwarding each invocation to the wrapped no-argument delete callback.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

internal class RecentItemDeleteAction(
    private val onDeleteClick: () -> Unit,
) : () -> Unit {

    override operator fun invoke() {
        onDeleteClick()
    }
}
