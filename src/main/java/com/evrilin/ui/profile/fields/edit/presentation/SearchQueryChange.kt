/*
 * Transform holding a query string that it applies to a CufsContext through search.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.fields.edit.presentation.vo.CufsContext

private class SearchQueryChange(private val q: String) : (CufsContext) -> CufsContext {
    override fun invoke(ctx: CufsContext): CufsContext =
        ctx.search(q)

}
