/*
 * Holds the click and optional long-click handlers for list item rows.
 */
package com.evrilin.design.item.list

import android.view.View

class ListItemCallbacks(
    val onClick: (ListItemVs) -> Unit,
    val onLongClick: ((View, ListItemVs) -> Unit)? = null,
)
