/*
 * Builds a SequenceSearch from the view model's sequenceInteractor and the given page id, with
 * null as the last argument, and wraps it in a DelegatingFlow.
 */
package app.sequences.select

import app.fennoza.DelegatingFlow
import app.sequences2.SequenceSearch
import com.evrilin.domain.entity.Page

class PageIdFlowLambda(private val owner: SelectUserSequenceViewModel) {
    suspend operator fun invoke(pathType: Page.Id): DelegatingFlow =
        DelegatingFlow(SequenceSearch(owner.sequenceInteractor, pathType, null))
}
