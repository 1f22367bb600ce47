/*
 * Prepends a header item to paged data only when some content follows it.
 */
package com.evrilin.android.ex

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators

fun <T : Any> PagingData<T>.insertHeaderIfContentNotEmpty(
    terminalSeparatorType: TerminalSeparatorType = TerminalSeparatorType.SOURCE_COMPLETE,
    item: T,
): PagingData<T> = insertSeparators(terminalSeparatorType) { before: T?, after: T? ->
    when {
        // A null before marks the list start; a null after there means there is no content.
        before == null && after != null -> item
        else -> null
    }
}
