/*
 * Turns a stream of search visibility flags into a stream of context updates, wrapping each flag
 * via SearchVisibleCollector.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.base.SequencesContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchVisibleFlow(
    private val upstream: Flow<Boolean>
) : Flow<(SequencesContext) -> SequencesContext> {

    /**
     * Each collection starts a new upstream collection, and updates come out in the same order as
     * the flags.
     */
    override suspend fun collect(collector: FlowCollector<(SequencesContext) -> SequencesContext>) {
        upstream.collect(SearchVisibleCollector(collector))
    }
}
