/*
 * Packs twenty-four numbered state updates plus a fallback into one suspend function object,
 * choosing the update by kind and casting the stored receiver to the view model or loader that
 * update targets. Most branches write a loading, busy, empty or true marker into a state holder,
 * while a few rebuild the current value as a copy with one field changed. Kind and receiver must
 * be paired correctly, because every branch casts without checking first.
 */
package app.compose

import app.automation.dialogs.FlowRenameViewModel
import app.automation.results.AutomationResultsViewModel
import app.automations.results.AutomationResultsViewModel as AutomationsResultsViewModel
import app.channels.navigation.ConnectedChannelsViewModel
import app.conversation2.AiEnableBannerViewModel
import app.dialog.args.SearchTagsViewModel
import app.events.NoData
import app.invite.AcceptInviteState
import app.invite.AcceptInviteViewModel
import app.labels.menu.LiveChatLabelsViewModel
import app.livechat.aiassistant.EmptyState
import app.livechat.aiassistant.LivechatAiAssistantViewModel
import app.livechat.conversation.ConversationViewModel
import app.messaging.NoContent
import app.page.flow.ChatLoader
import app.paywall.PaywallEvent
import app.paywall.PaywallViewModel
import app.selectpage.SelectAccountViewModel
import app.sequences.select.SelectUserSequenceViewModel
import app.stories.presentation.StoryPagerViewModel
import app.ui.misc.EditSequencesViewModel
import app.ui.result2.Data
import app.ui.result2.LoadingState
import animation.LayoutState
import com.bumptech.glide.e_2
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.ScheduledMessageEditViewModel
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel
import com.evrilin.ui.livechat.snippet.edit.presentation.SnippetEditViewModel
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel
import lanvinia.LanviNiaViewModel
import kotlinx.coroutines.flow.update

// Applies the state change selected by kind to its receiver.
class ActionSuspendLambda(
    val kind: Int,
    val receiver: Any
) : suspend () -> Unit {

    /**
     * Runs exactly one branch per call. The cast happens before any state is touched, so a
     * receiver of the wrong class fails with ClassCastException and leaves state unchanged. Any
     * kind outside 0 to 23, negatives included, treats receiver as a LayoutState and calls
     * invalidate.
     */
    override suspend fun invoke() {
        when (kind) {
            0 -> {
                with(receiver as FensaLiaViewModel) {
                    // When metaUnified is true, success is reported through errorState and the
                    // button is left alone. Otherwise only the button is reset to Idle and
                    // errorState keeps its value.
                    when (metaUnified) {
                        true -> errorState.value = ConnectSuccessState
                        else -> buttonState.value = ConnectButtonState.Idle
                    }
                }
            }

            1 -> {
                with(receiver as ConnectedChannelsViewModel) {
                    channelsState.value = LoadingState
                }
            }

            2 -> {
                with(receiver as LanviNiaViewModel) {
                    startersMutable.value = LoadingState
                }
            }

            3 -> {
                with(receiver as FlowRenameViewModel) {
                    savingState.value = true
                }
            }

            4 -> {
                with(receiver as EditSequencesViewModel) {
                    mutableSearchResults.value = LoadingState
                }
            }

            5 -> {
                with(receiver as ScheduledMessageEditViewModel) {
                    _isProcessing.value = true
                }
            }

            6 -> {
                with(receiver as AutomationHostViewModel) {
                    dialogEventsSource.value = NoData
                }
            }

            7 -> {
                with((receiver as LivechatAiAssistantViewModel).state) {
                    // Reads the current state and writes back a copy whose step is
                    // EmptyState.None, so only the step changes.
                    value = value.withStep(EmptyState.None)
                }
            }

            8 -> {
                with(receiver as LiveChatLabelsViewModel) {
                    // update applies the lambda to the current value and stores its result. A null
                    // state stays null, so the loading flag is set only once a state exists.
                    stateFlow.update { it?.copy(isLoading = true) }
                }
            }

            9 -> {
                with(receiver as SelectUserSequenceViewModel) {
                    mutableState.value = LoadingState
                }
            }

            10 -> {
                with(receiver as SelectSnippetViewModel) {
                    loading.value = true
                }
            }

            11 -> {
                with(receiver as EditStoryReplyViewModel) {
                    // Sets actionProgress on a copy of the current state, keeping every other
                    // field as it was.
                    state.update { it.copy(actionProgress = true) }
                }
            }

            12 -> {
                with(receiver as SnippetEditViewModel) {
                    loadingFlow.value = true
                }
            }

            13 -> {
                with(receiver as AcceptInviteViewModel) {
                    // Only a loaded invite gets its action button switched to loading.
                    val original = (liveData.value as? Data<*>)?.value as AcceptInviteState?
                    if (original != null) {
                        // A new Data instance is assigned rather than mutating original. A Data
                        // whose payload is null skips this branch and leaves liveData as it was.
                        liveData.value = Data(
                            original.copy(
                                action = original.action.copyWithLoading(isLoading = true)
                            )
                        )
                    }
                }
            }

            14 -> {
                (receiver as AiEnableBannerViewModel).state._value.value = true
            }

            15 -> {
                with(receiver as AutomationResultsViewModel) {
                    // Unlike the other branches, this one clears a flag: isRefreshing becomes
                    // false and the rest of the UI state is kept.
                    _uiState.update { it.copy(isRefreshing = false) }
                }
            }

            16 -> {
                with(receiver as SearchTagsViewModel) {
                    mutableMessages.value = LoadingState
                }
            }

            17 -> {
                with(receiver as ConversationViewModel) {
                    // If current is null, nothing is emitted. Otherwise the same request is pushed
                    // again through onNext with its status replaced by NoContent.
                    val current = e_2.p(typingRequests)
                    if (current != null) {
                        typingRequests.onNext(
                            current.copy(
                                status = NoContent
                            )
                        )
                    }
                }
            }

            18 -> {
                with(receiver as ChatLoader) {
                    chatState.value = LoadingState
                }
            }

            19 -> {
                with(receiver as AutomationsResultsViewModel) {
                    resultsState.value = NoContent
                }
            }

            20 -> {
                with(receiver as PaywallViewModel) {
                    purchaseState.value = PaywallEvent
                }
            }

            21 -> {
                with(receiver as EditCufViewModel) {
                    mutableState.value = LoadingState
                }
            }

            22 -> {
                with(receiver as SelectAccountViewModel) {
                    mutableState.value = LoadingState
                }
            }

            23 -> {
                with(receiver as StoryPagerViewModel) {
                    pageIndexLive.value = LoadingState
                }
            }

            else -> {
                (receiver as LayoutState).invalidate()
            }
        }
    }
}
