/*
 * Groups paging checks and load actions; the defaults never allow loading and do nothing.
 */
package com.evrilin.ui.livechat2.presentation

internal class PagingCallbacks(
    val canLoadPrevPage: () -> Boolean = { false },
    val canLoadNextPage: () -> Boolean = { false },
    val onLoadPrevPage: () -> Unit = { },
    val onLoadNextPage: () -> Unit = { }
)
