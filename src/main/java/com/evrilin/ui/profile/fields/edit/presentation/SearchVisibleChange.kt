/*
 * Transform holding one visibility flag and passing it to setSearchVisible on any CufsContext it
 * receives.
 */
package com.evrilin.ui.profile.fields.edit.presentation

import com.evrilin.ui.profile.fields.edit.presentation.vo.CufsContext

private class SearchVisibleChange(private val visible: Boolean) : (CufsContext) -> CufsContext {
    override fun invoke(ctx: CufsContext): CufsContext =
        ctx.setSearchVisible(visible)
}
