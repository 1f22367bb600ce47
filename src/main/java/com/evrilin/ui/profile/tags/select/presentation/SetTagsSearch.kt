/*
 * A TagsContext transformation that applies its stored query through the context's search method.
 */
package com.evrilin.ui.profile.tags.select.presentation

import com.evrilin.ui.profile.tags.base.TagsContext

internal class SetTagsSearch(private val q: String) : (TagsContext) -> TagsContext {
    override fun invoke(ctx: TagsContext) = ctx.search(q)
}
