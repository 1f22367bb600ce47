package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.base.SequencesContext

import kotlinx.coroutines.flow.FlowCollector

/** Maps each search visibility value to a context update. */
internal class SearchVisibleCollector(
    private val collector: FlowCollector<(SequencesContext) -> SequencesContext>
) : FlowCollector<Boolean> {

    /**
     * Every value yields a new update, even one that repeats the previous visibility.
     */
    override suspend fun emit(value: Boolean) {
        collector.emit(SearchVisibleUpdate(value))
    }
}
