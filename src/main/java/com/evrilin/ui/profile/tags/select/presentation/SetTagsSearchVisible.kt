/*
 * A TagsContext transformation that MapSearchVisibleCollector creates for each emitted visibility
 * flag.
 */
package com.evrilin.ui.profile.tags.select.presentation

import com.evrilin.ui.profile.tags.base.TagsContext

internal class SetTagsSearchVisible(private val visible: Boolean) :
    (TagsContext) -> TagsContext {
    override fun invoke(ctx: TagsContext) = ctx.setSearchVisible(visible)
}
