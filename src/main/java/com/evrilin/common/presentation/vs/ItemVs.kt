/*
 * Marks a list item view state that may carry a Decoration.
 */
package com.evrilin.common.presentation.vs

import com.evrilin.widget.adapter.decoration.Decoration

interface ItemVs : ViewState {
    val decoration: Decoration?
}
