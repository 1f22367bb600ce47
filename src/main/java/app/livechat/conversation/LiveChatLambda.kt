/*
 * Routes one callback value to a ConversationViewModel update, chosen by the integer type fixed at
 * construction, so one class can serve as many different suspend handlers. Most branches cast the
 * argument to the type that handler expects and write it into a view model flow or field. Branch 9
 * is the only one that returns something other than Unit: a snippet-loading flow. Branch 18 builds
 * and launches a send pipeline for each message kind in viewModelScope. The else branch reacts to
 * a recording Uri result by starting amplitude collection.
 */
package app.livechat.conversation

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.domain.entity.BotTimeZone
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.mobile.analytics.generated.LiveChat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import app.messaging.AcceptInviteEvent
import app.messaging.AudioContent
import app.messaging.CardContent
import app.messaging.Conversation
import app.messaging.MessageItem
import app.messaging.SafeBaseState
import app.messaging.TextContent
import app.messaging.TransformingFlow
import app.messaging.VideoContent
import app.channels.events.SignOutAction
import app.channels.events.SnackbarAction
import app.scheduled.ScheduledMessagesInfo
import app.ui.result.Error
import app.ui.result.AutomationListResult
import app.emptystate.ChannelMapper
import app.ui.sizing.SizeMode
import app.ui.screens.MappedFlow
import app.util5.ErrorMessages
import logging.LogForest
import app.sms.PaidFeatureType
import app.snippets.SnippetKey
import app.snippets.LoadSnippetFlow
import app.send.ConversationMeta
import app.send.FileSend
import app.send.FlowLambda
import app.send.FlowSend
import app.send.ImageMessage
import app.send.InputBarErrorSender
import app.send.InputBarEventSender
import app.send.InputBarStartTracker
import app.send.InputBarSuccessSender
import app.send.LocationMessage
import app.send.SendLambda
import app.send.SendTrigger
import app.send.TextMessage
import app.playback.RecordingStarted
import app.audio2.AmplitudeEmitter
import app.connection.ComposeSupport
import app.flowops.MappedActionFlow
import app.flowresults.FlowResults
import app.viewmodel.ViewModelFlows
import waveform.WaveformBarState
import composer.ComposerInput
import api.error.UnauthorizedException

// Each [type] selects one of the view model's flow handlers.
class LiveChatLambda(
    val type: Int,
    private val viewModel: ConversationViewModel
) : suspend (Any?) -> Any? {

    /**
     * p1 is untyped because each type value expects a different argument class, and every branch
     * casts it, so a value of the wrong class for the configured type throws instead of being
     * ignored.
     */
    override suspend fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val messages = p1 as List<MessageItem>
                // Only the first item's id is kept, and an empty list stores null; for a list [a,
                // b], lastMessageId becomes a's id.
                viewModel.lastMessageId = messages.firstOrNull()?.id
            }

            1 -> {
                val messages = p1 as List<*>
                // The boolean result of tryEmit is ignored, so a rejected emission is neither
                // retried nor reported.
                viewModel.messagesFlow.tryEmit(messages)
            }

            2 -> {
                val sendTrigger = p1 as SendTrigger
                // copy keeps the rest of the current send state and replaces only channelId;
                // branch 4 does the same for conversationId.
                viewModel.sendStateFlow.value =
                    viewModel.sendStateFlow.value.copy(channelId = sendTrigger.channelId)
            }

            3 -> {
                val result = p1 as AutomationListResult
                // Types 3, 5 and 10 run this same body: the new result replaces whatever errorFlow
                // held, so the latest one wins.
                viewModel.errorFlow.value = result
            }

            4 -> {
                val sendTrigger = p1 as SendTrigger
                viewModel.sendStateFlow.value =
                    viewModel.sendStateFlow.value.copy(conversationId = sendTrigger.conversationId)
            }

            5 -> {
                val result = p1 as AutomationListResult
                viewModel.errorFlow.value = result
            }

            6 -> {
                val timeZone = p1 as BotTimeZone
                // As in branch 1, the tryEmit result is not checked.
                viewModel.timeZoneFlow.tryEmit(timeZone)
            }

            7 -> {
                val conversation = p1 as Conversation
                viewModel.currentConversation = conversation
            }

            8 -> {
                val text = p1 as String
                // update may re-run this lambda until its compare-and-set succeeds, so it stays
                // free of side effects. Only a Text state takes the new text, and it keeps its
                // sendParams. Any other state, such as Idle, is returned unchanged and the text is
                // discarded.
                viewModel.inputState.update { state ->
                    if (state is ComposerInput.Text) {
                        ComposerInput.Text(text, state.sendParams)
                    } else {
                        state
                    }
                }
            }

            9 -> {
                val snippetKey = p1 as SnippetKey
                val repository = viewModel.snippetRepository
                // Returns a cold flow instead of Unit, so nothing loads until the caller collects
                // it; flowOn moves LoadSnippetFlow's upstream work onto the repository's
                // dispatcher.
                return flow(LoadSnippetFlow(repository, snippetKey)).flowOn(repository.dispatcher)
            }

            10 -> {
                val result = p1 as AutomationListResult
                viewModel.errorFlow.value = result
            }

            11 -> {
                val selected = p1 as List<*>
                viewModel.selectionFlow.value = selected
            }

            12 -> {
                val state = p1 as ComposerInput
                viewModel.inputState.value = state
            }

            13 -> {
                val sendTrigger = p1 as SendTrigger
                // Unlike branches 2 and 4, which copy the existing state, this branch replaces the
                // whole send state with a new ConversationLoadRequest built from both ids.
                viewModel.sendStateFlow.value = ConversationLoadRequest(
                    sendTrigger.channelId,
                    sendTrigger.conversationId
                )
                // Nothing in this branch sets these flags back to true, so input and sending stay
                // disabled after it.
                viewModel.inputEnabled = false
                viewModel.sendEnabled = false
                // Both clear signals are Unit emissions whose tryEmit results are ignored.
                viewModel.clearInputFlow.tryEmit(Unit)
                viewModel.clearSelectionFlow.tryEmit(Unit)
            }

            14 -> {
                val types = p1 as Set<*>
                // Only whether SMS_PAID_FEATURE is present matters: an empty set yields false, and
                // other feature types in the set have no effect.
                viewModel.paidFeatureFlow.value = types.contains(PaidFeatureType.SMS_PAID_FEATURE)
            }

            15 -> {
                val error = p1 as Throwable
                LogForest.e(error, "Live Chat messages loading error")
                // A sign-out event is posted only when the error equals UnauthorizedException. The
                // errorFlow update and the Idle reset below happen in either case.
                if (error == UnauthorizedException) {
                    viewModel.eventBus.postEvent(SignOutAction(dialogScreenName))
                }
                viewModel.errorFlow.value = Error(
                    ChannelMapper.map(
                        error,
                        SizeMode.HUG
                    )
                )
                // After this reset to Idle, branch 8 ignores incoming text until a Text state is
                // set again, for example through branch 12.
                viewModel.inputState.value = ComposerInput.Idle
            }

            16 -> {
                val state = p1 as SafeBaseState<*>
                // isGroupFlow is true only for an AcceptInviteEvent; any other SafeBaseState sets
                // it to false.
                viewModel.isGroupFlow.value = state is AcceptInviteEvent<*>
            }

            17 -> {
                val throwable = p1 as Throwable
                // Unlike branch 15, this error is neither logged nor stored in errorFlow; it only
                // yields a snackbar message.
                val errorMessage = ErrorMessages.toErrorMessage(throwable)
                viewModel.eventBus.postEvent(SnackbarAction(errorMessage))
            }

            18 -> {
                val sender = viewModel.messageSender
                val meta = p1 as ConversationMeta
                // Each pipeline is launched in viewModelScope and runs apart from this call, which
                // returns Unit at once. A ConversationMeta that matches none of these five kinds
                // starts nothing.
                when (meta) {
                    is TextMessage -> {
                        val messageId = meta.messageId
                        // Within one kind, SendLambda and InputBarStartTracker get the same
                        // number: 5 here, 2 for FlowSend, 3 for images, 1 for files and 4 for
                        // locations. Every kind wraps its send flow in MappedFlow with 11.
                        val mapped = MappedFlow(flow(SendLambda(sender, messageId, 5)), 11)
                        val started = he0.a2_2.w(InputBarStartTracker(sender, 5), mapped)
                        // Text passes 5 and 6 to the success and failure InputBarEventSender,
                        // images pass 1 and 2, and locations pass 3 and 4. onFailure wraps the
                        // success stage, so the failure handler sits outermost, inside
                        // withErrorHandling.
                        val succeeded = FlowResults.onSuccess(InputBarEventSender(sender, messageId, 5), started)
                        viewModel.withErrorHandling(
                            FlowResults.onFailure(InputBarEventSender(sender, messageId, 6), succeeded)
                        ).launchIn(viewModel.viewModelScope)
                    }

                    is FlowSend -> {
                        val messageId = meta.messageId
                        val mapped = MappedFlow(flow(SendLambda(sender, messageId, 2)), 11)
                        val started = he0.a2_2.w(InputBarStartTracker(sender, 2), mapped)
                        // Only FlowSend adds a TransformingFlow step with FlowLambda between the
                        // he0.a2_2.w stage and the success handler. It also uses dedicated success
                        // and error senders instead of InputBarEventSender.
                        val transformed = TransformingFlow(FlowLambda(sender), started)
                        val succeeded = FlowResults.onSuccess(InputBarSuccessSender(sender, messageId), transformed)
                        viewModel.withErrorHandling(
                            FlowResults.onFailure(InputBarErrorSender(sender, messageId), succeeded)
                        ).launchIn(viewModel.viewModelScope)
                    }

                    is ImageMessage -> {
                        val messageId = meta.messageId
                        val mapped = MappedFlow(flow(SendLambda(sender, messageId, 3)), 11)
                        val started = he0.a2_2.w(InputBarStartTracker(sender, 3), mapped)
                        val succeeded = FlowResults.onSuccess(InputBarEventSender(sender, messageId, 1), started)
                        viewModel.withErrorHandling(
                            FlowResults.onFailure(InputBarEventSender(sender, messageId, 2), succeeded)
                        ).launchIn(viewModel.viewModelScope)
                    }

                    is FileSend -> {
                        // The content decides which success and failure lambdas are attached; the
                        // send stage itself is built the same way for every file.
                        val content = meta.message.content
                        val messageId = meta.messageId
                        val mapped = MappedFlow(flow(SendLambda(sender, messageId, 1)), 11)
                        val started = he0.a2_2.w(InputBarStartTracker(sender, 1), mapped)
                        // Audio and video take the attachment lambdas, and any other content takes
                        // the file lambdas. Failures here go through ViewModelFlows.catchErrors
                        // with a view-model-bound lambda rather than FlowResults.onFailure.
                        if (content is AudioContent || content is VideoContent) {
                            viewModel.withErrorHandling(
                                ViewModelFlows.catchErrors(
                                    viewModel,
                                    FlowResults.onSuccess(AttachmentSendSuccessLambda(viewModel), started),
                                    AttachmentSendFailureLambda(viewModel)
                                )
                            ).launchIn(viewModel.viewModelScope)
                        } else {
                            viewModel.withErrorHandling(
                                ViewModelFlows.catchErrors(
                                    viewModel,
                                    FlowResults.onSuccess(FileSendSuccessLambda(viewModel), started),
                                    FileSendFailureLambda(viewModel)
                                )
                            ).launchIn(viewModel.viewModelScope)
                        }
                    }

                    is LocationMessage -> {
                        val messageId = meta.messageId
                        val mapped = MappedFlow(flow(SendLambda(sender, messageId, 4)), 11)
                        val started = he0.a2_2.w(InputBarStartTracker(sender, 4), mapped)
                        val succeeded = FlowResults.onSuccess(InputBarEventSender(sender, messageId, 3), started)
                        viewModel.withErrorHandling(
                            FlowResults.onFailure(InputBarEventSender(sender, messageId, 4), succeeded)
                        ).launchIn(viewModel.viewModelScope)
                    }
                }
            }

            19 -> {
                val scheduledMessagesInfo = p1 as ScheduledMessagesInfo?
                val shown = scheduledMessagesInfo != null
                // The event is logged only on a change from not shown to shown. If scheduledShown
                // starts false, the inputs null, info, info, null, info log it on the second and
                // fifth calls.
                if (!viewModel.scheduledShown && shown) {
                    val accountId = viewModel.pageId.toAccountIdParam()
                    val channel = viewModel.channelId.toChannelParam()
                    val subId = viewModel.userInfo.userId.toSubIdParam()
                    viewModel.analytics.log(
                        LiveChat.ScheduledMessagesInfo.ShowEvent(accountId, subId, channel)
                    )
                }
                // scheduledShown is set on every call, including null, so hiding the info lets the
                // next appearance log again.
                viewModel.scheduledShown = shown
            }

            20 -> {
                val state = p1 as SafeBaseState<*>
                if (state is AcceptInviteEvent<*>) {
                    // The cast expects every accepted invite to carry a ConversationMeta; anything
                    // else throws here.
                    val meta = state.conversationMeta as ConversationMeta
                    val multiHandler = viewModel.multiHandler
                    // Link clicks are logged only while snoozeFlow is true, and only for text or
                    // card content; other content and non-accept states do nothing.
                    if (viewModel.snoozeFlow.value) {
                        val content = meta.message.content
                        if (content is TextContent) {
                            logBotLinkClicked(multiHandler, content.link, meta.source)
                        } else if (content is CardContent) {
                            logBotLinkClicked(multiHandler, content.link, meta.source)
                        }
                    }
                }
            }

            else -> {
                // Any type outside 0 to 20, including negative ones, lands here and expects a
                // Result<Uri>. The Uri itself is never read; only success or failure matters.
                @Suppress("UNCHECKED_CAST")
                val result = p1 as Result<Uri>
                result.onSuccess {
                    // The start timestamp is taken when the result arrives, and the recording
                    // state is set before amplitude collection is launched.
                    viewModel.recordingStateFlow.value = RecordingStarted(
                        System.currentTimeMillis(),
                        ComposeSupport.listOfItems<WaveformBarState>()
                    )
                    val recorder = viewModel.audioRecorder
                    // The launched job is stored in recordingJob. Each amplitude from
                    // AmplitudeEmitter goes to RecordingProgressLambda, with 17 passed to
                    // MappedActionFlow.
                    viewModel.recordingJob = MappedActionFlow(
                        flow(AmplitudeEmitter(recorder)),
                        RecordingProgressLambda(viewModel),
                        17
                    ).launchIn(viewModel.viewModelScope)
                }.onFailure {
                    // A failed result leaves the recording state and recordingJob untouched and
                    // only calls onRecordingError.
                    viewModel.onRecordingError()
                }
            }
        }
        // Every branch except 9 falls through to this Unit.
        return Unit
    }

}
