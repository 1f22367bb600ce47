package automation.channelcard

import app.util.TrackedList

data class BasicAutomationsVs(
    val defaultReplies: TrackedList<ChannelHolder>,
    val instagramLanviNia: LanviNiaCard = LanviNiaCard,
    val instagramFollowToDm: ChannelHolder?
)
