/*
 * Pairs click and long-click handlers, each taking an OutTextItemVs as its argument.
 */
package com.evrilin.ui.livechat2.presentation.items.text.out

data class OutTextItemCallbacks(
    val onClick: (OutTextItemVs) -> Unit,
    val onLongClick: (OutTextItemVs) -> Unit
)
