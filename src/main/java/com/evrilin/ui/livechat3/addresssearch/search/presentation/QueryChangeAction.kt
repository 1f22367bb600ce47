/*
 * Function object passing each query string unchanged to the wrapped callback.
 */
package com.evrilin.ui.livechat3.addresssearch.search.presentation

internal class QueryChangeAction(
    private val onQueryChange: (String) -> Unit,
) : (String) -> Unit {

    override operator fun invoke(it: String) {
        onQueryChange(it)
    }
}
