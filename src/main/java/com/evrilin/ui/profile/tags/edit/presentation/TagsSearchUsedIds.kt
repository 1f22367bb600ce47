/*
 * Function object returning the context produced by setSearchUsedIds with the id list given at
 * construction.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.ui.profile.tags.base.TagsContext

private class TagsSearchUsedIds(private val ids: List<String>) : (TagsContext) -> TagsContext {
    override fun invoke(ctx: TagsContext): TagsContext {
        return ctx.setSearchUsedIds(ids)
    }
}
