/*
 * Dispatches a page id to the loader under the fixed key "cuf" and returns its result.
 */
package app.cuf.edit

import com.evrilin.domain.entity.Page
import l60.Dispatcher

internal class PageLoadLambda(
    private val loader: Dispatcher,
) {

    suspend operator fun invoke(it: Page.Id): Any? {
        return loader.dispatch(it, "cuf")
    }
}
