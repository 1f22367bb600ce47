/*
 * Routes a one-argument call to a handler body chosen by the case index fixed at construction, and
 * runs that body on the bound receiver. Most bodies cast the argument to an empty-state cause,
 * context-menu item, keyword, text or screen event, and cast the receiver to a specific view
 * model, fragment, view or helper. They then post navigation, dialog or link events, emit reload
 * signals, update state or track analytics. Each branch casts without checking, so the case index
 * and the receiver type must always match.
 */
package app.dispatch3

import android.content.Intent
import android.graphics.Rect
import android.view.FocusFinder
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.coroutineScope
import signin.FacebookPermissions
import auth.OpenSelectPage
import auth.SignInAction
import com.evrilin.R
import com.evrilin.analytics.accountIdParam
import com.evrilin.analytics.channelParam
import com.evrilin.analytics.isEditParam
import com.evrilin.analytics.subIdParam
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.data.api.dto.SequenceSpecDto
import com.evrilin.design.value.plainText
import com.evrilin.design.value.resourceText
import com.evrilin.domain.entity.SearchContentSelectedV2
import com.evrilin.domain.entity.User
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.common.domain.TriggerableFlowBo
import com.evrilin.ui.automations.promo.presentation.AutomationPromoAction
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams
import com.evrilin.ui.automations.promo.presentation.AutomationPromoViewModel
import com.evrilin.ui.automations.storyreplies.selectstory.presentation.SelectStoryParams
import com.evrilin.ui.automations.storyreplies.trigger.domain.EditStoryReplyErrorBo
import com.evrilin.ui.automations.storyreplies.trigger.domain.StoryReplyTriggerSpec
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel
import com.evrilin.ui.invite.accept.presentation.AcceptInviteFragment
import com.evrilin.ui.livechat.scheduledmessages.base.domain.ScheduledMessageOperation
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.EditScheduledMessageParams
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessageAction
import com.evrilin.ui.livechat.scheduledmessages.list.presentation.ScheduledMessagesListViewModel
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetAction
import com.evrilin.ui.livechat.snippet.base.presentation.SelectSnippetViewModel
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetParams
import com.evrilin.ui.livechat.snippet.edit.presentation.SnippetEditViewModel
import com.evrilin.ui.main.MainActivity
import com.evrilin.ui.profile.base.presentation.UserProfileFragment
import com.evrilin.ui.profile.sequences.select.domain.SelectSequenceCause
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import com.evrilin.ui.signin.base.presentation.SignInFragment
import com.mobile.analytics.generated.AutomationsPromo
import com.mobile.analytics.generated.EditStoryReply
import com.mobile.analytics.generated.LiveChat
import app.contextmenu2.ContextMenuItem
import createcause.CreateClickCause
import createsource.CreateSource
import defaultreply.DefaultReplyRequest
import com.evrilin.common.presentation.emptyview.EmptyVsReason as EmptyStateCause
import emptystate.EmptyStates
import com.evrilin.common.presentation.emptyview.EmptyVsReason.NoConnection as NetworkErrorCause
import com.evrilin.common.presentation.emptyview.EmptyVsReason.Oops as ServerErrorCause
import com.evrilin.common.presentation.emptyview.EmptyVsReason as EmptyViewCause
import focus.FocusRequestDirection
import focus.requestFocusInDirection
import focus.toAndroidDirection
import geometry.toPlatformRect
import heartbeat.StompWebSocketHeartbeatProvider
import app.compose.InstagramScopes
import inviteaccept.CollectionsListViewModel
import inviteaccept.OpenMainScreenAction
import kotlin.concurrent.withLock
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listscreen.ListScreenViewModel
import logging.LogForest
import navigation.NavigationTree
import pagestore.PageStore
import profilefields.ClearFieldConfirmRequest
import profilefields.ConfirmClearFieldDialog
import profilestories.ProfileStoriesViewModel
import promoanalytics.trackDefaultReplySetup
import scheduledmenu.ScheduledMessageOperationAction
import search.SearchContext
import searchanalytics.toAnalytics
import sequenceselect.trackSelectSequence
import snippetmenu.SnippetMenuAction
import snippetmenu.SnippetOperation
import storyrequest.LoadStoryRequest
import switchstate.SwitchSuccessState
import tablewatch.TableChangeNotifier
import templates.LoadTemplatesRequest
import transitions.finishWithFlipAnimation
import uiaction.GoToLink
import uiaction.GoToScreenEvent
import uiaction.GoToSystemOptInEvent
import uiaction.NavigateAction
import uiaction.ResultEvent
import app.channels.events.SnackbarAction
import app.channels.events.UiAction
import uievents.handleUiEvent
import app.sequences.select.SelectUserSequenceViewModel
import visualstate.SwitchVisualState
import app.websocket.ShutdownReason
import app.websocket.WebSocketEvent

/**
 * Bound function reference that runs one of several handlers, chosen by [caseIndex].
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * The result is Unit in most branches, a Boolean in the focus branch, the receiver call's
     * value in the text branch, and null when a focus direction cannot be mapped. Both p and
     * receiver are cast without a check, so pairing an index with the wrong receiver or argument
     * type throws ClassCastException at the first cast.
     */
    override fun invoke(p: Any?): Any? {
        // Any index outside 0 to 28, including a negative one, falls to the final branch, which
        // expects a ListScreenViewModel receiver.
        return when (caseIndex) {

            // Empty-view button on the scheduled messages list.
            0 -> {
                val cause = p as EmptyViewCause
                (receiver as ScheduledMessagesListViewModel).apply {
                    // The checks run in order: an empty list opens the create screen, and opt-in
                    // required sends the user to the system opt-in for the page. Causes other than
                    // network or server errors are only logged, and network and server errors
                    // reach the last branch.
                    if (cause == EmptyStates.noScheduledMessages) {
                        openCreateScreen()
                    } else if (cause == EmptyStates.optInRequired) {
                        val event = GoToSystemOptInEvent(params.pageId)
                        events.post(event)
                    } else if (cause != NetworkErrorCause && cause != ServerErrorCause) {
                        val message = "Unprocessed cause onEmptyViewButtonClick on scheduled messages screen: $cause "
                        // The message is wrapped in a RuntimeException so the unexpected cause is
                        // logged with a stack trace; the screen itself does not change.
                        LogForest.tree.error(RuntimeException(message), null)
                    } else {
                        // Only network and server errors get here, since the earlier branches
                        // already handled or logged every other cause.
                        com.bumptech.glide.e_2.z(retryRequests)
                    }
                }
                // The explicit Unit makes this branch's value, and so the result of invoke, Unit.
                Unit
            }


            // Context-menu choice on a scheduled message.
            1 -> {
                val item = p as ContextMenuItem
                (receiver as ScheduledMessagesListViewModel).apply {
                    // Because the cast is nullable, a menu item whose payload has another type is
                    // ignored without error.
                    val contextMenuPayload = item.payload as? ScheduledMessageOperationAction
                    if (contextMenuPayload != null) {
                        val scheduledMessage = contextMenuPayload.message
                        when (contextMenuPayload.operation) {
                            // Create has no menu action here.
                            ScheduledMessageOperation.Create -> Unit
                            // Edit tracks the click with account, subscriber and channel
                            // parameters built from the screen params, then navigates to the edit
                            // screen carrying the chosen message.
                            ScheduledMessageOperation.Edit -> {
                                val accountId = accountIdParam(params.pageId)
                                val channel = channelParam(params.channelId)
                                val subId = subIdParam(params.subscriberId)
                                analytics.track(LiveChat.ScheduledMessagesList.Menu.Edit.ClickedEvent(accountId, subId, channel))
                                val paramsEdit = EditScheduledMessageParams.Edit(params.pageId, params.subscriberId, params.channelId, scheduledMessage)
                                val event = NavigateAction(NavigationTree.APPEND_EDIT_SCHEDULED_MESSAGE, paramsEdit)
                                events.post(event)
                            }
                            // Delete removes nothing directly: it shows a confirmation dialog
                            // whose accept action carries only the message id, so deletion waits
                            // for the user to confirm.
                            ScheduledMessageOperation.Delete -> {
                                val id = scheduledMessage.id
                                val accountId = accountIdParam(params.pageId)
                                val channel = channelParam(params.channelId)
                                val subId = subIdParam(params.subscriberId)
                                analytics.track(LiveChat.ScheduledMessagesList.Menu.Delete.ClickedEvent(accountId, subId, channel))
                                val dialogParams = AlertDialogParams(
                                    title = resourceText(R.string.scheduled_messages_delete_dialog_title),
                                    message = resourceText(R.string.scheduled_messages_delete_dialog_message),
                                    acceptText = resourceText(R.string.scheduled_messages_delete_dialog_accept_action),
                                    declineText = resourceText(R.string.scheduled_messages_delete_dialog_decline_action),
                                    acceptAction = ScheduledMessageAction.DeleteConfirm(id)
                                )
                                events.post(UiAction("dialog_delete_scheduled_message", dialogParams))
                            }
                        }
                    }
                }
                Unit
            }


            // Retry on the sequence picker's empty view; only network or server errors act and
            // other causes are ignored.
            2 -> {
                val cause = p as EmptyStateCause
                (receiver as SelectUserSequenceViewModel).apply {
                    if (cause == NetworkErrorCause || cause == ServerErrorCause) {
                        com.bumptech.glide.e_2.z(_isLoading)
                    }
                }
                Unit
            }


            // Secondary empty-view button on the sequence picker: on a server error it opens the
            // support link from resources, and other causes do nothing.
            3 -> {
                val cause = p as EmptyStateCause
                (receiver as SelectUserSequenceViewModel).apply {
                    if (cause == ServerErrorCause) {
                        val url = resourceText(R.string.href_evrilin_support)
                        events.post(GoToLink(url))
                    }
                }
                Unit
            }


            // A sequence was picked in the selector.
            4 -> {
                val dto = p as SequenceSpecDto
                (receiver as SelectUserSequenceViewModel).apply {

                    // A search event is sent only when a search context is set and it is not LINK.
                    // It records the page, the sequence id as a string, the content kind "seq" and
                    // the current wall-clock milliseconds.
                    val searchState = _searchContext.value
                    if (searchState != null && searchState.searchContext != SearchContext.LINK) {
                        val event = SearchContentSelectedV2(pageId, dto.id.toString(), "seq", System.currentTimeMillis())
                        searchAnalytics.tryEmit(event)
                    }

                    val selectedPageId = pageId
                    // In this handler the tracked subscriber is always User.Id.ZERO.
                    val subscriberId = User.Id.ZERO
                    // cause is read from the receiver, not from the argument; Subscribe maps to
                    // true and Unsubscribe to false.
                    val isSubscribe = when (cause) {
                        SelectSequenceCause.Subscribe -> true
                        SelectSequenceCause.Unsubscribe -> false
                    }
                    analytics.trackSelectSequence(selectedPageId, subscriberId, isSubscribe, _searchContext.value?.searchContext.toAnalytics())
                    // The result is posted last, after both analytics calls, under the receiver's
                    // resultKey.
                    events.post(ResultEvent(resultKey, dto))
                }
                Unit
            }


            // Unlike the other branches, this one does not end in Unit: the value of the receiver
            // call becomes the result of invoke.
            5 -> {
                val text = p as String
                (receiver as DescriptorRendererImpl).t(text)
            }


            6 -> {
                // Stores the id of the visible story as given, with no check on the string.
                val storyId = p as String
                (receiver as ProfileStoriesViewModel).apply {
                    visibleStories.value = storyId
                }
                Unit
            }


            // Retry on profile stories: network errors, server errors and the no-stories state all
            // emit the page id to refreshSignal. The boolean that tryEmit returns is not checked.
            7 -> {
                val cause = p as EmptyViewCause
                (receiver as ProfileStoriesViewModel).apply {
                    if (cause == NetworkErrorCause || cause == ServerErrorCause || cause == EmptyStates.noStories) {
                        refreshSignal.tryEmit(params.pageId)
                    }
                }
                Unit
            }


            // On a server error this opens the support link; other causes do nothing.
            8 -> {
                val cause = p as EmptyViewCause
                (receiver as ProfileStoriesViewModel).apply {
                    if (cause == ServerErrorCause) {
                        val url = resourceText(R.string.href_evrilin_support)
                        events.post(GoToLink(url))
                    }
                }
                Unit
            }


            // Empty-view button on snippet selection, with the same order of checks as the
            // scheduled messages case, except that an empty list opens snippet creation.
            9 -> {
                val cause = p as EmptyViewCause
                (receiver as SelectSnippetViewModel).apply {
                    if (cause == EmptyStates.noSnippets) {
                        openCreateSnippet()
                    } else if (cause == EmptyStates.optInRequired) {
                        val event = GoToSystemOptInEvent(params.pageId)
                        events.post(event)
                    } else if (cause != NetworkErrorCause && cause != ServerErrorCause) {
                        val message = "Unprocessed cause onEmptyViewButtonClick on snippet selection screen: $cause "
                        LogForest.tree.error(RuntimeException(message), null)
                    } else {
                        // Only network and server errors reach this branch.
                        com.bumptech.glide.e_2.y(reloadTrigger)
                    }
                }
                Unit
            }


            10 -> {
                val cause = p as EmptyViewCause
                (receiver as SelectSnippetViewModel).apply {
                    if (cause == ServerErrorCause) {
                        val url = resourceText(R.string.href_evrilin_support)
                        events.post(GoToLink(url))
                    }
                }
                Unit
            }


            // Context-menu choice on a snippet; a payload of another type is ignored.
            11 -> {
                val item = p as ContextMenuItem
                (receiver as SelectSnippetViewModel).apply {
                    val payload = item.payload as? SnippetMenuAction
                    if (payload != null) {
                        val snippet = payload.snippet
                        when (payload.operation) {
                            SnippetOperation.Edit -> {
                                // Edit navigates to the snippet editor, passing the page, the
                                // channel, the fixed key "edit_snippet", this screen's SCREEN_NAME
                                // and the snippet.
                                val paramsEdit = EditSnippetParams.Edit(params.pageId, params.channelId, "edit_snippet", SelectSnippetViewModel.SCREEN_NAME, snippet)
                                val event = NavigateAction(NavigationTree.APPEND_EDIT_SNIPPET, paramsEdit)
                                events.post(event)
                            }
                            // Delete asks for confirmation first: the message embeds the snippet
                            // title as plain text, and the accept action carries only the snippet
                            // id.
                            SnippetOperation.Delete -> {
                                val dialogParams = AlertDialogParams(
                                    title = resourceText(R.string.edit_snippet_delete_dialog_title),
                                    message = resourceText(R.string.edit_snippet_delete_dialog_message, plainText(snippet.title)),
                                    acceptText = resourceText(R.string.automation_list_dialog_delete_flow_accept_action),
                                    declineText = resourceText(R.string.automation_list_dialog_delete_flow_decline_action),
                                    acceptAction = SelectSnippetAction.DeleteConfirm(snippet.id)
                                )
                                events.post(UiAction("dialog_delete_snippet", dialogParams))
                            }
                        }
                    }
                }
                Unit
            }


            // Tells table observers which of their tables changed, given the set of changed table
            // ids.
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val changedTableIds = p as Set<Int>
                (receiver as TableChangeNotifier).apply {
                    // Observers are copied under the lock and notified after it is released, so
                    // the loop walks a snapshot and no callback runs while the lock is held.
                    val entries = lock.withLock { observers.values.toList() }
                    for (entry in entries) {
                        // Each observer starts with an empty set of invalidated names.
                        var invalidated: Set<String> = emptySet()
                        val ids = entry.tableIds
                        // Example: ids [3, 7], names ["a", "b"] and changed {7} give {"b"}. With
                        // the single id 3 and 3 changed, the prebuilt singleTableSet is reused
                        // instead of building a new set. With no ids, nothing is reported.
                        when (ids.size) {
                            0 -> Unit
                            1 -> if (changedTableIds.contains(ids[0])) {
                                invalidated = entry.singleTableSet
                            }
                            else -> invalidated = buildSet {
                                // tableNames is read at the same index as tableIds, so both lists
                                // must keep the same order and length.
                                ids.forEachIndexed { index, id ->
                                    if (changedTableIds.contains(id)) {
                                        add(entry.tableNames[index])
                                    }
                                }
                            }
                        }
                        // Observers with no changed tables are skipped, so onInvalidated never
                        // receives an empty set.
                        if (invalidated.isNotEmpty()) {
                            entry.observer.onInvalidated(invalidated)
                        }
                    }
                }
                Unit
            }


            // Registers the callback on the view only when indexOf finds no equal entry, so adding
            // the same lambda twice keeps one entry.
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = p as () -> Unit
                (receiver as AndroidComposeView).apply {
                    if (M0.indexOf(callback) < 0) M0.add(callback)
                }
                Unit
            }


            14 -> {
                // value is the raw direction code. Codes 7 and 8 skip the search entirely, and the
                // branch returns false.
                val direction = (p as FocusRequestDirection).value
                var moved = false
                (receiver as AndroidComposeView).apply {
                    if (direction != 7 && direction != 8) {
                        val androidDirection = toAndroidDirection(direction)
                        // This return leaves invoke itself, because apply is inline, so the caller
                        // gets null rather than false.
                        if (androidDirection == null) {
                            com.braze.j2_2.b("Invalid focus direction")
                            return null
                        }
                        val focusDirection = androidDirection.toInt()
                        var focusedRect: Rect? = null
                        // When w() yields a rectangle, the search starts from that rectangle
                        // converted to a platform Rect; otherwise it starts from the view that
                        // currently holds Android focus.
                        val composeRect = w()
                        if (composeRect != null) {
                            focusedRect = toPlatformRect(composeRect)
                        }
                        val finder = FocusFinder.getInstance()
                        val foundNextFocus = if (focusedRect == null) {
                            finder.findNextFocus(this, findFocus(), focusDirection)
                        } else {
                            finder.findNextFocusFromRect(this, focusedRect, focusDirection)
                        }
                        // moved stays false when no next view is found; otherwise it is whatever
                        // requestFocusInDirection reports.
                        if (foundNextFocus != null) {
                            moved = requestFocusInDirection(foundNextFocus, focusDirection, focusedRect)
                        }
                    }
                }
                moved
            }


            // Reacts to socket lifecycle events for the heartbeat provider.
            15 -> {
                val event = p as WebSocketEvent
                (receiver as StompWebSocketHeartbeatProvider).apply {
                    // BeforeOpen stores the event's reason, AfterOpenSuccess shuts down with
                    // NORMAL, and incoming messages are ignored.
                    when (event) {
                        is WebSocketEvent.BeforeOpen -> webSocketState.value = event.reason
                        is WebSocketEvent.AfterOpenSuccess -> shutdown(ShutdownReason.NORMAL)
                        is WebSocketEvent.BeforeClose, is WebSocketEvent.AfterOpenFail -> {
                            // Clearing the state and scheduling run together while holding the
                            // provider's monitor, so other code synchronized on the provider sees
                            // either both steps or neither.
                            synchronized(this) {
                                webSocketState.value = null
                                pool.scheduler.schedule()
                            }
                        }
                        is WebSocketEvent.IncomingMessage -> Unit
                    }
                }
                Unit
            }


            // Handles taps on the automation promo screen.
            16 -> {
                (receiver as AutomationPromoViewModel).apply {
                    // p is matched by equality or by type against promo actions, trigger types and
                    // flows. The first matching branch wins, and an argument that matches none is
                    // ignored.
                    when {
                        p == AutomationPromoAction.ReloadTemplates -> templatesLoadTrigger.tryEmit(LoadTemplatesRequest(pageId))
                        p is AutomationPromoAction.ConnectChannel -> connectChannel(p.channel)
                        p is AutomationPromoAction.CreateFlowFromQuickCampaign -> createFlowFromCampaign(p.campaignId)
                        // Default-reply setup reads the channel from the Trigger params, so it
                        // proceeds only for that variant; with other params the tap is dropped.
                        p == TriggerType.DefaultReply -> {
                            val promoParams = params
                            if (promoParams is AutomationPromoParams.Trigger) {
                                analytics.trackDefaultReplySetup(pageId, promoParams.channelId)
                                defaultReplyTrigger.tryEmit(DefaultReplyRequest(pageId, promoParams.channelId))
                            }
                        }
                        p == TriggerType.Keywords -> gotoKeywords()
                        // Story replies tracks the setup click for the page, then navigates to the
                        // story replies screen with the page id.
                        p == TriggerType.StoryReplies -> {
                            analytics.track(AutomationsPromo.StoryReply.Setup.ClickedEvent(accountIdParam(pageId)))
                            events.post(NavigateAction(NavigationTree.APPEND_STORY_REPLIES, pageId))
                        }
                        p == TriggerType.FennoZa -> gotoFennoZa()
                        // Any TriggerableFlowBo that no earlier equality check matched is started
                        // by its trigger.
                        p is TriggerableFlowBo -> startFlowByTrigger(p)
                        p is TriggerType.LanviNia -> gotoLanviNia(p.hasStarters)
                    }
                }
                Unit
            }


            // Adds a keyword to the story-reply trigger.
            17 -> {
                val keyword = p as String
                (receiver as EditStoryReplyViewModel).apply {
                    analytics.track(EditStoryReply.KeywordAdd.ClickedEvent(accountIdParam(params.pageId), isEditParam(isEdit)))

                    // An existing keyword moves to the top, the first keyword stays put, a new
                    // keyword is rejected once ten exist, and otherwise it is prepended. Example:
                    // ["a", "b"] plus "b" gives ["b", "a"], plus "c" gives ["c", "a", "b"], and
                    // ten keywords plus "k" set LIMIT_REACHED and leave the list unchanged.
                    val currentKeywords = _state.value.keywords
                    val keywordsCount = currentKeywords.size
                    // indexOf compares strings exactly, so keywords that differ only in letter
                    // case count as different.
                    val ind = currentKeywords.indexOf(keyword)
                    if (ind > 0) {
                        // The keywords are copied into a new list before changing, so the list
                        // held by the current state is not modified in place.
                        val buff = ArrayList<String>(currentKeywords)
                        buff.removeAt(ind)
                        buff.add(0, keyword)
                        _state.update { it.copy(keywords = buff) }
                    } else if (ind == 0) {
                        // already on top, do nothing
                    } else if (keywordsCount == 10) {
                        // Reaching the limit only sets the error; the keyword is not added.
                        _state.update { it.copy(error = EditStoryReplyErrorBo.LIMIT_REACHED) }
                    } else {
                        val buff = ArrayList<String>(currentKeywords)
                        buff.add(0, keyword)
                        _state.update { it.copy(keywords = buff) }
                    }
                }
                Unit
            }


            // Removes a keyword from the story-reply trigger.
            18 -> {
                val keyword = p as String
                (receiver as EditStoryReplyViewModel).apply {
                    analytics.track(EditStoryReply.KeywordDelete.ClickedEvent(accountIdParam(params.pageId), isEditParam(isEdit)))

                    val currentKeywords = _state.value.keywords
                    val keywordsCount = currentKeywords.size
                    val ind = currentKeywords.indexOf(keyword)
                    // The click is tracked even when the keyword is absent, in which case the
                    // state does not change.
                    if (ind >= 0) {
                        val buff = ArrayList<String>(currentKeywords)
                        buff.removeAt(ind)
                        // If the list held ten keywords before removal, the error resets to NO;
                        // otherwise the current error is kept. Example: ten keywords with
                        // LIMIT_REACHED, delete one, nine remain and the error becomes NO.
                        _state.update {
                            it.copy(
                                keywords = buff,
                                error = if (keywordsCount == 10) EditStoryReplyErrorBo.NO else it.error
                            )
                        }
                    }
                }
                Unit
            }


            // Empty-view button on the story-reply editor.
            19 -> {
                val cause = p as EmptyViewCause
                (receiver as EditStoryReplyViewModel).apply {
                    val replyParams = params
                    // For other causes, only no-stories acts, opening story selection with the key
                    // "select_story_result" and a null third argument. For network or server
                    // errors, the story is reloaded only when the trigger targets one specific
                    // story.
                    if (cause != NetworkErrorCause && cause != ServerErrorCause) {
                        if (cause == EmptyStates.noStories) {
                            val event = NavigateAction(NavigationTree.APPEND_SELECT_STORY, SelectStoryParams("select_story_result", params.pageId, null))
                            events.post(event)
                        }
                    } else if (replyParams.triggerSpec is StoryReplyTriggerSpec.SpecificStory) {
                        val storyId = (replyParams.triggerSpec as StoryReplyTriggerSpec.SpecificStory).id
                        reloadStory.tryEmit(LoadStoryRequest(replyParams.pageId, storyId))
                    }
                }
                Unit
            }


            20 -> {
                val text = p as String
                (receiver as SnippetEditViewModel).apply {
                    // Replaces the snippet text; copy keeps every other field of the UI state.
                    _ui.value = _ui.value.copy(text = text)
                }
                Unit
            }


            21 -> {
                val title = p as String
                (receiver as SnippetEditViewModel).apply {
                    // Editing the title clears any title error at once.
                    _ui.value = _ui.value.copy(title = title, titleError = null)
                }
                Unit
            }


            22 -> {
                val switchState = p as SwitchVisualState
                (receiver as SnippetEditViewModel).apply {
                    // Only a switch in a success state toggles, by flipping its challenge flag
                    // through withChallenge; other visual states ignore the tap.
                    if (switchState is SwitchSuccessState) {
                        _ui.value = _ui.value.copy(isPublic = SwitchSuccessState.withChallenge(switchState, !switchState.challenge))
                    }
                }
                Unit
            }


            23 -> {
                val cause = p as EmptyViewCause
                (receiver as SnippetEditViewModel).apply {
                    // The editor's empty view reacts only to opt-in required; every other cause is
                    // ignored.
                    if (cause == EmptyStates.optInRequired) {
                        val event = GoToSystemOptInEvent(params.pageId)
                        events.post(event)
                    }
                }
                Unit
            }


            // Screen events for the user profile fragment.
            24 -> {
                val event = p as GoToScreenEvent
                (receiver as UserProfileFragment).apply {
                    // A clear-field request shows the confirmation dialog in the child fragment
                    // manager under a fixed tag; every other event goes to handleUiEvent.
                    if (event is ClearFieldConfirmRequest) {
                        ConfirmClearFieldDialog().show(childFragmentManager, "confirm_clear_field")
                    } else {
                        handleUiEvent(event)
                    }
                }
                Unit
            }


            // Screen events for the sign-in fragment, checked in order, with anything unmatched
            // passed to handleUiEvent.
            25 -> {
                val event = p as GoToScreenEvent
                (receiver as SignInFragment).apply {
                    if (event is SnackbarAction) {
                        // A snackbar message needs a Context to resolve its text, so nothing is
                        // shown while the fragment's context is null.
                        val context = context
                        if (context != null) {
                            messageAdderWrapper.showMessageDefault(event.message.getString(context))
                        }
                    } else if (event is OpenSelectPage) {
                        // Page selection starts its activity, then finishes this one with the flip
                        // transition.
                        val intent = Intent(context, SelectPageActivity::class.java)
                        startActivity(intent, null)
                        finishWithFlipAnimation()
                    } else if (event == SignInAction.FacebookSignIn) {
                        // Facebook sign-in asks for the Instagram scopes plus the Facebook read
                        // permissions. Each emitted token is handled as it arrives, and collection
                        // ends with the fragment lifecycle's coroutine scope.
                        val permissions = InstagramScopes.scopes.plus(FacebookPermissions.read)
                        fbAuthManager.authFacebook(this, permissions)
                            .onEach { handleIncomingAccessToken(it) }
                            .launchIn(lifecycle.coroutineScope)
                    } else if (event == SignInAction.GoogleSignIn) {
                        // Google sign-in starts the launcher in a coroutine on the launcher
                        // fragment's lifecycle scope, using the server client id from the current
                        // endpoint config.
                        val launcher = googleLauncher
                        val serverClientId = apiEndpointProvider.config.endpoint.serverClientId
                        launcher.fragment.lifecycle.coroutineScope.launch {
                            launcher.start(serverClientId)
                        }
                    } else {
                        handleUiEvent(event)
                    }
                }
                Unit
            }


            // Empty-view button on the collections list.
            26 -> {
                val emptyStateCause = p as EmptyStateCause
                (receiver as CollectionsListViewModel).apply {
                    // Among non-error causes, only open-page acts, posting an action to open the
                    // main screen for the current page with a null second argument. Network and
                    // server errors go to the else branch.
                    if (emptyStateCause != NetworkErrorCause && emptyStateCause != ServerErrorCause) {
                        if (emptyStateCause == EmptyStates.openPage) {
                            val pageId = (cause as PageStore).currentPageId()
                            val uiAction = OpenMainScreenAction(pageId, null)
                            events.post(uiAction)
                        }
                    } else {
                        com.bumptech.glide.e_2.z(loadCollectionsSignal)
                    }
                }
                Unit
            }


            // On a server error this opens the support link; other causes do nothing.
            27 -> {
                val emptyStateCause = p as EmptyStateCause
                (receiver as CollectionsListViewModel).apply {
                    if (emptyStateCause == ServerErrorCause) {
                        val url = resourceText(R.string.href_evrilin_support)
                        events.post(GoToLink(url))
                    }
                }
                Unit
            }


            // Screen events for the accept-invite fragment.
            28 -> {
                val event = p as GoToScreenEvent
                (receiver as AcceptInviteFragment).apply {
                    if (event is OpenMainScreenAction) {
                        // The main screen gets the page id and the snackbar message as the extras
                        // "pageId" and "snackbar_msg". This screen then finishes with the flip
                        // transition.
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("pageId", event.pageId)
                        intent.putExtra("snackbar_msg", event.snackbarMessage)
                        startActivity(intent, null)
                        finishWithFlipAnimation()
                    } else {
                        handleUiEvent(event)
                    }
                }
                Unit
            }


            else -> {
                // Default branch: empty-view button on a list screen.
                val cause = p as EmptyViewCause
                (receiver as ListScreenViewModel).apply {
                    // Causes are tested here by type, not by equality. Opt-in required opens the
                    // system opt-in for the page, and the create cause starts creation with
                    // EmptyState as the source. Other non-error causes are ignored.
                    if (cause !is NetworkErrorCause && cause !is ServerErrorCause) {
                        if (cause == EmptyStates.optInRequired) {
                            events.post(GoToSystemOptInEvent(pageId))
                        } else if (cause == CreateClickCause) {
                            onCreateClick(CreateSource.EmptyState)
                        }
                    } else {
                        // Network and server errors set _refreshSignal to false.
                        _refreshSignal.set(false)
                    }
                }
                Unit
            }

        }
    }
}
