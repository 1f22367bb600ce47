/*
 * Records which automation a card callback refers to by matching its namespace. It sets the view
 * model's selectedAutomation and, on a match, selectedStateFlow.
 */
package automation.channelcard

import app.automation.channel.ChannelAutomationData
import kotlinx.coroutines.CoroutineScope

class SelectAutomationLambda(
    private val viewModel: AutomationListViewModel,
    private val namespace: String,
    // 0 selects a default reply automation, any other value the Instagram follow-to-DM one
    private val switchCase: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        when (switchCase) {
            0 -> {
                // Entries that are not ChannelAutomationData are skipped, and the first one with a
                // matching namespace wins.
                val selected = viewModel.automationsState.state?.defaultReplies
                    ?.mapNotNull { it as? ChannelAutomationData }
                    ?.firstOrNull { it.automation.namespace == namespace }
                    ?.automation

                selected?.let {
                    viewModel.selectedStateFlow.value = DefaultReplyCardKey
                }
                // selectedAutomation is always overwritten, so a miss clears it while
                // selectedStateFlow keeps its previous key.
                viewModel.selectedAutomation = selected
            }
            else -> {
                // Matches only if the follow-to-DM entry is ChannelAutomationData and has the same
                // namespace.
                val selected = (viewModel.automationsState.state?.instagramFollowToDm as? ChannelAutomationData)
                    ?.takeIf { it.automation.namespace == namespace }
                    ?.automation

                selected?.let {
                    viewModel.selectedStateFlow.value = FollowToDmCardKey
                }
                viewModel.selectedAutomation = selected
            }
        }
    }
}
