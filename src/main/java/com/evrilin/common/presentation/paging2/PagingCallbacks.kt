/*
 * Paging hooks whose defaults return false or do nothing; implementers override only what they
 * need.
 */
package com.evrilin.common.presentation.paging2

interface PagingCallbacks {

    fun canLoadPrevPage(): Boolean {
        return false
    }

    fun canLoadNextPage(): Boolean {
        return false
    }

    fun onLoadPrevPage() {}

    fun onLoadNextPage() {}
}
