/*
 * Function object that maps a TagsContext to ctx.search applied with the stored query string.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.ui.profile.tags.base.TagsContext

private class TagsSearchQuery(private val q: String) : (TagsContext) -> TagsContext {
    override fun invoke(ctx: TagsContext): TagsContext {
        return ctx.search(q)
    }
}
