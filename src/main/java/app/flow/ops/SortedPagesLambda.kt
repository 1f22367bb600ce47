package app.flow.ops

import app.factory.SettingsPageLoader
import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import app.sorting.ChannelOrderComparator
import com.evrilin.domain.entity.Page
import com.evrilin.util.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Emits a loading marker, loads the pages, sorts them and emits either the sorted list or the failure.
 */
class SortedPagesLambda(
    private val collector: PageCollector,
    private val pageId: Page.Id,
) : suspend (FlowCollector<Message>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<Message>) {
        // The loading marker goes out before the load starts, so collectors see it even when the
        // load fails.
        flow.emit(NoContent)
        // The load runs in the repository scope's context; emission resumes in the collector's
        // context afterwards.
        val loaded = withContext(collector.repository.scope, SettingsPageLoader(collector.repository, pageId, null))
        val result = if (loaded.isSuccess) {
            val items = loaded.value as List<*>
            // The sort is stable, so items ranked equal keep their loaded order.
            val sorted = items.sortedWith(ChannelOrderComparator(6))
            Result(sorted)
        } else {
            // Keeps the failure as it is.
            Result(loaded.value)
        }
        if (result.isSuccess) {
            flow.emit(AcceptInviteEvent(result.value as List<*>))
        }
        result.exceptionOrNull()?.let { flow.emit(Error(it)) }
    }
}
