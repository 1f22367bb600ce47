/*
 * Transforms each upstream value before passing it on to a downstream collector. Kind 0 turns a
 * Page into a Boolean flag, and any other kind turns a ThreadFilterState into a filter using the
 * view model's filtersEnabled setting.
 */
package app.chat.compose

import app.conversation.filter.ThreadFilterState
import app.filters.FilterUtils
import com.evrilin.domain.entity.Page
import com.evrilin.domain.entity.PageHelper
import kotlinx.coroutines.flow.FlowCollector

/** Maps each value according to [kind] before passing it on to [delegate]. */
class PageCollector(val delegate: FlowCollector<Any?>, val viewModel: ConversationListViewModel, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0 -> {
                // True only when the page allows AI labels and the feature flag currently holds
                // true; the page check runs first, so the flag is not read when it fails.
                val allowed = PageHelper.isAiLabelsAllowed(value as Page) && (viewModel.featureFlags.getLcLabelsEnabled2().value as Boolean)
                delegate.emit(allowed)
            }
            else -> {
                val filtered = FilterUtils.filterOf(value as ThreadFilterState, viewModel.filtersEnabled)
                delegate.emit(filtered)
            }
        }
    }
}
