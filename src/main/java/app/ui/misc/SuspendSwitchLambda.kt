package app.ui.misc

import com.evrilin.ui.profile.sequences.base.SequencesContext

class SuspendSwitchLambda(val kind: Int) : suspend (SequencesContext, (SequencesContext) -> Any?) -> Any? {

    // both kinds hand the state to the given block
    override suspend fun invoke(state: SequencesContext, block: (SequencesContext) -> Any?): Any? = when (kind) {
        // The block is not a suspend function, so this call suspends nowhere; its result is
        // returned as is.
        0 -> block(state)
        else -> block(state)
    }
}
