/*
 * Runs a tuner over the item list in each Data state of a content flow, and again on every refresh
 * request.
 */
package com.evrilin.common.presentation.tuner

import com.evrilin.design.base.ContentVs2
import com.evrilin.design.compose.v2.ItemVs2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

fun Flow<ContentVs2<out List<ItemVs2>>>.tuneWith(tuner: ItemTuner2): Flow<ContentVs2<List<ItemVs2>>> {
    // combine emits nothing until refreshIntent has emitted once; after that, each refresh
    // re-tunes the latest content.
    return combine(tuner.refreshIntent) { vs, _ ->
        when (vs) {
            // Loading and Error pass through unchanged.
            ContentVs2.Loading -> ContentVs2.Loading
            is ContentVs2.Error -> vs
            is ContentVs2.Data -> {
                val tuned = tuner.tuneItems(vs.value)
                ContentVs2.Data(tuned)
            }
        }
    }
}
