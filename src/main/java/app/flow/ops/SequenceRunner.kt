/*
 * Subscribes to the session store's pages through subscribeToChannelId on the given dispatcher. It
 * collects the resulting flow without using its values, so invoke suspends until that flow
 * completes.
 */
package app.flow.ops

import app.api.UserApi
import app.inbox.SessionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class SequenceRunner(
    private val scope: CoroutineDispatcher,
    private val sequenceSource: UserApi,
    private val pageSource: SessionStore,
) {

    suspend operator fun invoke() {
        withContext(scope) {
            val flow = pageSource.pages
                .subscribeToChannelId()

            flow.collectLatest { }
        }
    }

}
