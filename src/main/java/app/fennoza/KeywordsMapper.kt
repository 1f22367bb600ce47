/*
 * Returns a copy of a trigger whose included keywords are replaced by the fixed list, with every
 * other field left as it was.
 */
package app.fennoza

import com.evrilin.domain.entity.automation.FlowTrigger

internal class KeywordsMapper(
    private val keywords: List<String>,
) : Function1<FlowTrigger.FeedComment, FlowTrigger.FeedComment> {

    override fun invoke(trigger: FlowTrigger.FeedComment): FlowTrigger.FeedComment {
        return trigger.copy(includedKeywords = keywords)
    }
}
