/*
 * Deprecated path that tunes the items of each ContentVs state and repeats the tuning whenever the
 * tuner requests a refresh.
 */
package com.evrilin.common.presentation.tuner

import com.evrilin.common.presentation.vs.ContentVs
import com.evrilin.common.presentation.vs.map
import com.evrilin.design.base.ItemVs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

fun Flow<ContentVs<out List<ItemVs>>>.tuneWith(tuner: ItemTuner): Flow<ContentVs<List<ItemVs>>> {
    // Needed because ItemTuner is deprecated.
    @Suppress("DEPRECATION")
    return combine(tuner.refreshIntent) { vs, _ ->
        vs.map { tuner.tuneItems(it) }
    }
}
