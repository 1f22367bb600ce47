/*
 * Builds a page's time-zone flow by running the query on the store's dispatcher and wrapping its
 * result in a channel collector with kind 0.
 */
package app.flow.ops

import app.timezone.BotTimeZoneQuery
import app.timezone.TimeZoneSync
import com.evrilin.domain.entity.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class TagFlowLoader(
    private val source: TimeZoneSync,
) {

    suspend fun fetchTagFlow(pageId: Page.Id): Flow<Any?> {
        return ChannelCollector(
            withContext(
                source.store.dispatcher,
                BotTimeZoneQuery(source.store, pageId),
            ),
            pageId,
            0,
        )
    }
}
