/*
 * Routes one single-argument callback to one of many screen handlers, chosen by the caseIndex
 * fixed when the instance is built. Each instance holds a receiver object; invoke casts that
 * receiver and its argument to the types the selected case expects, then updates state flows,
 * posts navigation or analytics events, or calls a method on the receiver. The cases are grouped
 * by receiver: starter-state handlers, keyword editing, notification switches, automation lists,
 * conversation recents and the AI assistant. If the receiver or argument type does not match the
 * case, the cast throws ClassCastException, and every branch that returns gives back Unit.
 */
package app.livechat.shortcut

import ai.rewrite.RewriteAction
import ai.rewrite.RewriteRequest
import app.automations.KeywordsState
import app.automations.Params
import app.automations.keywords.KeywordStateHandler
import app.automations.ui.KeywordEditViewModel
import app.channels.events.CustomTabAction
import app.channels.events.DeeplinkAction
import app.channels.events.NavEvent
import app.channels.events.SnackbarWithAction
import app.channels.systemfield.DeeplinkStrings
import app.discard.DiscardChangesDialogs
import app.errorview.ErrorViewAction
import app.flow.ops.TagParams
import app.flow6.NotificationSettingsViewModel
import app.inbox.SessionPrefs
import keywords.EditKeywordScreenState
import app.keywords2.KeywordActions
import app.livechat.aiassistant.LivechatAiAssistantViewModel
import app.livedata.sendEvent
import app.main.navigation.EmptyResult
import app.messaging.NoLimit
import app.onboarding.menu.OnboardMenuItem
import app.text.textToString
import app.ui.misc.EditSequencesViewModel
import app.util3.AppUtils
import automation.cards.AutomationCardType
import automation.cards.InstagramLanviNiaCard
import automation.cards.InstagramDefaultReplyCard
import automation.cards.QuickCampaignVs
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toAiActionTypeParam
import com.evrilin.analytics.toIsEditParam
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.value.ColorValue
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.ChannelId
import com.evrilin.domain.entity.automation.FlowEntity
import com.evrilin.ui.automations.base.domain.TriggerType
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel
import com.evrilin.ui.automations.keywords.edit.v2.domain.EditKeywordErrorBo
import com.evrilin.ui.automations.list.base.presentation.AutomationListAction
import com.evrilin.ui.automations.list.base.presentation.AutomationListItemType
import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel
import com.evrilin.ui.automations.promo.presentation.AutomationPromoParams
import com.evrilin.ui.automations.results.base.presentation.AutomationResultsParams
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantFragment
import com.evrilin.ui.livechat.conversation.ai.presentation.LivechatAiAssistantResultAction
import com.evrilin.ui.livechat.conversation.base.presentation.ConversationViewModel
import com.evrilin.ui.livechat.conversation.menu.attachments.RecentVs
import com.evrilin.ui.livechat.scheduledmessages.edit.presentation.ScheduledMessageEditViewModel
import com.evrilin.ui.menu.CustomMenuArgs
import com.mobile.analytics.generated.AutomationsList
import com.mobile.analytics.generated.Dialog
import com.mobile.analytics.generated.EditKeywords
import com.mobile.analytics.generated.FlowChannelsParam
import com.mobile.analytics.generated.FlowNameParam
import com.mobile.analytics.generated.LcAiAssistant
import com.mobile.analytics.generated.RecentsTypeParam
import deeplink.automationtemplates.TemplatesTracker
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update

/**
 * Acts as a function reference bound to one receiver. The superclass arguments describe the
 * reference itself, and only caseIndex decides which branch invoke runs, so two instances with the
 * same receiver can act differently.
 */
class EventHandlerFunction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Each branch reads the receiver stored by FunctionReferenceImpl and casts it anew. Any index
     * without its own branch, including values above 28 or below 0, runs the final else branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {

            // For the confirm-replace screen, the empty and error starter states both call
            // confirmReplace, and any other state is ignored.
            0 -> {
                val l1 = p1 as app.emptystate.StarterState
                val receiver = this.receiver as ConfirmChannelReplaceViewModel
                if (l1 is app.emptystate.EmptyStarterState) {
                    receiver.confirmReplace()
                } else if (l1 is app.emptystate.ErrorStarterState) {
                    receiver.confirmReplace()
                }
                return Unit
            }

            // Only the error starter state reacts here. It posts a CustomTabAction whose text is
            // formatted from the support-link string resource, and all other states do nothing.
            1 -> {
                val l1 = p1 as app.emptystate.StarterState
                val receiver = this.receiver as ConfirmChannelReplaceViewModel
                if (l1 == app.emptystate.ErrorStarterState) {
                    receiver.eventSink.post(
                        CustomTabAction(
                            TextViewBinder.formatResource(
                                com.evrilin.R.string.href_evrilin_support
                            )
                        )
                    )
                }
                return Unit
            }

            // Handles adding a keyword. The click is tracked before any checks, so it is counted
            // even when the list does not change or the limit blocks the add.
            2 -> {
                val p1 = p1 as String
                val receiverVm = this.receiver as KeywordEditViewModel

                val analytics = receiverVm.analytics
                val pageId = receiverVm.pageId
                val isEdit = receiverVm.isEditMode()

                analytics.track(
                    EditKeywords.KeywordAdd.ClickedEvent(
                        accountIdParam = pageId.toAccountIdParam(),
                        isEditParam = isEdit.toIsEditParam()
                    )
                )

                // The new keyword list is built from this snapshot, not from the value inside
                // update. Each update lambda replaces keywords with that precomputed list and
                // keeps the other fields from the current value.
                val state = receiverVm.stateFlow
                val oldState = state.value.value as EditKeywordScreenState
                val oldKeywords = oldState.keywords

                val oldSize = oldKeywords.size
                val oldIndex = oldKeywords.indexOf(p1)
                // This is true only when p1 is already in the list but not first. Index -1
                // (absent) and 0 (already first) go to the later branches, so "NotEmpty" means
                // "found after the top".
                val oldNotEmpty = oldIndex > 0

                if (oldNotEmpty) {
                    // move to top of list
                    val newKeywords = oldKeywords.toMutableList()
                    // Moving an existing keyword keeps the size the same. For example, [a, b, c]
                    // with p1 = c gives index 2 and becomes [c, a, b].
                    newKeywords.removeAt(oldIndex)
                    newKeywords.add(0, p1)

                    state.update {
                        // Raising the IndexedValue counter by one on each change makes every
                        // emitted state differ from the one before, even when the screen state
                        // compares equal.
                        IndexedValue(
                            it.index + 1,
                            (it.value as EditKeywordScreenState).copy(
                                keywords = newKeywords,
                            )
                        )
                    }
                } else if (oldIndex == 0) {
                    // do nothing. already at top
                } else {
                    // add new
                    if (oldSize == 10) {
                        // Only a size of exactly 10 blocks the add. The keyword is not inserted,
                        // and only the error field is set to LIMIT_REACHED.
                        state.update {
                            IndexedValue(
                                it.index + 1,
                                (it.value as EditKeywordScreenState).copy(
                                    error = EditKeywordErrorBo.LIMIT_REACHED,
                                )
                            )
                        }
                    } else {
                        // A new keyword is put at the front, so [a, b] plus c becomes [c, a, b]
                        // and the size goes up by one.
                        val newKeywords = oldKeywords.toMutableList()
                        newKeywords.add(0, p1)

                        state.update {
                            IndexedValue(
                                it.index + 1,
                                (it.value as EditKeywordScreenState).copy(
                                    keywords = newKeywords,
                                )
                            )
                        }
                    }
                }
                return Unit
            }

            // Handles deleting a keyword. The click is tracked even when the keyword is not in the
            // list, and in that case the state is left unchanged.
            3 -> {
                val p1 = p1 as String
                val receiverVm = this.receiver as KeywordEditViewModel

                val analytics = receiverVm.analytics
                val pageId = receiverVm.pageId
                val isEdit = receiverVm.isEditMode()

                analytics.track(
                    EditKeywords.KeywordDelete.ClickedEvent(
                        accountIdParam = pageId.toAccountIdParam(),
                        isEditParam = isEdit.toIsEditParam()
                    )
                )

                val state = receiverVm.stateFlow
                val oldState = state.value.value as EditKeywordScreenState
                val oldKeywords = oldState.keywords

                val oldSize = oldKeywords.size
                // indexOf finds the first equal entry, so only that one entry is removed if the
                // list holds duplicates.
                val index = oldKeywords.indexOf(p1)
                if (index >= 0) {
                    val newKeywords = oldKeywords.toMutableList()
                    newKeywords.removeAt(index)

                    // If the list was full (10) before removal, the error is reset to NO, because
                    // the list is now under the limit. For example, deleting from 10 keywords
                    // leaves 9 and clears LIMIT_REACHED; from any other size the current error is
                    // kept.
                    state.update {
                        val current = it.value as EditKeywordScreenState
                        IndexedValue(
                            it.index + 1,
                            current.copy(
                                keywords = newKeywords,
                                error = if (oldSize == 10) EditKeywordErrorBo.NO else current.error
                            )
                        )
                    }
                }
                return Unit
            }

            // For the sequences screen, the empty and error starter states both pass
            // searchQueryInput to e_2.z, and other states are ignored.
            4 -> {
                val l1 = p1 as app.emptystate.StarterState
                val receiver = this.receiver as EditSequencesViewModel
                if (l1 == app.emptystate.EmptyStarterState || l1 == app.emptystate.ErrorStarterState) {
                    com.bumptech.glide.e_2.z(receiver.searchQueryInput)
                }
                return Unit
            }

            // On the error starter state the sequences screen opens the support link, the same way
            // the other error handlers do.
            5 -> {
                val l1 = p1 as app.emptystate.StarterState
                val receiver = this.receiver as EditSequencesViewModel
                if (l1 == app.emptystate.ErrorStarterState) {
                    receiver.eventSink.post(
                        CustomTabAction(
                            TextViewBinder.formatResource(
                                com.evrilin.R.string.href_evrilin_support
                            )
                        )
                    )
                }
                return Unit
            }

            // Switches the thread-notification enabled flag. checkNotNull throws
            // IllegalStateException if settings are not loaded yet, and the nested copies keep
            // every other thread and notification field as it was.
            6 -> {
                val p1 = p1 as Boolean
                val receiver = this.receiver as NotificationSettingsViewModel
                val old = checkNotNull(receiver.settingsState.value)
                val n = old.notificationSettings
                val t = n.thread
                val newS = old.copy(notificationSettings = n.copy(thread = t.copy(enabled = p1)))
                receiver.mutableSettingsState.value = newS
                return Unit
            }

            // Same path as the enabled switch, but it changes only the thread sound flag.
            7 -> {
                val p1 = p1 as Boolean
                val receiver = this.receiver as NotificationSettingsViewModel
                val old = checkNotNull(receiver.settingsState.value)
                val n = old.notificationSettings
                val t = n.thread
                val newS = old.copy(notificationSettings = n.copy(thread = t.copy(sound = p1)))
                receiver.mutableSettingsState.value = newS
                return Unit
            }

            // notifyAdminsEnabled is a field of the settings object itself, so only one copy is
            // needed.
            8 -> {
                val p1 = p1 as Boolean
                val receiver = this.receiver as NotificationSettingsViewModel
                val old = checkNotNull(receiver.settingsState.value)
                receiver.mutableSettingsState.value = old.copy(notifyAdminsEnabled = p1)
                return Unit
            }

            // Changes only the comments flag inside notificationSettings and leaves the thread
            // settings alone.
            9 -> {
                val p1 = p1 as Boolean
                val receiver = this.receiver as NotificationSettingsViewModel
                val old = checkNotNull(receiver.settingsState.value)
                val newS = old.copy(
                    notificationSettings = old.notificationSettings.copy(
                        comments = p1
                    )
                )
                receiver.mutableSettingsState.value = newS
                return Unit
            }

            // Changes only the mentions flag inside notificationSettings.
            10 -> {
                val p1 = p1 as Boolean
                val receiver = this.receiver as NotificationSettingsViewModel
                val old = checkNotNull(receiver.settingsState.value)
                val newS = old.copy(
                    notificationSettings = old.notificationSettings.copy(
                        mentions = p1
                    )
                )
                receiver.mutableSettingsState.value = newS
                return Unit
            }

            // Passes the clicked automation card straight to the receiver with no extra checks.
            11 -> {
                val p1 = p1 as app.automation.card.AutomationCardItem
                (this.receiver as ui.items.HomeLoadEvents).onCardClick(p1)
                return Unit
            }

            // Stores the edited text and clears any error, so an earlier validation message does
            // not stay after the user types.
            12 -> {
                val p1 = p1 as String
                val receiver = this.receiver as ScheduledMessageEditViewModel

                receiver.editState.value = receiver.editState.value.copy(text = p1)
                receiver.error.value = null
                return Unit
            }

            // Passes keyword removal to KeywordActions. Unlike case 3, no analytics are tracked
            // here.
            13 -> {
                val send = p1 as String
                (this.receiver as KeywordActions)
                    .removeKeyword(send)
                return Unit
            }

            // Passes keyword addition to KeywordActions, which applies its own ordering and limit
            // rules.
            14 -> {
                val p1 = p1 as String
                (this.receiver as KeywordActions)
                    .addKeyword(p1)
                return Unit
            }

            // Reacts only to the placeholder onboarding item. It stores false under the onboarding
            // preference key and then removes that placeholder from the dialog items being shown,
            // and other menu items do nothing.
            15 -> {
                val p1 = p1 as OnboardMenuItem
                val receiver = this.receiver as AutomationHostViewModel
                if (p1.id == "PLACEHOLDER_CONTEXT_MENU_ONBOARD_ID") {
                    (receiver.prefs as SessionPrefs).storage.putBoolean("show_automations_context_menu_onboard", false)
                    val t = receiver.dialogEventsSource
                    // null, DefaultItemHolder and Error values are written back unchanged, so only
                    // loaded Data is filtered.
                    t.value = when (val value = t.value) {
                        null -> null
                        app.ui.result.DefaultItemHolder -> value
                        is app.ui.result.Error -> value
                        is app.ui.result.Data -> {
                            // Only an Items list is filtered. Any other FlowItems variant is
                            // wrapped in a new Data as it is.
                            val data0 = (value.value as app.automations.flow.FlowItems)
                                .let { flowItems ->
                                    when (flowItems) {
                                        is app.automations.flow.Items -> {
                                            // filterNot drops every entry with the placeholder id,
                                            // so duplicates are removed as well.
                                            app.automations.flow.Items(
                                                flowItems.items.filterNot { it.id == "PLACEHOLDER_CONTEXT_MENU_ONBOARD_ID" }
                                            )
                                        }
                                        else -> flowItems
                                    }
                                }
                            val data = app.ui.result.Data(data0)
                            data
                        }
                    }
                }
                return Unit
            }

            16 -> {
                val p1 = p1 as String
                val receiver = this.receiver as AutomationsListViewModel
                // Only the "more_flow" id opens the editor for the last automation, and other ids
                // are ignored.
                if (p1 == "more_flow") {
                    receiver.openEditForLastAutomation()
                }
                return Unit
            }

            // Handles a flow click. It tracks the click and then opens the results screen for that
            // flow.
            17 -> {
                val flow = p1 as FlowEntity
                val receiver = this.receiver as AutomationsListViewModel
                // The channels parameter has one channel name per flow content, with duplicates
                // kept. For example, two contents on the same channel give that name twice.
                receiver.featureFlags.track(
                    AutomationsList.Flow.ClickedEvent(
                        accountIdParam = receiver.pageId.toAccountIdParam(),
                        flowNameParam = FlowNameParam(
                            flow_name = flow.name
                        ),
                        flowChannelsParam = FlowChannelsParam(flow.contents.map { it.channelId }.map(ChannelId::name))
                    )
                )
                // The results screen gets source "edit_flow", the flow name as its title, and the
                // flow namespace and builder type to start from.
                val strParams = AutomationResultsParams(
                    source = "edit_flow",
                    title = flow.name,
                    pageId = receiver.pageId,
                    namespace = flow.namespace,
                    initialBuilderType = flow.builderType
                )
                receiver.eventSink.post(
                    DeeplinkAction(
                        DeeplinkStrings.automationResultsFragment,
                        strParams
                    )
                )
                return Unit
            }

            // Builds the context menu for one flow and sends it through the receiver's sendEvent.
            18 -> {
                val item = p1 as FlowEntity
                val receiver = this.receiver as AutomationsListViewModel
                // takeIf returns null unless the builder type is BasicBuilder, and listOfNotNull
                // drops that null. The menu therefore has four options for basic-builder flows and
                // three for all others.
                val menuItem = EmptyResult(
                    CustomMenuArgs(
                        optionsKey = "automation_list_menu",
                        options = listOfNotNull(
                            TextWithIconItemVs(
                                action = AutomationListAction.OpenInFlowBuilder(item.namespace),
                                title = TextViewBinder.formatResource(com.evrilin.R.string.title_open_in_flow_builder),
                                icon = ImageValues.fromResource(com.evrilin.R.drawable.ic_flow),
                            ).takeIf { item.builderType is BuilderType.BasicBuilder },
                            TextWithIconItemVs(
                                action = AutomationListAction.RenameFlow(
                                    namespace = item.namespace, name = item.name
                                ),
                                title = TextViewBinder.formatResource(com.evrilin.R.string.title_rename),
                                icon = ImageValues.fromResource(com.evrilin.R.drawable.ic_edit),
                            ),
                            TextWithIconItemVs(
                                action = AutomationListAction.DuplicateFlow(item.namespace),
                                title = TextViewBinder.formatResource(com.evrilin.R.string.title_duplicate),
                                icon = ImageValues.fromResource(com.evrilin.R.drawable.ic_copy),
                            ),
                            TextWithIconItemVs(
                                action = AutomationListAction.DeleteFlow(
                                    AutomationListItemType.Flow(
                                        namespace = item.namespace,
                                        name = item.name
                                    )
                                ),
                                title = TextViewBinder.formatResource(com.evrilin.R.string.title_delete),
                                icon = ImageValues.fromResource(
                                    com.evrilin.R.drawable.ic_delete,
                                    ColorValue.Resource(com.evrilin.R.color.branded_red_300)
                                ),
                                titleTextColor = com.evrilin.R.color.branded_red_300
                            ),
                        )
                    )
                )
                // The menu is sent as one event wrapping CustomMenuArgs under the options key
                // "automation_list_menu".
                receiver.sendEvent(menuItem)
                return Unit
            }

            // On the empty or error starter value, this either asks to connect Instagram or opens
            // the recent folder.
            19 -> {
                val l1 = p1 as ErrorViewAction?
                val receiver = this.receiver as AutomationsListViewModel
                val pageId = receiver.pageId
                if (l1 == app.emptystate.EmptyStarterState || l1 == app.emptystate.ErrorStarterState) {
                    val state = receiver.recentAutomations.value
                    // A null state and a state with no folder are handled the same way: a connect
                    // request for Instagram with the current page id.
                    if (state?.folder == null) {
                        receiver.mutableConnectChannel.tryEmit(
                            Params(pageId, ChannelId.Instagram)
                        )
                    } else {
                        // state.folder is known to be non-null here. The folder path becomes the
                        // tag namespace, with NoLimit filtering, and it is paired with the folder
                        // for the receiver.
                        receiver.mutableOpenAutomation.tryEmit(
                            TagParams(
                                pageId = pageId,
                                tagNamespace = state.folder.path,
                                userFilterParams = NoLimit
                            ) to state.folder
                        )
                    }
                }
                return Unit
            }

            20 -> {
                val l1 = p1 as ErrorViewAction?
                val receiver = this.receiver as AutomationsListViewModel
                // Only the error starter value opens the support link for the automations list.
                if (l1 == app.emptystate.ErrorStarterState) {
                    receiver.eventSink.post(
                        CustomTabAction(
                            TextViewBinder.formatResource(
                                com.evrilin.R.string.href_evrilin_support
                            )
                        )
                    )
                }
                return Unit
            }

            // Opens the promo screen for a predefined-template card. Every branch uses the same
            // request key "automation_changed" so the result can be matched.
            21 -> {
                val p1 = p1 as AutomationCardType
                val receiver = this.receiver as AutomationsListViewModel

                val pageId = receiver.pageId
                val featureFlags = receiver.featureFlags
                val eventSink = receiver.eventSink
                when (p1) {
                    is InstagramDefaultReplyCard -> {
                        // isReadOnly is true when Instagram is already in the receiver's
                        // automations, so the default-reply promo is opened read-only in that
                        // case.
                        val params = AutomationPromoParams.Trigger(
                            pageId = receiver.pageId,
                            screenName = ScreenName.AutomationsListPredefinedTemplates,
                            requestKey = "automation_changed",
                            channelId = ChannelId.Instagram,
                            triggerType = TriggerType.DefaultReply,
                            isReadOnly = receiver.automations.contains(ChannelId.Instagram)
                        )
                        // The tracker is given featureFlags, the page id and the
                        // predefined-templates screen as the source, and it runs before
                        // navigation.
                        TemplatesTracker.trackDefaultReply(
                            featureFlags = featureFlags,
                            pageId = pageId,
                            source = ScreenName.AutomationsListPredefinedTemplates
                        )
                        eventSink.post(DeeplinkAction(DeeplinkStrings.automationsPromo, params))
                    }

                    is InstagramLanviNiaCard -> {
                        // This matches the default-reply branch except for the trigger type, which
                        // is built with isScheduleToUser = false, and the tracking call.
                        val params = AutomationPromoParams.Trigger(
                            pageId = receiver.pageId,
                            screenName = ScreenName.AutomationsListPredefinedTemplates,
                            requestKey = "automation_changed",
                            channelId = ChannelId.Instagram,
                            triggerType = TriggerType.LanviNia(isScheduleToUser = false),
                            isReadOnly = receiver.automations.contains(ChannelId.Instagram)
                        )
                        TemplatesTracker.trackLanviNia(
                            featureFlags = featureFlags,
                            pageId = pageId,
                            source = ScreenName.AutomationsListPredefinedTemplates
                        )
                        eventSink.post(DeeplinkAction(DeeplinkStrings.automationsPromo, params))
                    }

                    is QuickCampaignVs -> {
                        // A quick campaign passes its own id and uses campaign as the title. This
                        // branch makes no tracking call.
                        val params = AutomationPromoParams.QuickCampaign(
                            pageId = pageId,
                            source = ScreenName.AutomationsListPredefinedTemplates,
                            requestKey = "automation_changed",
                            id = p1.id,
                            title = p1.campaign,
                        )
                        eventSink.post(DeeplinkAction(DeeplinkStrings.automationsPromo, params))
                    }
                }
                return Unit
            }

            // Handles a tap on a recent attachment. It first clears the pending recent action and
            // then tracks and selects by type.
            22 -> {
                val p1 = p1 as RecentVs
                val receiver = this.receiver as ConversationViewModel

                val repo = receiver.recentsRepository
                val pageId = receiver.pageId
                val analytics = receiver.analytics

                // This runs before the type check, so the recent action is cleared even when the
                // item is missing from the cache.
                receiver.clearRecentAction()
                when (p1) {
                    is RecentVs.Flow -> {
                        analytics.track(
                            Dialog.Attachments.Recent.ClickedEvent(
                                accountId = pageId.toAccountIdParam(),
                                recentsType = RecentsTypeParam.Flow
                            )
                        )
                        // Flows are looked up by namespace in cachedContents. On a cache miss the
                        // click is still tracked, but nothing is selected.
                        val bo = repo.cachedContents[p1.namespace]
                        if (bo != null) receiver.onFlowSelected(bo)
                    }

                    is RecentVs.CannedResponse -> {
                        analytics.track(
                            Dialog.Attachments.Recent.ClickedEvent(
                                accountId = pageId.toAccountIdParam(),
                                recentsType = RecentsTypeParam.Canned_response
                            )
                        )
                        // Canned responses are looked up by id in a separate cache, cachedRecents,
                        // and a miss is skipped without notice.
                        val bo = repo.cachedRecents[p1.id]
                        if (bo != null) receiver.onSnippetSelected(bo)
                    }
                }
                return Unit
            }

            // Indexes 23 and 24 behave the same way, passing the keywords state to the handler.
            23, 24 -> {
                val p1 = p1 as KeywordsState
                (this.receiver as KeywordStateHandler).handle(p1)
                return Unit
            }

            // Handles navigation events for the AI assistant fragment.
            25 -> {
                val it = p1 as NavEvent
                val receiver = this.receiver as LivechatAiAssistantFragment
                when (it) {
                    is SnackbarWithAction -> {
                        // Snackbar text is resolved against the fragment's context. If the
                        // fragment has none, the event is dropped.
                        val ctx = receiver.context ?: return Unit
                        receiver.params.showSnackbar(
                            text = it.text.textToString(ctx),
                            action = it.actionText.textToString(ctx)
                        ) {
                            // The nested action is handled only when the snackbar action is
                            // tapped, and it goes through the same handleNavEvent path as other
                            // events.
                            AppUtils.handleNavEvent(receiver, it.action)
                        }
                    }
                    else -> {
                        AppUtils.handleNavEvent(receiver, it)
                    }
                }
                return Unit
            }

            // Handles a rewrite action. It tracks the chosen action type and then emits a request
            // built from the page id, the original message and that action.
            26 -> {
                val p1 = p1 as RewriteAction
                val receiver = this.receiver as LivechatAiAssistantViewModel

                val tracker = receiver.analyticsTracker
                val params = receiver.params
                tracker.track(
                    LcAiAssistant.Action.ClickedEvent(
                        accountIdParam = params.pageId.toAccountIdParam(),
                        aiActionTypeParam = p1.toAiActionTypeParam()
                    )
                )

                // tryEmit returns a Boolean, and that result is not checked here.
                receiver.scope.tryEmit(
                    RewriteRequest(receiver.params.pageId, receiver.params.originalMessage, p1)
                )
                return Unit
            }

            27 -> {
                val p1 = p1 as LivechatAiAssistantResultAction
                val receiver = this.receiver as LivechatAiAssistantViewModel

                val params = receiver.params
                val tracker = receiver.analyticsTracker
                val scope = receiver.scope

                // Each result action leads to its own outcome: try again, replace the message, or
                // ask before discarding.
                when (p1) {
                    LivechatAiAssistantResultAction.TRY_AGAIN -> {
                        // Tracking needs the current result item for its action type. With no
                        // result the event is skipped, but e_2.z still runs.
                        LivechatAiAssistantViewModel.getResultItem(scope)?.let {
                            tracker.track(
                                LcAiAssistant.TryAgain.ClickedEvent(
                                    accountIdParam = params.pageId.toAccountIdParam(),
                                    aiActionTypeParam = it.toAiActionTypeParam()
                                )
                            )
                        }

                        com.bumptech.glide.e_2.z(scope)
                    }
                    LivechatAiAssistantResultAction.REPLACE -> {
                        // Replace calls onReplaceClicked with false and tracks nothing.
                        receiver.onReplaceClicked(false)
                    }
                    LivechatAiAssistantResultAction.DISCARD -> {
                        // Discard is tracked only when a result item exists. The discard dialog
                        // event is posted either way.
                        LivechatAiAssistantViewModel.getResultItem(scope)?.let {
                            tracker.track(
                                LcAiAssistant.Discard.ClickedEvent(
                                    accountIdParam = params.pageId.toAccountIdParam(),
                                    aiActionTypeParam = it.toAiActionTypeParam()
                                )
                            )
                        }

                        val event = DiscardChangesDialogs.createDiscardChangesDialog()
                        receiver.eventSink.post(event)
                    }
                }
                return Unit
            }

            28 -> {
                val l1 = p1 as ErrorViewAction?
                val receiver = this.receiver as LivechatAiAssistantViewModel
                // The empty and error starter values both pass the assistant's scope to e_2.z, the
                // same call that try-again makes.
                if (l1 == app.emptystate.EmptyStarterState || l1 == app.emptystate.ErrorStarterState) {
                    com.bumptech.glide.e_2.z(receiver.scope)
                }
                return Unit
            }

            else -> {
                // Every index without its own branch lands here. On the error starter value it
                // opens the support link through the assistant's event sink.
                val l1 = p1 as ErrorViewAction?
                val receiver = this.receiver as LivechatAiAssistantViewModel
                if (l1 == app.emptystate.ErrorStarterState) {
                    receiver.eventSink.post(
                        CustomTabAction(
                            TextViewBinder.formatResource(
                                com.evrilin.R.string.href_evrilin_support
                            )
                        )
                    )
                }
                return Unit
            }
        }
    }
}
