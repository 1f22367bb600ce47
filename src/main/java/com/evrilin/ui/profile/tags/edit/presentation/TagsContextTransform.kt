/*
 * Applies a caller-supplied extension function to the given TagsContext and returns its result.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.ui.profile.tags.base.TagsContext

private class TagsContextTransform {

    suspend operator fun invoke(context: TagsContext, function: TagsContext.() -> TagsContext): TagsContext {
        return context.function()
    }
}
