/*
 * Function object returning the context produced by setSearchVisible with the flag fixed at
 * construction.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.ui.profile.tags.base.TagsContext

private class TagsSearchVisibility(private val visible: Boolean) : (TagsContext) -> TagsContext {
    override fun invoke(ctx: TagsContext): TagsContext {
        return ctx.setSearchVisible(visible)
    }
}
