package com.evrilin.ui.profile.sequences.edit.presentation

import com.evrilin.R
import com.evrilin.common.presentation.infobanner.InfoBannerVs
import com.evrilin.design.value.TextValue
import com.evrilin.design.value.toImageValue
import com.evrilin.domain.usecase.SelectSequenceResult
import com.evrilin.ui.profile.base.presentation.SequenceWithState

val RE_ENGAGE_INFO_BANNER = InfoBannerVs(
    message = TextValue.Resource(R.string.edit_sequences_info_banner_reengage_message),
    icon = com.evrilin.design.R.drawable.ic_warning.toImageValue(),
    backgroundColor = com.evrilin.design.R.color.branded_yellow_100,
)

/**
 * Turns a selection result into a list update that touches only the row with the same spec id; any
 * other row is returned unchanged.
 */
internal fun SelectSequenceResult.toMutator(): (List<SequenceWithState>) -> List<SequenceWithState> = { prev ->
    when (this) {
        is SelectSequenceResult.InProgress -> prev.map {
            // Optimistic step: the count moves before the request finishes. Selecting a sequence
            // with 5 subscribers shows 6 and state SELECTING.
            if (it.spec.id == spec.id)
                it.copy(
                    spec = it.spec.copy(subscriberCount = it.spec.subscriberCount + selected.toInt()),
                    state = if (selected) SequenceWithState.State.SELECTING else SequenceWithState.State.CLEARING
                )
            else it
        }

        is SelectSequenceResult.Error -> prev.map {
            // Error subtracts the same delta InProgress added, so 6 goes back to 5, and restores
            // the state from before the toggle.
            if (it.spec.id == spec.id)
                it.copy(
                    spec = it.spec.copy(subscriberCount = it.spec.subscriberCount - selected.toInt()),
                    state = if (selected) SequenceWithState.State.CLEAR else SequenceWithState.State.SELECTED
                )
            else it
        }

        is SelectSequenceResult.Success -> prev.map {
            // The count was already adjusted in InProgress, so only the final state is set here.
            if (it.spec.id == spec.id)
                it.copy(
                    state = if (selected) SequenceWithState.State.SELECTED else SequenceWithState.State.CLEAR
                )
            else it
        }
    }
}

// Subscriber count delta: +1 when selecting, -1 when clearing.
private fun Boolean.toInt(): Int {
    return when (this) {
        true -> 1
        false -> -1
    }
}
