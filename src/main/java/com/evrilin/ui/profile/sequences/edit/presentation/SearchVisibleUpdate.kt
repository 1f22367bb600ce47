/*
 * Sequences context update that sets search visibility to the stored flag; SearchVisibleCollector
 * builds one for each emitted flag.
 */
package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.ui.profile.sequences.base.SequencesContext

class SearchVisibleUpdate(
    private val visible: Boolean
) : (SequencesContext) -> SequencesContext {

    override fun invoke(ctx: SequencesContext): SequencesContext {
        return ctx.setSearchVisible(visible)
    }
}
