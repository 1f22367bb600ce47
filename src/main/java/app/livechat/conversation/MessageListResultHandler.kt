/*
 * Routes callbacks from the conversation message list by the integer `kind` fixed at construction.
 * Most kinds take a result key and a `Bundle` and pull one typed Parcelable out through
 * `BundleResults`. When that value is present, they update the fragment's view model: text input,
 * template, permission request, scheduled-message snackbar, flow sending or location sending. Kind
 * 4 takes a media path and a mime type for the fragment's media source. Kind 5 takes a composer
 * and change flags and renders the live chat screen, handing that screen a kind-4 instance of this
 * class. Branches that use the view model read it from the fragment on every call, and a missing
 * result leaves all state untouched.
 */
package app.livechat.conversation

import actions.OpenAppSettingsAction
import app.channels.events.SnackbarAction
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import bundles.BundleResults
import channels.ChannelIcon
import com.evrilin.R
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.ui.action.GlobalAction
import com.evrilin.ui.conversation.flow.SelectFlowResult
import com.evrilin.ui.livechat.addresssearch.search.domain.RecentLocationBo
import com.evrilin.ui.livechat.conversation.ai.presentation.AskAiAssistantResult
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListAction
import com.evrilin.ui.livechat.conversation.base.presentation.MessageListFragment
import com.evrilin.ui.livechat.conversation.base.presentation.SendMessageMenuAction
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat.template.presentation.SelectTemplateResult
import composer.ComposerInput
import composer.ComposerStateIdle
import countdown.ItemCountdown
import app.chat.compose.DispatchFlow
import errors.ErrorReporter
import app.compose.support.ConsumableEvent
import app.fennoza.DelegatingFlow
import app.common.util.AppHelpers
import app.network.okhttp.ObjectHolder
import ids.DataSourceHelper
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.text.Regex
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.ui.result.AutomationListResult
import app.ui.result.Data
import app.ui.result.DefaultItemHolder
import app.ui.result.Error
import app.ui.screens.MappedFlow2
import app.playback.AudioPlaybackState
import app.tasks2.FlowMerge
import app.messaging.FlowShortBo
import app.messaging.Location
import app.livechat.ui.PermissionType
import app.livechat.ui.RequestPermission
import app.scheduled.ScheduledMessagesInfo
import app.send.ConversationMessage
import app.send.DispatchedSuspendAction
import app.send.LocationMessage
import app.send.SendLambda
import sending.SendLocationRequest
import app.send.SendStatusFlow
import app.automation.SnapOffsetState
import app.util.TrackedArrayList

/**
 * One class serves many callbacks: `kind` 0–8 each pick a branch, and every other value, negatives
 * included, falls to the final branch. Each instance keeps only the fragment and the kind, so it
 * can be created again cheaply and compared by what it holds.
 */
class MessageListResultHandler2(
    val fragment: MessageListFragment,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The two arguments have no fixed types. Each branch casts them to what it expects, usually a
     * `String` key and a `Bundle`. A call with the wrong kind of argument fails with a
     * `ClassCastException` at the cast, before any state changes.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val fragment = this.fragment
                // The key is a cast and not a check, so a null or non-String first argument throws
                // here rather than skipping the branch.
                val key = arg1 as String
                val bundle = arg2 as Bundle
                // Unlike most branches, this lookup passes the fixed name "template" and not the
                // incoming key. The result therefore does not depend on which request key
                // delivered the bundle.
                val result =
                    BundleResults.getParcelable(
                        key,
                        bundle,
                        bundle,
                        "template",
                        SelectTemplateResult::class.java
                    ) as SelectTemplateResult?
                if (result != null) {
                    val viewModel = fragment.viewModel
                    // Templates are applied only for the Whatsapp channel. On any other channel a
                    // non-null result is read and then dropped, and neither `audioStateFlow` nor
                    // `templateFlow` changes.
                    if (viewModel.channelId == ChannelId.Whatsapp) {
                        // The list-state adjustment below runs only while a message state is
                        // selected. Without one, only the template is set.
                        val messageState = viewModel.selectedMessageState
                        if (messageState != null) {
                            val audioStateFlow = viewModel.audioStateFlow
                            // `newState` starts as the shared default holder. If the current value
                            // already is that holder, the flow is written back with the same
                            // instance.
                            var newState: AutomationListResult = DefaultItemHolder.instance
                            var audioState: AutomationListResult = audioStateFlow.value
                            // Worked cases: the default holder stays as it is, an `Error` is kept
                            // unchanged, and `Data([a, b, c])` becomes `Data([b, c])`. `Data` of
                            // an empty list stays empty, because `drop(1)` on an empty list
                            // returns an empty list.
                            if (audioState != newState) {
                                if (audioState !is Error) {
                                    // Any result type other than `Error`, `Data` or the default
                                    // holder is reported and ends the whole call with `null`. In
                                    // that case neither `audioStateFlow` nor `templateFlow` is
                                    // written.
                                    if (audioState !is Data) {
                                        ErrorReporter.noWhenBranchMatched()
                                        return null
                                    }
                                    // Drops the first item of the loaded list
                                    audioState = Data((audioState.value as List<*>).drop(1))
                                }
                                // Reached for both `Error` and the trimmed `Data`, so a single
                                // write below covers every accepted case.
                                newState = audioState
                            }
                            audioStateFlow.value = newState
                        }
                        // This runs after the list-state write and also when no message state is
                        // selected. It still runs only on the Whatsapp channel.
                        viewModel.templateFlow.value = result.template
                    }
                }
                Unit
            }

            1 -> {
                val fragment = this.fragment
                val key = arg1 as String
                val bundle = arg2 as Bundle

                // The menu action is read under the request key itself. Its `itemId` must carry
                // the client id in the prefix form that the regex below accepts.
                val result =
                    BundleResults.getParcelable(
                        key,
                        bundle,
                        bundle,
                        key,
                        SendMessageMenuAction::class.java
                    ) as SendMessageMenuAction?
                if (result != null) {
                    val viewModel = fragment.viewModel
                    val inputBarWorker = viewModel.inputBarWorker
                    val id = result.itemId
                    // The pattern needs the id at the very start, in the form `clientId={...};`,
                    // and the braces must enclose at least one character. Example:
                    // "clientId={m-42};x" gives group 1 = "m-42". "id={m-42};" and "clientId={};"
                    // give no match.
                    val match = Regex("^clientId=\\{(.[^}]*)\\};").find(id, 0)
                    // Group 1 is the text between the braces. A missing match leaves `clientId`
                    // null, and the action is then ignored without any report.
                    val clientId: String? = match?.groupValues?.getOrNull(1)

                    if (clientId != null) {
                        if (result is SendMessageMenuAction.Delete) {
                            inputBarWorker.deleteMessage(clientId)
                        } else if (result is SendMessageMenuAction.TryAgain) {
                            // A retry launches a chain built around `SendStatusFlow` for this
                            // client id in `viewModelScope`. The chain therefore stops when the
                            // view model's scope is cancelled, and this call returns before the
                            // retry finishes.
                            DispatchFlow(
                                MappedFlow2(
                                    DelegatingFlow(
                                        SendStatusFlow(
                                            inputBarWorker,
                                            clientId,
                                            null,
                                            0
                                        )
                                    ),
                                    11
                                ),
                                FlowController(18, viewModel, null),
                                17
                            ).launchIn(viewModel.viewModelScope)
                        } else {
                            // Only `Delete` and `TryAgain` are handled. Any other subtype is
                            // reported and makes the call return `null` instead of `Unit`.
                            ErrorReporter.noWhenBranchMatched()
                            return null
                        }
                    }
                }
                Unit
            }

            2 -> {
                val fragment = this.fragment
                val key = arg1 as String
                val bundle = arg2 as Bundle
                val operation =
                    BundleResults.getParcelable(
                        key,
                        bundle,
                        bundle,
                        key,
                        ScheduledMessageOperation::class.java
                    ) as ScheduledMessageOperation?
                if (operation != null) {
                    val viewModel = fragment.viewModel

                    // The check is by identity, so only the `Create` singleton reacts. Every other
                    // operation is read from the bundle and then ignored.
                    if (operation === ScheduledMessageOperation.Create) {
                        val textInput = viewModel.textInput
                        // The composer text is cleared before the confirmation is shown, so the
                        // scheduled text does not stay in the input bar.
                        textInput.value = ""
                        val snackbarText =
                            TextViewBinder.formatResource(
                                R.string.scheduled_messages_scheduled_title
                            )
                        // The snackbar text is built from a string resource, so it follows the
                        // current locale when this branch runs.
                        viewModel.dispatcher.send(SnackbarAction(snackbarText))
                    }
                }
                Unit
            }

            3 -> {
                val fragment = this.fragment
                val key = arg1 as String
                val bundle = arg2 as Bundle
                val messageListAction =
                    BundleResults.getParcelable(
                        key,
                        bundle,
                        bundle,
                        key,
                        MessageListAction::class.java
                    ) as MessageListAction?
                if (messageListAction != null) {
                    val viewModel = fragment.viewModel

                    // Only two dialog acceptances lead anywhere. Any other `MessageListAction`
                    // delivered under this key is ignored.
                    if (messageListAction == MessageListAction.RecordAudioPermissionPermanentlyDeniedDialogAccept) {
                        // After a permanent denial the permission cannot be requested again from
                        // here, so the user is sent to the app settings screen instead.
                        viewModel.dispatcher.send(OpenAppSettingsAction(null))
                    } else if (messageListAction == MessageListAction.RecordAudioPermissionRationaleDialogAccept) {
                        // After the rationale dialog, a new `RECORD_AUDIO` request is emitted. The
                        // value returned by `tryEmit` is not checked, so a rejected emission is
                        // silently lost.
                        viewModel.permissionRequester.tryEmit(
                            RequestPermission(
                                PermissionType.RECORD_AUDIO
                            )
                        )
                    }
                }
                Unit
            }

            4 -> {
                val fragment = this.fragment
                val path = arg1 as String
                val mimeType = arg2 as String
                // Receives a media path and a mime type, not a key and bundle. This is the
                // callback that kind 5 builds as `MessageListResultHandler2(fragment, 4)` and
                // places in `ObjectHolder` for the screen.
                val mediaSource = fragment.mediaSource
                val mediaItem = bd.f1_2.b(path)
                mediaSource.player.c.g(mediaItem)
                // Results unused.
                ArrayList<Any?>(1)
                HashSet<Any?>(1)
                CopyOnWriteArrayList<Any?>()
                CopyOnWriteArrayList<Any?>()
                // The mime type is set on the object that `mediaItem.a()` returns, after the item
                // has already been handed to the player. The value of `builder.a()` is this
                // branch's return value, not `Unit`.
                val builder = mediaItem.a()
                builder.a = mimeType
                builder.a()
            }

            5 -> {
                val fragment = this.fragment
                val composer = arg1 as a1.s_2
                val changed = arg2 as Int
                // The low bits of `changed` decide the call. For example, `changed = 3` passes
                // `(1, true)`, and `changed = 2` passes `(0, false)`, because `2 and 3` equals 2.
                // When the call returns false, the whole screen build is skipped and
                // `composer.Q()` runs instead.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // The view-model flows are all read through the same composer. Two of them use
                    // explicit starting values: the default holder for the automation results and
                    // `ComposerStateIdle` for the composer input.
                    val automationResults = mb.i_2.m(
                        fragment.viewModel.automationResults,
                        DefaultItemHolder.instance,
                        composer
                    )
                    val audioPlayback = mb.i_2.l(fragment.viewModel.audioPlayback, composer)
                    val suggestions = mb.i_2.l(fragment.viewModel.suggestions, composer)
                    val scheduledInfo = mb.i_2.l(fragment.viewModel.scheduledInfo, composer)
                    val composerState = mb.i_2.m(
                        fragment.viewModel.composerInput,
                        ComposerStateIdle.instance,
                        composer
                    )
                    val pageItem = mb.i_2.l(fragment.viewModel.pageItem, composer)
                    val combined = mb.i_2.l(fragment.viewModel.combined, composer)
                    val meta = mb.i_2.l(fragment.viewModel.meta, composer)

                    // The icon follows the fragment arguments, not the view model. Any `ChannelId`
                    // outside the six listed cases keeps the `FACEBOOK` default.
                    val channelId = fragment.args.channelId
                    var channelIcon = ChannelIcon.FACEBOOK
                    if (channelId is ChannelId.Telegram) {
                        channelIcon = ChannelIcon.TELEGRAM
                    } else if (channelId is ChannelId.Instagram) {
                        channelIcon = ChannelIcon.INSTAGRAM
                    } else if (channelId is ChannelId.Facebook) {
                        channelIcon = ChannelIcon.FACEBOOK
                    } else if (channelId is ChannelId.Sms) {
                        channelIcon = ChannelIcon.SMS
                    } else if (channelId is ChannelId.Whatsapp) {
                        channelIcon = ChannelIcon.WHATSAPP
                    } else if (channelId is ChannelId.TikTok) {
                        channelIcon = ChannelIcon.TIKTOK
                    }

                    // These nullable casts accept null values from the state holders. They still
                    // throw if a holder carries a value of a different type.
                    val retainedResult = automationResults.value as AutomationListResult?
                    val combinedValue = combined.value as CombinedState?
                    val metaValue = meta.value as MetaConnectCallbacks?
                    val pageItemValue = pageItem.value as IndexedValue<*>?
                    val countdown = ItemCountdown(pageItemValue)

                    // Each callback block below builds a new callback only when its check returns
                    // true or the stored value equals `Composer.Empty`. The new callback is then
                    // handed back through `composer.h0`.
                    val empty = androidx.compose.runtime.Composer.Empty

                    // Blocks keyed on a view model call `composer.g`, and blocks keyed on the
                    // fragment call `composer.i`. Each cast after a block assumes the value
                    // obtained there is the callback type that block itself builds. Moving, adding
                    // or removing a block therefore changes which stored value meets which cast.
                    val viewModel2 = fragment.viewModel
                    val saved2 = composer.g(viewModel2)
                    var rememberedLambda2 = composer.K()
                    if (saved2 || rememberedLambda2 == empty) {
                        rememberedLambda2 = viewModel2::onEmptyViewButtonClick
                        composer.h0(rememberedLambda2)
                    }
                    val lambda2 = rememberedLambda2 as Function1<Any?, Unit>

                    val viewModel3 = fragment.viewModel
                    val saved3 = composer.g(viewModel3)
                    var rememberedLambda3 = composer.K()
                    if (saved3 || rememberedLambda3 == empty) {
                        rememberedLambda3 = viewModel3::onEmptyViewSmallButtonClick
                        composer.h0(rememberedLambda3)
                    }
                    val lambda3 = rememberedLambda3 as Function1<Any?, Unit>

                    val viewModel4 = fragment.viewModel
                    val saved4 = composer.g(viewModel4)
                    var rememberedMoveToBottom = composer.K()
                    if (saved4 || rememberedMoveToBottom == empty) {
                        rememberedMoveToBottom = viewModel4::onScrollDownFabClick
                        composer.h0(rememberedMoveToBottom)
                    }
                    val moveToBottom = rememberedMoveToBottom as Function0<Unit>

                    // This is the same view model instance as the others. It is passed to the
                    // screen as a separate argument, next to the audio playback state.
                    val screenViewModel = fragment.viewModel
                    val audioState = audioPlayback.value as AudioPlaybackState?
                    val saved5 = composer.i(fragment)
                    var resultHandler = composer.K()
                    if (saved5 || resultHandler == empty) {
                        // This kind-4 instance is what the screen later calls with a media path
                        // and a mime type.
                        resultHandler = MessageListResultHandler2(fragment, 4)
                        composer.h0(resultHandler)
                    }
                    val resultHandlerLambda = resultHandler as Function2<Any?, Any?, Any?>

                    val viewModel6 = fragment.viewModel
                    val saved6 = composer.g(viewModel6)
                    var closeAudioLambda = composer.K()
                    if (saved6 || closeAudioLambda == empty) {
                        closeAudioLambda = viewModel6::onAudioPlayerCloseClick
                        composer.h0(closeAudioLambda)
                    }
                    val closeAudioAction = closeAudioLambda as Function0<Unit>

                    // This listener, and the one built for the list further down, is created again
                    // on every pass. Neither is stored through the composer the way the callbacks
                    // around it are.
                    val playerListener = ConversationPlayerListener(fragment, 1)
                    // The media callback, the close-audio callback and the player listener travel
                    // together to the screen in this one holder.
                    val dataHolder = ObjectHolder(
                        resultHandlerLambda,
                        closeAudioAction,
                        playerListener
                    )

                    val suggestionList = suggestions.value as TrackedArrayList?
                    val viewModel7 = fragment.viewModel
                    val saved7 = composer.g(viewModel7)
                    var suggestLambda = composer.K()
                    if (saved7 || suggestLambda == empty) {
                        suggestLambda = viewModel7::onSuggestClick
                        composer.h0(suggestLambda)
                    }
                    val suggestAction = suggestLambda as Function1<Any?, Unit>

                    val viewModel8 = fragment.viewModel
                    val saved8 = composer.g(viewModel8)
                    var scheduledViewLambda = composer.K()
                    if (saved8 || scheduledViewLambda == empty) {
                        scheduledViewLambda = viewModel8::onScheduledMessagesViewClick
                        composer.h0(scheduledViewLambda)
                    }
                    val scheduledViewAction = scheduledViewLambda as Function0<Unit>

                    val scheduledInfoValue = scheduledInfo.value as ScheduledMessagesInfo?
                    val scheduledValue = composerState.value as ComposerInput?

                    val saved9 = composer.i(fragment)
                    // From here on, the callbacks are instances of `MessageListErrorHandler2` and
                    // `MessageListFragmentAction` with fixed kinds. Each one is keyed on the
                    // fragment, so a different fragment instance makes the block build a new one.
                    var scheduledLambda9 = composer.K()
                    if (saved9 || scheduledLambda9 == empty) {
                        scheduledLambda9 = MessageListErrorHandler2(fragment, 2)
                        composer.h0(scheduledLambda9)
                    }
                    val scheduledAction = scheduledLambda9 as Function1<Any?, Unit>

                    val saved10 = composer.i(fragment)
                    var scheduledLambda10 = composer.K()
                    if (saved10 || scheduledLambda10 == empty) {
                        scheduledLambda10 = MessageListFragmentAction(fragment, 6)
                        composer.h0(scheduledLambda10)
                    }
                    val scheduledAction2 = scheduledLambda10 as Function0<Unit>

                    val saved11 = composer.i(fragment)
                    var scheduledLambda11 = composer.K()
                    if (saved11 || scheduledLambda11 == empty) {
                        scheduledLambda11 = MessageListFragmentAction(fragment, 7)
                        composer.h0(scheduledLambda11)
                    }
                    val scheduledAction3 = scheduledLambda11 as Function0<Unit>

                    val saved12 = composer.i(fragment)
                    var scheduledLambda12 = composer.K()
                    if (saved12 || scheduledLambda12 == empty) {
                        scheduledLambda12 = MessageListFragmentAction(fragment, 8)
                        composer.h0(scheduledLambda12)
                    }
                    val scheduledAction4 = scheduledLambda12 as Function0<Unit>

                    val saved13 = composer.i(fragment)
                    var scheduledLambda13 = composer.K()
                    if (saved13 || scheduledLambda13 == empty) {
                        scheduledLambda13 = MessageListFragmentAction(fragment, 9)
                        composer.h0(scheduledLambda13)
                    }
                    val scheduledAction5 = scheduledLambda13 as Function0<Unit>

                    val saved14 = composer.i(fragment)
                    var scheduledLambda14 = composer.K()
                    if (saved14 || scheduledLambda14 == empty) {
                        scheduledLambda14 = MessageListFragmentAction(fragment, 10)
                        composer.h0(scheduledLambda14)
                    }
                    val scheduledAction6 = scheduledLambda14 as Function0<Unit>

                    val saved15 = composer.i(fragment)
                    var scheduledLambda15 = composer.K()
                    if (saved15 || scheduledLambda15 == empty) {
                        scheduledLambda15 = MessageListFragmentAction(fragment, 11)
                        composer.h0(scheduledLambda15)
                    }
                    val scheduledAction7 = scheduledLambda15 as Function0<Unit>

                    val saved16 = composer.i(fragment)
                    var scheduledLambda16 = composer.K()
                    if (saved16 || scheduledLambda16 == empty) {
                        scheduledLambda16 = MessageListFragmentAction(fragment, 12)
                        composer.h0(scheduledLambda16)
                    }
                    val scheduledAction8 = scheduledLambda16 as Function0<Unit>

                    val saved17 = composer.i(fragment)
                    var scheduledLambda17 = composer.K()
                    if (saved17 || scheduledLambda17 == empty) {
                        scheduledLambda17 = MessageListFragmentAction(fragment, 13)
                        composer.h0(scheduledLambda17)
                    }
                    val scheduledAction9 = scheduledLambda17 as Function0<Unit>

                    val saved18 = composer.i(fragment)
                    var scheduledLambda18 = composer.K()
                    if (saved18 || scheduledLambda18 == empty) {
                        scheduledLambda18 = MessageListFragmentAction(fragment, 4)
                        composer.h0(scheduledLambda18)
                    }
                    val scheduledAction10 = scheduledLambda18 as Function0<Unit>

                    val listPlayerListener = ConversationPlayerListener(fragment, 0)

                    val saved19 = composer.i(fragment)
                    var scheduledLambda19 = composer.K()
                    if (saved19 || scheduledLambda19 == empty) {
                        scheduledLambda19 = MessageListErrorHandler2(fragment, 0)
                        composer.h0(scheduledLambda19)
                    }
                    val scheduledAction11 = scheduledLambda19 as Function1<Any?, Unit>

                    val saved20 = composer.i(fragment)
                    var scheduledLambda20 = composer.K()
                    if (saved20 || scheduledLambda20 == empty) {
                        scheduledLambda20 = MessageListErrorHandler2(fragment, 1)
                        composer.h0(scheduledLambda20)
                    }
                    val scheduledAction12 = scheduledLambda20 as Function1<Any?, Unit>

                    val saved21 = composer.i(fragment)
                    var scheduledLambda21 = composer.K()
                    if (saved21 || scheduledLambda21 == empty) {
                        scheduledLambda21 = MessageListFragmentAction(fragment, 5)
                        composer.h0(scheduledLambda21)
                    }
                    val scheduledAction13 = scheduledLambda21 as Function0<Unit>

                    // The constructor takes its arguments by position, in this order: error
                    // handler kind 2, fragment actions 6 through 13, fragment action 4, the list
                    // player listener, error handlers 0 and 1, and fragment action 5. Swapping any
                    // two arguments of the same type would still compile but would wire the wrong
                    // callback.
                    val listeners = SnapOffsetState(
                        scheduledAction,
                        scheduledAction2,
                        scheduledAction3,
                        scheduledAction4,
                        scheduledAction5,
                        scheduledAction6,
                        scheduledAction7,
                        scheduledAction8,
                        scheduledAction9,
                        scheduledAction10,
                        listPlayerListener,
                        scheduledAction11,
                        scheduledAction12,
                        scheduledAction13
                    )

                    // This reference to `onMessageHighlighted` is cast to `Function0<Unit>` only
                    // at the call below. A different arity there would fail at that cast.
                    val viewModel9 = fragment.viewModel
                    val saved24 = composer.g(viewModel9)
                    var highlightedLambda = composer.K()
                    if (saved24 || highlightedLambda == empty) {
                        highlightedLambda = viewModel9::onMessageHighlighted
                        composer.h0(highlightedLambda)
                    }

                    // Besides the values and callbacks, the screen receives `fragment.viewModel`
                    // five more times, then the composer, and a final `0`.
                    ComposeScreens.LiveChatScreen(
                        channelIcon,
                        retainedResult,
                        combinedValue,
                        metaValue,
                        countdown,
                        lambda2,
                        lambda3,
                        moveToBottom,
                        screenViewModel,
                        audioState,
                        dataHolder,
                        suggestionList,
                        suggestAction,
                        scheduledViewAction,
                        scheduledInfoValue,
                        scheduledValue,
                        listeners,
                        highlightedLambda as Function0<Unit>,
                        fragment.viewModel,
                        fragment.viewModel,
                        fragment.viewModel,
                        fragment.viewModel,
                        fragment.viewModel,
                        composer,
                        0
                    )
                } else {
                    // This is the only path in this branch that does not build the screen.
                    composer.Q()
                }
                Unit
            }

            6 -> {
                val fragment = this.fragment
                val key = arg1 as String
                val bundle = arg2 as Bundle
                // As in kind 0, the lookup uses a fixed name, "location", and not the incoming
                // key.
                val result = BundleResults.getParcelable(
                    key,
                    bundle,
                    bundle,
                    "location",
                    RecentLocationBo::class.java
                ) as RecentLocationBo?

                if (result != null) {
                    val viewModel = fragment.viewModel

                    // This side action is launched first and independently. The message build and
                    // send below do not wait for it to finish.
                    viewModel.viewModelScope.launch(
                        block = DispatchedSuspendAction(11, viewModel, result, null)
                    )

                    val inputBarWorker = viewModel.inputBarWorker

                    val latitude = result.coordinates.latitude
                    val longitude = result.coordinates.longitude
                    val name = result.name
                    val address = result.address

                    // One random id tags the outgoing message, the `LocationMessage` and both
                    // `SendLambda` steps. This lets the send chain tie every status it maps back
                    // to this one message.
                    val uuid = DataSourceHelper.randomId()
                    // The first `Location` field is always null here. Only the coordinates, name
                    // and address come from the picked recent location.
                    val location = Location(
                        null,
                        latitude,
                        longitude,
                        name,
                        address
                    )
                    val channelId = inputBarWorker.channelId

                    // `nextLocalId` is read here and read again below for the `LocationMessage`,
                    // so the two objects share a local id only if the property returns the same
                    // value both times.
                    val outgoingMessage = inputBarWorker.createOutgoingMessage(
                        inputBarWorker.nextLocalId,
                        uuid,
                        location,
                        channelId
                    )

                    val nextLocalId = inputBarWorker.nextLocalId
                    val conversationId = inputBarWorker.conversationId
                    val channelId2 = inputBarWorker.channelId
                    // The timestamp is taken when the result arrives, not when the send completes.
                    val currentTimeMillis = System.currentTimeMillis()

                    val locationMessage = LocationMessage(
                        nextLocalId,
                        uuid,
                        conversationId,
                        outgoingMessage,
                        channelId2,
                        currentTimeMillis,
                        latitude,
                        longitude,
                        name,
                        address
                    )

                    val attachmentStore = inputBarWorker.attachmentStore
                    // The request carries the full message and the worker's attachment store, and
                    // is placed in `DelegatingFlow` so it can be merged with the worker-side
                    // action.
                    val sendLocation = SendLocationRequest(
                        locationMessage,
                        attachmentStore,
                        null
                    )
                    val pinnedFlow = DelegatingFlow(sendLocation)
                    // `FlowMerge` combines the worker action for this message with the send
                    // request into one flow. That flow is then transformed by two `SendLambda`
                    // steps tied to the same uuid.
                    val flow = FlowMerge(
                        DispatchedSuspendAction(
                            0,
                            inputBarWorker,
                            locationMessage,
                            null
                        ), pinnedFlow
                    )

                    // The two mappings are applied in a fixed order: first `mapFlowLatest` with
                    // step 9, then `mapFlowDistinct` with step 10 on its output.
                    val snippetFlow = AppHelpers.mapFlowLatest(
                        SendLambda(inputBarWorker, uuid, null, 9),
                        flow
                    )
                    val snackbarFlow = AppHelpers.mapFlowDistinct(
                        SendLambda(inputBarWorker, uuid, null, 10),
                        snippetFlow
                    )

                    // Collection starts only here, in `viewModelScope`, through the view model's
                    // wrapper. Cancelling that scope therefore stops the send chain.
                    viewModel.wrapSendFlow(snackbarFlow).launchIn(viewModel.viewModelScope)
                }
                Unit
            }

            7 -> {
                val fragment = this.fragment
                val key = arg1 as String
                val bundle = arg2 as Bundle

                val messageListAction = BundleResults.getParcelable(
                    key,
                    bundle,
                    bundle,
                    key,
                    MessageListAction::class.java
                ) as MessageListAction?

                if (messageListAction != null) {
                    val viewModel = fragment.viewModel
                    val webSocketHandler = viewModel.webSocketHandler

                    // Only the assignment-alert acceptance is handled. Other actions delivered
                    // under this key are ignored.
                    if (messageListAction == MessageListAction.ScheduleMessageAssignmentAlertAccept) {
                        val myId = viewModel.userInfo.getMyId()
                        // With no id for the current user, nothing is sent and no progress is
                        // shown.
                        if (myId != null) {
                            webSocketHandler.receiver.tryEmit(
                                ConversationMessage(viewModel.conversationId, myId)
                            )

                            // The modal progress is raised before the flow that hides it is
                            // launched. This keeps the hide step from running ahead of the show.
                            viewModel.progressState.k(
                                ConsumableEvent(GlobalAction.ShowModalProgress)
                            )

                            // `HideProgressResultCollector` collects the handler's flow for this
                            // view model. The progress is only hidden when that collection acts,
                            // so a flow that never emits leaves the progress on screen.
                            val handler = webSocketHandler.holder
                            val handlerFlow = DispatchFlow(
                                handler,
                                HideProgressResultCollector(viewModel, null),
                                17
                            )

                            handlerFlow.launchIn(viewModel.viewModelScope)
                        }
                    }
                }
                Unit
            }

            8 -> {
                val fragment = this.fragment
                val key = arg1 as String
                val bundle = arg2 as Bundle

                val askAiAssistantResult = BundleResults.getParcelable(
                    key,
                    bundle,
                    bundle,
                    key,
                    AskAiAssistantResult::class.java
                ) as AskAiAssistantResult?

                if (askAiAssistantResult != null) {
                    val viewModel = fragment.viewModel
                    val answer = askAiAssistantResult.answer
                    // A null answer leaves the input as it is. A non-null answer, even an empty
                    // one, replaces the whole text rather than adding to it.
                    if (answer != null) {
                        viewModel.textInput.value = answer
                    }
                }
                Unit
            }

            else -> {
                // This branch covers kind 9 and any unlisted value. It reads a `SelectFlowResult`
                // under the request key.
                val fragment = this.fragment
                val key = arg1 as String
                val bundle = arg2 as Bundle

                val selectFlowResult = BundleResults.getParcelable(
                    key,
                    bundle,
                    bundle,
                    key,
                    SelectFlowResult::class.java
                ) as SelectFlowResult?

                if (selectFlowResult != null) {
                    val viewModel = fragment.viewModel
                    // A flow picked for another channel is ignored. Only a match with the view
                    // model's current channel leads to a send.
                    if (selectFlowResult.channelId == viewModel.channelId) {
                        val flow = selectFlowResult.flow
                        val namespace = flow.namespace
                        val name = flow.name
                        val contents = flow.contents

                        // Channel ids are copied from the contents in their original order, one
                        // per entry. Empty contents give an empty list, and the flow is still
                        // sent.
                        val channelIds = contents.map { it.channelId }

                        val runCount = flow.runCount
                        // Only the namespace, name, run count and channel id list are passed on.
                        // The rest of each content entry is left out of the sent object.
                        viewModel.sendFlow(
                            FlowShortBo(
                                namespace,
                                name,
                                runCount,
                                channelIds
                            )
                        )
                    }
                }
                Unit
            }
        }
    }
}
