/*
 * Runs a searchMessages request for one page with a filter string and the limiter's current limit,
 * then converts the response through a DtoMapper and returns the mapped call result.
 */
package app.conversation3

import app.mapping.DtoMapper
import app.messaging.Limiter
import app.util6.executeCallWithMapper
import com.evrilin.domain.entity.Page

class LoadPageLambda(
    val repository: StoreDispatchHolder,
    val pageId: Page.Id,
    val filter: String,
    val timeRange: Limiter,
) {
    suspend operator fun invoke(): Any? {
        val store = repository.store
        val call = store
            .searchMessages(
                pageId.asStringId(),
                filter,
                timeRange.getLimit(),
            )
            .executeCallWithMapper(DtoMapper(27))
        return call
    }
}
