/*
 * Contract for rewriting a list of ItemVs items on demand.
 */
package com.evrilin.common.presentation.tuner

import com.evrilin.design.base.ItemVs

import kotlinx.coroutines.flow.MutableSharedFlow

@Deprecated("Deprecated together with ItemVs. Use ItemTuner2.")
interface ItemTuner {
    /**
     * An emission here asks tuneWith to run tuneItems again.
     */
    val refreshIntent: MutableSharedFlow<Unit>
    fun tuneItems(messages: List<ItemVs>): List<ItemVs>
}
