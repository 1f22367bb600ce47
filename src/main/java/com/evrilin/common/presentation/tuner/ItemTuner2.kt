/*
 * Tuning contract for ItemVs2 lists, re-run through tuneWith when refreshIntent emits.
 */
package com.evrilin.common.presentation.tuner

import com.evrilin.design.compose.v2.ItemVs2

import kotlinx.coroutines.flow.MutableSharedFlow

interface ItemTuner2 {
    val refreshIntent: MutableSharedFlow<Unit>
    fun tuneItems(messages: List<ItemVs2>): List<ItemVs2>
}
