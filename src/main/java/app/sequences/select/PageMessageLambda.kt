/*
 * Tracks a sequence-search analytics event with the view model's dispatchers and page id and
 * User.Id.ZERO.
 */
package app.sequences.select

import app.sequences2.SequenceAnalytics
import com.evrilin.domain.entity.User

class PageMessageLambda(private val owner: SelectUserSequenceViewModel) {
    suspend operator fun invoke(event: String) {
        // Empty and one-character queries are dropped without tracking; "ab" is the shortest query
        // that gets sent.
        if (event.length >= 2) {
            SequenceAnalytics.trackSequenceSearch(owner.dispatchers, owner.pageId, User.Id.ZERO, event)
        }
    }
}
