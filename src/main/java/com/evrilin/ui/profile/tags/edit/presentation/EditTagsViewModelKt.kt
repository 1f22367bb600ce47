/*
 * Builds a function that rewrites a list of tags with their states from one tag-selection result,
 * changing only entries whose id equals the result's tag id. An in-progress result marks the tag
 * SELECTING or CLEARING, and a success result marks it SELECTED or CLEAR. An error result sets the
 * settled state opposite to the one requested, which rolls the change back.
 */
package com.evrilin.ui.profile.tags.edit.presentation

import com.evrilin.domain.usecase.SelectTagResult
import com.evrilin.ui.profile.base.presentation.TagSpecWithState

/**
 * The lambda captures this result and applies it later to whatever list it is given; an empty list
 * yields an empty list, and every entry sharing the matched id is changed.
 */
internal fun SelectTagResult.toMutator(): (List<TagSpecWithState>) -> List<TagSpecWithState> = { prev ->
    when (this) {
        is SelectTagResult.InProgress -> prev.map { humanWithState ->
            if (humanWithState.id == tag.id) {
                humanWithState.copy(
                    state = if (selected) {
                        // Example: InProgress with selected true turns a CLEAR entry into
                        // SELECTING; with selected false it becomes CLEARING.
                        TagSpecWithState.State.SELECTING
                    } else {
                        TagSpecWithState.State.CLEARING
                    }
                )
            } else {
                humanWithState
            }
        }
        is SelectTagResult.Success -> prev.map { humanWithState ->
            if (humanWithState.id == tag.id) {
                humanWithState.copy(
                    state = if (selected) {
                        TagSpecWithState.State.SELECTED
                    } else {
                        TagSpecWithState.State.CLEAR
                    }
                )
            } else {
                humanWithState
            }
        }
        is SelectTagResult.Error -> prev.map { humanWithState ->
            if (humanWithState.id == tag.id) {

                humanWithState.copy(
                    state = if (selected) {
                        // Example: Error with selected true (the select failed) sets the entry to
                        // CLEAR, not SELECTED.
                        TagSpecWithState.State.CLEAR
                    } else {
                        TagSpecWithState.State.SELECTED
                    }
                )
            } else {
                humanWithState
            }
        }
    }
}
