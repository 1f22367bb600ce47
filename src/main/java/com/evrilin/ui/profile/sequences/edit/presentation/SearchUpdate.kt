/*
 * Context update that applies the stored query through the context's search method and returns the
 * new context.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.base.SequencesContext

class SearchUpdate(
    private val q: String
) : (SequencesContext) -> SequencesContext {

    override fun invoke(ctx: SequencesContext): SequencesContext {
        return ctx.search(q)
    }
}
