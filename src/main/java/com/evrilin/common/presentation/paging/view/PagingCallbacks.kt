/*
 * Four optional paging hooks; defaults return false or do nothing, so unset directions never load.
 */
package com.evrilin.common.presentation.paging.view

class PagingCallbacks(

    val canLoadPrevPage: () -> Boolean = { false },

    val canLoadNextPage: () -> Boolean = { false },

    val onLoadPrevPage: () -> Unit = {},

    val onLoadNextPage: () -> Unit = {},
)
