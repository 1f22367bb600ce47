package app.fennoza

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

// AbstractFlow wraps the collector so that emissions keep the collecting context.
@OptIn(ExperimentalCoroutinesApi::class)
internal class DelegatingFlow<T>(
    private val source: suspend (FlowCollector<T>) -> Unit,
) : AbstractFlow<T>() {

    /**
     * Every collection reruns source, and the wrapping collector rejects emissions from another
     * context.
     */
    override suspend fun collectSafely(collector: FlowCollector<T>) {
        source.invoke(collector)
    }
}
