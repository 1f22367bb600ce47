/*
 * Fetches a page by its id through the Dispatcher, always passing the fixed string "seq".
 */
package app.sequences.select

import app.pages.Dispatcher
import com.evrilin.domain.entity.Page

class PageIdFetchLambda(private val fetcher: Dispatcher) {
    suspend operator fun invoke(pageId: Page.Id): Any? =
        fetcher.fetch(pageId, "seq")
}
