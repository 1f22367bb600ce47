/*
 * Suspend callable that passes a page id to the loader's fetchTagFlow.
 */
package app.cuf.edit

import app.flow.ops.TagFlowLoader
import com.evrilin.domain.entity.Page

class PageIdLambda(private val useCase: TagFlowLoader) {
    operator suspend fun invoke(pageId: Page.Id) = useCase.fetchTagFlow(pageId)
}
