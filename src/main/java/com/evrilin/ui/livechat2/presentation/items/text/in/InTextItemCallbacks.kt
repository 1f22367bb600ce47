/*
 * Pairs click and long-click handlers, each taking an InTextItemVs as its argument.
 */
package com.evrilin.ui.livechat2.presentation.items.text.`in`

data class InTextItemCallbacks(
    val onClick: (InTextItemVs) -> Unit,
    val onLongClick: (InTextItemVs) -> Unit
)
