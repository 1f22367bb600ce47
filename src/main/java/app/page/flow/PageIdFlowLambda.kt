/*
 * Maps a page id to a new DelegatingFlow wrapping a PagesLoadLambda over owner.pagesSource and
 * that id.
 */
package app.page.flow

import app.fennoza.DelegatingFlow
import app.flow.ops.PagesLoadLambda
import com.evrilin.domain.entity.Page

internal class PageIdFlowLambda(
    private val owner: PlanTier,
) : suspend (Page.Id) -> Any? {

    override suspend fun invoke(pageId: Page.Id): Any? {
        return DelegatingFlow(PagesLoadLambda(owner.pagesSource, pageId, null))
    }
}
