/*
 * A field is either idle, empty, or showing a list of items.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.design.base.ItemVs

sealed class FieldUiState {
    object Idle : FieldUiState()

    object Empty : FieldUiState()

    data class Data(val items: List<ItemVs>) : FieldUiState()
}
