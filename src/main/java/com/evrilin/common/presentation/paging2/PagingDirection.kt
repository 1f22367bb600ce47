/*
 * The two paging directions, each carrying a short string key.
 */
package com.evrilin.common.presentation.paging2

enum class PagingDirection(val key: String) {
    NEXT("next"),
    PREVIOUS("prev"),
}
