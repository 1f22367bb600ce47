/*
 * Turns each incoming value into a screen state built from the SmsViewModel's current state and
 * emits it downstream, with the constructor's kind choosing one of four mappings. Kinds 1 and 2
 * expect a Pair of AutomationFolder and result, check the folder against the state's cloudStatus
 * and map NoContent, MessageEvent and ErrorEvent results. Kind 0 ignores the value and republishes
 * the current content, and any other kind emits the state's cloudStatus. The view model's state is
 * read at emit time, so the output depends on when each value arrives.
 */
package app.flow

import app.conversation.tabs.ConfigDispatcher
import app.messaging.AutomationFolder
import app.messaging.ErrorEvent
import app.messaging.FlowChunk
import app.messaging.MessageEvent
import app.messaging.NoContent
import kotlinx.coroutines.flow.FlowCollector

class ChannelStateCollector(
    val downstream: FlowCollector<Any?>,
    val viewModel: SmsViewModel,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Every call emits exactly one value downstream. In kinds 1 and 2, a value that is not a Pair
     * fails the cast with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val currentState = viewModel.state

                // Falls back to the default content when there is no state yet
                val content = currentState?.focusKeywordForm ?: FlowChunk.DEFAULT

                downstream.emit(AudienceViewModel(content, viewModel.emailViewModel, 0))
            }
            1 -> {
                val pair = value as Pair<*, *>
                val flowFolder = pair.first as AutomationFolder
                val result = pair.second

                val state = viewModel.state
                // With no state there is no folder to compare, so the fixed ConfigDispatcher(9) is
                // emitted whatever the result is.
                val currentState: Any = if (state == null) {
                    ConfigDispatcher(9)
                } else {
                    val isSameFolder = state.cloudStatus == flowFolder
                    var flowMessages = state.focusKeywordForm

                    val messageEvent = result as? MessageEvent<*>

                    if (messageEvent != null) {
                        // This runs before the folder check, so switchActiveParticipants is called
                        // for every MessageEvent, even one for another folder; only the emitted
                        // value depends on the match. Its result replaces focusKeywordForm as the
                        // content to show.
                        flowMessages = state.switchActiveParticipants(flowFolder, messageEvent.msg as FlowChunk)
                    }

                    // Results for another folder are ignored
                    if (isSameFolder) {
                        // Order matters: NoContent is tested first, then MessageEvent, then
                        // ErrorEvent, and any other result type throws
                        // NoWhenBranchMatchedException. For example, a matching folder with
                        // NoContent emits ConfigDispatcher(13), and a matching folder with an
                        // ErrorEvent emits ErrorResult with tag 0.
                        when {
                            result is NoContent -> {
                                ConfigDispatcher(13)
                            }
                            messageEvent != null -> {
                                if (flowMessages != null) {
                                    AudienceViewModel(
                                        flowMessages,
                                        viewModel.emailViewModel,
                                        1,
                                    )
                                } else {
                                    // Reached when switchActiveParticipants returned null for the
                                    // message.
                                    ConfigDispatcher(10)
                                }
                            }
                            result is ErrorEvent -> {
                                ErrorResult(result.throwable, 0)
                            }
                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    } else {
                        ConfigDispatcher(11)
                    }
                }

                downstream.emit(currentState)
            }
            2 -> {
                // Same mapping as kind 1, with codes 6, 12, 7 and 8 in place of 9, 13, 10 and 11,
                // AudienceViewModel flag 0 and ErrorResult tag 1.
                val pair = value as Pair<*, *>
                val folderName = pair.first as AutomationFolder
                val result = pair.second

                val currentChannel = viewModel.state
                val state: Any = if (currentChannel == null) {
                    ConfigDispatcher(6)
                } else {
                    val isSameFolder = currentChannel.cloudStatus == folderName
                    var channelRateLimit = currentChannel.focusKeywordForm

                    val messageEvent = result as? MessageEvent<*>
                    if (messageEvent != null) {
                        channelRateLimit = currentChannel.switchActiveParticipants(folderName, messageEvent.msg as FlowChunk)
                    }

                    // Results for another folder are ignored
                    if (isSameFolder) {
                        when {
                            result is NoContent -> {
                                ConfigDispatcher(12)
                            }
                            messageEvent != null -> {
                                if (channelRateLimit != null)
                                AudienceViewModel(
                                    channelRateLimit,
                                    viewModel.emailViewModel,
                                    0,
                                )
                                else ConfigDispatcher(7)
                            }
                            result is ErrorEvent -> {
                                ErrorResult(result.throwable, 1)
                            }
                            else -> {
                                throw NoWhenBranchMatchedException()
                            }
                        }
                    } else {
                        ConfigDispatcher(8)
                    }
                }
                downstream.emit(state)
            }
            else -> {
                // Emits null when there is no state.
                downstream.emit(viewModel.state?.cloudStatus)
            }
        }
    }
}
