/*
 * Holds an optional handler that receives the paging action item tapped.
 */
package com.evrilin.ui.page.conversations.list.presentation.vs.paging.action

class PagingActionCallbacks(
    val onActionClick: ((PagingActionVs) -> Unit)? = null
)
