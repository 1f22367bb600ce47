/*
 * Returns a DelegatingFlow that wraps a PageChangesBlock built from the view model's page provider
 * for the given page id.
 */
package app.audience

import com.evrilin.domain.entity.Page
import app.fennoza.DelegatingFlow
import app.segments.PageChangesBlock

class PageSegmentsLambda(
    private val viewModel: AudienceViewModel,
) {
    public final suspend operator fun invoke(id: Page.Id): Any = with(viewModel) {
        DelegatingFlow(PageChangesBlock(pageProvider, id, null))
    }
}
