/*
 * Applies a given TagsContext transformation from a suspending call and returns exactly what that
 * transformation produces.
 */
package com.evrilin.ui.profile.tags.select.presentation

import com.evrilin.ui.profile.tags.base.TagsContext

internal class ApplyTagsContextFunction {
    suspend operator fun invoke(context: TagsContext, fn: (TagsContext) -> TagsContext): TagsContext {
        return fn(context)
    }
}
