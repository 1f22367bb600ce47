/*
 * Runs a caller-supplied extension function on the given tag list and returns whatever list that
 * function produces.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.ui.profile.base.presentation.TagSpecWithState

private class ApplyTagSpecListTransform {

    suspend operator fun invoke(
        function: List<TagSpecWithState>.() -> List<TagSpecWithState>,
        list: List<TagSpecWithState>
    ): List<TagSpecWithState> {
        return list.function()
    }
}
