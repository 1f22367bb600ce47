package app.flow.ops

import app.messaging.AcceptInviteEvent
import app.messaging.Error
import app.messaging.NoContent
import com.evrilin.domain.entity.Page
import di.AppDependencies
import di.FetchPageTags
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Emits a loading marker, loads the page data and emits either the loaded list or the failure.
 */
class PagesLoadLambda(
    private val holder: StoreHolder,
    private val pageId: Page.Id,
) : suspend (FlowCollector<Message>) -> Unit {

    override suspend fun invoke(flow: FlowCollector<Message>) {
        flow.emit(NoContent)
        // The store must be AppDependencies; any other type throws ClassCastException here.
        val store = holder.store as AppDependencies
        // The fetch runs on the store's network context; the emits below happen back in the
        // collector's context.
        val result = withContext(store.network, FetchPageTags(store, pageId, null))
        if (result.isSuccess) {
            flow.emit(AcceptInviteEvent(result.value as List<*>))
        }
        result.exceptionOrNull()?.let { flow.emit(Error(it)) }
    }
}
