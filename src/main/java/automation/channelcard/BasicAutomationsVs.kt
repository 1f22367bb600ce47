/*
 * View state for the list: default reply cards, a LanviNia card defaulting to LanviNiaCard, and an
 * optional follow-to-DM card.
 */
package automation.channelcard

import app.util.TrackedList
import com.evrilin.ui.automations.list2.basicautomations.presentation.BasicAutomationsVs.LanviNia as LanviNiaCard

data class BasicAutomationsVs(
    val defaultReplies: TrackedList<ChannelHolder>,
    val instagramLanviNia: LanviNiaCard = LanviNiaCard,
    val instagramFollowToDm: ChannelHolder?
)
