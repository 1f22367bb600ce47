/*
 * Pairs a sequence spec with one of four states for display.
 */
package com.evrilin.ui.profile.base.presentation

import com.evrilin.data.api.dto.SequenceSpecDto

data class SequenceWithState(val spec: SequenceSpecDto, val state: SequenceWithState.State) {
    enum class State {
        SELECTED, SELECTING, CLEAR, CLEARING
    }
}
