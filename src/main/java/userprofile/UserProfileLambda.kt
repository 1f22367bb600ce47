/*
 * Builds a subscriber search on the repository's LiveChatApi for this page, tag and the limiter's
 * limit, then runs it through AppHelpers.executeCallWithMapper with CallbackFactory(1), returning
 * the untyped result.
 */
package userprofile

import app.messaging.Limiter
import app.pagination.CallbackFactory
import app.util6.AppHelpers
import com.evrilin.domain.entity.Page

class UserProfileLambda(
    private val repository: UserRepository,
    private val pageId: Page.Id,
    private val tag: String,
    private val clock:Limiter
) {

    operator fun invoke(): Any {
        return AppHelpers.executeCallWithMapper(
            repository.store.searchSubscribers(pageId.asStringId(),tag, clock.limit),
            CallbackFactory(1)
        )
    }
}
