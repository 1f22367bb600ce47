/*
 * Applies a caller-supplied transformation to a list of sequences with state and returns the
 * transformed list.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.base.presentation.SequenceWithState

class ApplyListFunction {
    suspend operator fun invoke(fn: (List<SequenceWithState>) -> List<SequenceWithState>, list: List<SequenceWithState>) : List<SequenceWithState> {
        return fn(list)
    }
}
