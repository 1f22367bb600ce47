/*
 * Loads the tags of one page through the repository's updater and reports the outcome to the given
 * collector. A success value is cast to ComposableUtils and emitted inside AcceptInviteEvent, and
 * any exception is emitted inside Error.
 */
package app.pageload

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.FlowCollector

class PageLoadFlow(
    private val repository: ListFragmentAction,
    private val pageId: Page.Id
)  {
    suspend fun collect(collector: FlowCollector<Any>) {
        repository.updater.loadPageTags(pageId).let {
            if (it.isSuccess) collector.emit(AcceptInviteEvent(it.value as ComposableUtils))
            it.exceptionOrNull()?.let { collector.emit(Error(it)) }
        }
    }
}
