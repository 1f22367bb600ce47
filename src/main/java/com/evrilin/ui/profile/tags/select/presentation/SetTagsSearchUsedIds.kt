/*
 * A TagsContext transformation that passes its stored list of used ids to setSearchUsedIds.
 */
package com.evrilin.ui.profile.tags.select.presentation

import com.evrilin.ui.profile.tags.base.TagsContext

internal class SetTagsSearchUsedIds(private val ids: List<String>) :
    (TagsContext) -> TagsContext {
    override fun invoke(ctx: TagsContext) = ctx.setSearchUsedIds(ids)
}
