/*
 * Single click hook for paging controls, reporting which direction was chosen.
 */
package com.evrilin.common.presentation.paging2

interface PagingActionCallbacks {
    fun onPagingActionClick(direction: PagingDirection)
}
