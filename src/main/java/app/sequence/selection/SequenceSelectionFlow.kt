/*
 * Emits Loading, then loads the page's sequences and after that the user's profile. If both loads
 * succeed, it emits Data with every sequence marked selected or clear; otherwise it emits an Error
 * for the load that failed.
 */
package app.sequence.selection

import app.messaging.Data
import app.messaging.Error
import app.messaging.Loading
import app.profile2.SequenceSelectState
import app.profile2.SequenceWithState
import app.sequences.LoadSequencesUseCase
import kotlinx.coroutines.flow.FlowCollector
import userprofile.UserRepository

suspend fun FlowCollector<Any>.SequenceSelectionFlow(
    loadSequences: LoadSequencesUseCase,
    loadUserProfile: UserRepository,
    input: ChannelUpdateInput,
) {
    emit(Loading)

    val sequencesResult = loadSequences.invoke(input.pageId)
    // The profile is fetched only after the sequences load succeeds, so a sequence failure emits
    // just Loading and then Error.
    if (sequencesResult.isSuccess) {
        val sequences = sequencesResult.value
        val userProfileResult = loadUserProfile.loadUserProfile(input.pageId, input.userId)
        if (userProfileResult.isSuccess) {
            val userProfile = userProfileResult.value
            // Sequences present in the user profile are marked as selected.
            val rows = userProfile.sequences
                .orEmpty()
                .associate { sequenceDto -> sequenceDto.id to sequenceDto }
                .let { hashMap ->
                    sequences.map {
                        // For example, sequences 1, 2 and 3 with profile ids {2} give CLEAR,
                        // SELECTED, CLEAR. A null profile list gives all CLEAR, and duplicate
                        // profile ids change nothing.
                        val state = when {
                            hashMap.containsKey(it.id) -> SequenceSelectState.SELECTED
                            else -> SequenceSelectState.CLEAR
                        }
                        SequenceWithState(it, state)
                    }
                }

            emit(Data(rows))
        }
        // Each exceptionOrNull yields an exception only for its failed load, and a profile load
        // happens only after sequences succeed, so at most one Error is emitted.
        userProfileResult.exceptionOrNull()?.let { emit(Error(it)) }
    }
    sequencesResult.exceptionOrNull()?.let { emit(Error(it)) }
}
