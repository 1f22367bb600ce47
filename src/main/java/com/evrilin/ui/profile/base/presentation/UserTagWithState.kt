/*
 * Pairs a user tag with one of four selection states.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.data.api.dto.UserTagDto

data class UserTagWithState(
    val tag: UserTagDto,
    val state: State,
) {

    enum class State {
        SELECTED, SELECTING, CLEAR, CLEARING
    }
}
