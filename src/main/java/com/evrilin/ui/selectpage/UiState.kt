/*
 * States the reducer steps between; only Data carries pages, and EmptyError carries the failure.
 */
package com.evrilin.ui.selectpage

import com.evrilin.domain.entity.Page

sealed class UiState {
    object Idle : UiState()
    object Empty : UiState()
    object EmptyProgress : UiState()
    data class EmptyError(val error: Throwable) : UiState()
    data class Data(val value: List<Page>) : UiState()
}
