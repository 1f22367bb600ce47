/*
 * Turns a page id and segment id pair into an initial-load fetch. It builds SmartSegmentParams
 * tagged InitialLoad and wraps a SmartSegmentFetchCollector over the view model's navigator in a
 * DelegatingFlow, as the else branch of SegmentCollectLambda does.
 */
package app.audience

import com.evrilin.domain.entity.Page
import com.evrilin.ui.audience.base.domain.SmartSegmentBo
import com.evrilin.ui.audience.base.domain.SmartSegmentFetchCollector
import com.evrilin.ui.audience.base.domain.SmartSegmentParams

import app.fennoza.DelegatingFlow

import app.messaging.InitialLoad

class SegmentRequestLambda(
    private val viewModel: AudienceViewModel,
) {
    public final suspend operator fun invoke(data: Pair<Page.Id, SmartSegmentBo.Id>): Any {
        return data.let { (pageId, id) ->
            val params = SmartSegmentParams(pageId, id, InitialLoad)
            DelegatingFlow(SmartSegmentFetchCollector(viewModel.navigator, params, null))
        }
    }
}
