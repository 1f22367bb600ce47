/*
 * Transform holding a list of ids that it sets on a CufsContext through setSearchUsedIds.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.fields.edit.presentation.vo.CufsContext

private class SearchUsedIdsChange(private val ids: List<String>) : (CufsContext) -> CufsContext {
    override fun invoke(ctx: CufsContext): CufsContext =
        ctx.setSearchUsedIds(ids)

}
