package com.evrilin.ui.profile.sequences.edit

import com.evrilin.domain.entity.SequenceSpec
import com.evrilin.domain.usecase.SelectSequenceResult
import com.evrilin.ui.profile.base.presentation.SequenceWithState

/**
 * Builds a function from the old list to the new list that changes only the entry whose spec.id
 * matches; all other entries pass through unchanged.
 */
internal fun SelectSequenceResult.toMutator(): (List<SequenceWithState>) -> List<SequenceWithState> = { prev ->
    when (this) {
        is SelectSequenceResult.InProgress -> prev.map { state ->
            if (state.spec.id != spec.id) state else {
                state.copy(
                    spec = state.spec.copy(subscriberCount = state.spec.subscriberCount + selected.toInt()),
                    state = if (selected) SequenceWithState.State.SELECTING else SequenceWithState.State.CLEARING
                )
            }
        }
        is SelectSequenceResult.Success -> prev.map { state ->
            if (state.spec.id != spec.id) state else {
                // The count was already adjusted in progress, so only the state changes here.
                state.copy(state = if (selected) SequenceWithState.State.SELECTED else SequenceWithState.State.CLEAR)
            }
        }
        // Reverts the count and state changed while in progress
        is SelectSequenceResult.Error -> prev.map { state ->
            if (state.spec.id != spec.id) state else {
                state.copy(
                    spec = state.spec.copy(subscriberCount = state.spec.subscriberCount - selected.toInt()),
                    state = if (selected) SequenceWithState.State.CLEAR else SequenceWithState.State.SELECTED
                )
            }
        }
    }
}

/**
 * Maps selecting to +1 and clearing to -1 subscribers. Example: count 5, cleared in progress gives
 * 4 CLEARING; an error then gives back 5 SELECTED.
 */
private fun Boolean.toInt() = if (this) 1 else -1
