/*
 * Turns incoming flow values into updates for upstream, chosen by kind, emitting one update per
 * value in the order received. Kinds 0 and 1 map a segments result to an idle state, a page-loaded
 * or an error update, and advance the pagination state on each loaded page. Kind 0 also publishes
 * the page total. The other kinds emit whether a selection is active, measured against the loaded
 * count for kind 2 and against the total count for the rest.
 */
package app.audience

import com.bumptech.glide.e_2
import com.evrilin.common.presentation.selection.MultipleSelectionBo
import errors.ErrorUpdate
import kotlinx.coroutines.flow.FlowCollector
import reducers.StateUpdate
import app.segments.DataWrapper
import app.segments.ErrorResult
import app.segments.Idle
import segments.SegmentsResult
import selectionutil.isSelectionActive

/**
 * Maps segment loading results and selections of [presenter] to UI updates; [kind] selects the mapping.
 */
class SegmentFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val presenter: AudienceViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {

    0 -> 
        presenter.run { val update: Any = when (val result = value as SegmentsResult) {
        Idle -> StateUpdate(23)
        is DataWrapper -> {
            val page = result.value
            // Each loaded page increments the index and stores that page's limiter, so index 2
            // becomes 3.
            paginationState.value = IndexedValue(paginationState.value.index + 1, page.limiter)
            // Only this branch publishes the total, and kind 1 leaves totalCount unchanged.
            totalCount.publish(page.total)
            val selection = e_2.o(selectionStore.selection) as MultipleSelectionBo
            // The last argument is this branch's kind, 0, while the branch below passes 1.
            PageLoadedUpdate(page, selection, 0)
        }
        is ErrorResult -> ErrorUpdate(result.cause, 5)
    }
    upstream.emit(update) }
    1 -> 
        presenter.run { val update: Any = when (val result = value as SegmentsResult) {
        Idle -> StateUpdate(24)
        is DataWrapper -> {
            val page = result.value
            paginationState.value = IndexedValue(paginationState.value.index + 1, page.limiter)
            val selection = e_2.o(selectionStore.selection) as MultipleSelectionBo
            PageLoadedUpdate(page, selection, 1)
        }
        is ErrorResult -> ErrorUpdate(result.cause, 6)
    }
    upstream.emit(update) }
    2 -> 
        presenter.run { upstream.emit(isSelectionActive(value as MultipleSelectionBo, loadedCount)) }
        else -> 
            presenter.run { upstream.emit(
            isSelectionActive(value as MultipleSelectionBo, (e_2.o(totalCount) as Number).toInt())
        ) }
        }
    }
}
