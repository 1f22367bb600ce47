/*
 * Runs a caller-supplied update function on a sequences context and returns whatever context it
 * produces.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.base.SequencesContext

class ApplySequencesContext {
    suspend operator fun invoke(context: SequencesContext, fn: (context: SequencesContext) -> SequencesContext): SequencesContext {
        return fn(context)
    }
}
