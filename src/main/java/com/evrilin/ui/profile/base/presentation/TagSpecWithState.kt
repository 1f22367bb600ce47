/*
 * Pairs a page tag with its selection state and exposes the tag's id and name directly.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.data.api.dto.PageTagDto

data class TagSpecWithState(
    val tag: PageTagDto,
    val state: State,
) {

    enum class State {
        SELECTED, SELECTING, CLEAR, CLEARING
    }

    val id: Long = tag.id
    val name: String = tag.name
}
