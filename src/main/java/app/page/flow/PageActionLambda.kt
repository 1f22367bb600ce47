/*
 * Turns values from a page's suspended work into updates on a PlanTier; the integer fixed at
 * construction picks which owner field gets each value and how it is cast.
 */
package app.page.flow

import app.compose.support.ConsumableEvent
import app.emptystate.ChannelMapper
import app.fennoza.DelegatingFlow
import app.flow.ops.NamedErrorState
import app.flow.ops.PageBase
import app.flow.ops.PageRef
import app.flow.ops.PageTagLoadLambda
import app.menustate.ToolbarState
import app.summary.MappedSummary
import app.tags.TagsContext
import app.ui.result2.ActionId
import app.ui.result2.Error

/**
 * Passes each value it receives to the [owner] state picked by [type].
 * Type 2 answers with a flow; every other type answers with [Unit].
 */
internal class PageActionLambda(
    private val owner: PlanTier,
    private val type: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(value: Any?): Any? {
        // Each value must match its branch's cast or invoke throws; types 5 and 9 both feed
        // owner.items.
        when (type) {
            0 -> owner.tagsContext.i(value as TagsContext)
            1 -> owner.actions.k(value as ActionId)
            // Writes nothing to owner: the page reference and owner.tagSource go into a new
            // DelegatingFlow.
            2 -> return DelegatingFlow(PageTagLoadLambda(value as PageRef, owner.tagSource, null))
            3 -> owner.pageBase.i(value as PageBase)
            4 -> owner.summary.i(value as MappedSummary)
            5 -> owner.items.i(value as List<*>)
            // Only the error inside the NamedErrorState is kept, wrapped in a ConsumableEvent.
            6 -> owner.errorEvent.k(ConsumableEvent((value as NamedErrorState).error))
            7 -> owner.secondaryItems.i(value as List<*>)
            8 -> owner.toolbarState.k(value as ToolbarState)
            9 -> owner.items.i(value as List<*>)
            else -> owner.actions.k(Error(ChannelMapper.map(value as Throwable)))
        }
        return Unit
    }
}
