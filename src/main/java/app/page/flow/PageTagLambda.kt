/*
 * Passes a page id with the string "tag" to Dispatcher.request and returns its result unchanged.
 */
package app.page.flow

import app.dispatch.Dispatcher
import com.evrilin.domain.entity.Page

internal class PageTagLambda(
    private val repository: Dispatcher,
) : suspend (Page.Id) -> Any? {

    override suspend fun invoke(pageId: Page.Id): Any? {
        return repository.request(pageId, "tag")
    }
}
