package com.evrilin.ui.profile.tags.edit.adapter

import com.evrilin.ui.profile.base.presentation.TagSpecWithState

/**
 * A row of the edit tags list: an existing tag, or the dummy row that offers to create the query as a tag.
 */
sealed class UiTag {
    data class Value(val tag: TagSpecWithState) : UiTag()

    data class Dummy(val name: String, val state: State) : UiTag() {
        enum class State { IDLE, IN_PROGRESS }
    }
}
