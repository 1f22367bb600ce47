/*
 * Context update that sets the stored id list as the context's search-used ids and returns the
 * result.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.base.SequencesContext

class SearchUsedIdsUpdate(
    val ids: List<String>
) : (SequencesContext) -> SequencesContext {

    override fun invoke(ctx: SequencesContext): SequencesContext {
        return ctx.setSearchUsedIds(ids)
    }
}
