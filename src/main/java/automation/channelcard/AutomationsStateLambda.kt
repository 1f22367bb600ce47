/*
 * Turns loaded automation data into card view state, and returns null for null input.
 */
package automation.channelcard

import app.automation.channel.BasicAutomations
import app.util.TrackedList
import com.evrilin.domain.entity.ChannelId

class AutomationsStateLambda(
    private val viewModel: AutomationListViewModel
) : suspend (BasicAutomations?) -> BasicAutomationsVs? {
    override suspend operator fun invoke(state: BasicAutomations?): BasicAutomationsVs? {
        if (state == null) return null

        val followToDmEnabled = viewModel.analytics.followToDmEnabled.value as Boolean

        // Non-Instagram channels pass true to createCardParams; any item for which it returns null
        // is dropped.
        val cards = TrackedList(state.defaultReplies.mapNotNull { contentItem ->
            createCardParams(contentItem, contentItem.channelId != ChannelId.Instagram)
        })

        // The card is built first and then discarded while the toggle is off, which leaves
        // instagramFollowToDm null.
        val followToDm = state.instagramFollowToDm
            ?.let { createCardParams(it, true) }
            ?.takeIf { followToDmEnabled }

        return BasicAutomationsVs(defaultReplies = cards, instagramFollowToDm = followToDm)
    }
}
