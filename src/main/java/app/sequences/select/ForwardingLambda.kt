/*
 * Routes one value into a SelectUserSequenceViewModel by the index fixed at construction. Indexes
 * 0, 2 and 4 tryEmit into the view model's flows, and 1 and 3 assign state values. Any other index
 * treats the value as a Throwable and sets an Error state mapped through ChannelMapper.
 */
package app.sequences.select

import app.emptystate.ChannelMapper
import app.menustate.ToolbarState
import app.sequences2.SequencesContext
import app.ui.result2.Action2
import app.ui.result2.Error

class ForwardingLambda(
    private val index: Int,
    private val parent: SelectUserSequenceViewModel,
) {
    suspend operator fun invoke(result: Any?) {
        // Each branch casts result without a check, so a value of the wrong type for its index
        // throws ClassCastException.
        when (index) {
            0 -> parent.selectedCause.tryEmit(result as SequencesContext)
            1 -> parent.mutableState.value = result as Action2
            2 -> parent.sequences.tryEmit(result as List<*>)
            3 -> parent.mutableEvents.value = result as ToolbarState
            4 -> parent.searchQuery.tryEmit(result as List<*>)
            else -> parent.mutableState.value = Error(ChannelMapper.map(result as Throwable))
        }
    }
}
