/*
 * Clears one page's stored data by passing its id to the binding's dao store on each invoke.
 */
package app.flow.ops

import com.evrilin.domain.entity.Page

class ClearPageLambda(
    private val store: PageBinding,
    private val pageId: Page.Id
) {

    suspend operator fun invoke() {
        store.dao.store.clear(pageId)
    }

}
