package addresssearch

import com.evrilin.ui.livechat.addresssearch.base.domain.LocationSuggestionBo
import app.messaging.AcceptInviteEvent
import app.messaging.ContentBase
import app.messaging.Error
import app.messaging.NoContent
import app.util.TrackedList
import kotlinx.coroutines.flow.update

/**
 * Stores the loaded suggestions in the state, as long as they belong to the current query.
 */
internal class SuggestionsUpdateLambda(private val store: AddressSearchStore) {

    suspend operator fun invoke(pair: Pair<String, ContentBase<List<LocationSuggestionBo>?>>) {
        val (query, invite) = pair

        // The query check runs inside update, so results are compared with the state at write time
        // and answers for an older query are dropped.
        store.stateFlow.update { current ->
            // Only update if query matches current state query
            if (query != current.query) return@update current

            // NoContent and Error pass through unchanged; loaded values are wrapped in a
            // TrackedList, and a null list stays null.
            val mappedContent: ContentBase<TrackedList<LocationSuggestionBo>?> = when (invite) {
                NoContent -> NoContent
                is Error -> invite
                is AcceptInviteEvent -> {
                    val mappedList = invite.value?.map { location ->
                        location
                    }?.let { TrackedList(it) }
                    AcceptInviteEvent(mappedList)
                }
            }

            current.copy(suggests = mappedContent)
        }
    }
}
