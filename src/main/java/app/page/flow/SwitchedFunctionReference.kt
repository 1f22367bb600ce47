/*
 * Routes one-argument calls to many different targets through a single function-reference type.
 * The constructor's metadata goes to FunctionReferenceImpl, and kind picks which branch of invoke
 * runs. Each branch casts the bound receiver and the argument to the types it expects, so a
 * mismatched kind, receiver or argument fails with a ClassCastException. Some branches return a
 * computed value such as a field value, a name, a predicate result or a prepared type. The rest
 * return Unit after posting to an update stream, dispatching an action, navigating or calling a
 * setter, often tracking analytics first.
 */
package app.page.flow

import app.conversation.filter.Manager
import app.conversation.filter.NoFilter
import app.conversation.filter.Unassigned
import agentpicker.AgentFilterOption
import app.livechat.filter2.ConversationFilterOptionDefaults
import app.livechat.filter2.FilterOption
import app.livechat.filter2.ManagerConversationFilterViewModel
import agentpicker.trackAgentFilter
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.coroutineScope
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toChannelParam
import com.evrilin.analytics.toCountParam
import com.evrilin.analytics.toIndexParam
import com.evrilin.analytics.toScreenNameParam
import com.evrilin.analytics.toSubIdParam
import com.evrilin.analytics.toTypeParam
import com.evrilin.data.api.dto.ManagerDto
import com.evrilin.data.api.dto.PageTagDto
import com.evrilin.design.compose.common.annotation.Shortcut
import com.evrilin.design.value.textResource
import com.evrilin.domain.entity.EntityUpdate
import com.evrilin.domain.entity.User
import com.evrilin.domain.entity.automation.KeyboardBo
import com.evrilin.ui.automations.host.base.domain.FlowTextBlockBo
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsParams
import com.evrilin.ui.automations.host.blocks.button.presentation.ButtonSettingsViewModel
import com.evrilin.ui.automations.host.blocks.text.presentation.EditFlowTextBlockViewModel
import com.evrilin.ui.main.MainFragment
import com.evrilin.ui.profile.base.domain.bo.CufBo
import com.evrilin.ui.profile.base.presentation.UserProfileViewModel
import com.evrilin.ui.profile.fields.edit.presentation.EditCufArgs
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause
import com.evrilin.ui.profile.fields.edit.presentation.EditCufViewModel
import com.evrilin.ui.profile.fields.edit.presentation.toUserId
import com.evrilin.ui.selectpage.presentation.SelectPageActivity
import com.evrilin.ui.signin.connect.facebook.presentation.ConnectFacebookFragment
import com.mobile.analytics.generated.ActionSheet
import com.mobile.analytics.generated.Automation
import com.mobile.analytics.generated.SendMessageNode
import app.connect.facebook.ConnectFacebookPagePresenter
import destinations.EditCufDestination
import dialogs.CloseAction
import dialogs.DialogAction
import dialogs.DialogActions
import dialogs.SupportAction
import errors.noWhenBranchMatched
import app.channels.events.BackWithResultAction
import app.channels.events.BrowserAction
import app.channels.events.CustomTabAction
import app.channels.events.NavigationAction
import app.channels.events.UiAction
import signin.FacebookPermissions
import fields.FieldAccessor
import fields.TruePredicate
import fields.ValuePredicate
import fieldvalues.FieldValue
import app.filter.ui.FilterController
import app.filter.ui.FilterInput
import app.filter2.ChatEvent
import app.filter2.FilterOperator
import flows.collectIn
import flowwrappers.SelectionState
import app.mapping.ModelSource
import fragments.finishHost
import app.connect.howto.BackToChannelsEvent
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import main.SelectTabAction
import managerids.managerIdOf
import namedfields.NamedValueFormat
import navigation.navigate
import app.paywall.BillingPeriod
import app.paywall.PaywallCallbacks
import app.paywall.ProductType
import app.compose.ConnectActionsDispatcher
import app.obravio.ShortcutHandler
import app.signin3.NoOpProvider
import app.storypage.StoryPageViewModel
import app.tags.TagsContext
import tagselect.TagSelectState
import tagselect.trackTagSelected
import tagsources.analyticsSourceOf
import textblock.ButtonSettingsDestination
import app.ui.screens2.Payload
import app.util3.AppUtils

// One bound function reference class shared by many targets; kind selects the target.
class SwitchedFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, flags, owner, receiver, name, signature),
    Function1<Any?, Any?> {

    /**
     * Returns Unit for side-effect branches and a value for getter-like branches. It returns null
     * when kind 0 or 25 reaches noWhenBranchMatched. The else branch takes every kind other than 0
     * through 28, not only 29.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val tag = value as PageTagDto
                val loader = receiver as ChatLoader
                // A missing selection state skips the entity update. An automation context also
                // skips it, so only non-automation tag picks post a "tag" update stamped with the
                // current time.
                val state = loader.state
                val current = state.value as TagSelectState?
                if (current != null && current.context != TagsContext.automation) {
                    loader.entityUpdates.post(
                        EntityUpdate(loader.pageId, tag.id.toString(), "tag", System.currentTimeMillis())
                    )
                }
                val analytics = loader.analytics
                val pageId = loader.pageId
                val userId = User.Id.ZERO
                val cause = loader.cause
                // The cause's ordinal is looked up in selectTagCauseMap. A mapped 1 tracks true
                // and a mapped 2 tracks false. Any other result calls noWhenBranchMatched and
                // returns null before tracking or dispatching.
                val firstCause = when (SelectTagCauseMapping.selectTagCauseMap[cause.ordinal]) {
                    1 -> true
                    2 -> false
                    else -> {
                        noWhenBranchMatched()
                        return null
                    }
                }
                // The state is read again here instead of reusing current, so the analytics source
                // reflects the value at tracking time. A null state passes a null context to
                // analyticsSourceOf.
                val selected = state.value as TagSelectState?
                trackTagSelected(analytics, pageId, userId, firstCause, analyticsSourceOf(selected?.context))
                // The result is dispatched last, so the entity update and tracking are done before
                // the picked tag is handed back under resultKey.
                loader.actions.dispatch(BackWithResultAction(loader.resultKey, tag))
                return Unit
            }
            // Reads the field's value from the argument through the accessor and casts it to
            // FieldValue.
            1 -> return (receiver as FieldAccessor).requireValue(value) as FieldValue
            2 -> {
                val format = receiver as NamedValueFormat
                val field = format.field
                // The raw value must be numeric. It is offset by the field's minValue to index
                // names. For example, with minValue 1 and value 3, names[2] is used.
                val index = (field.accessor.requireValue(value) as Number).toInt()
                // getOrNull turns an index below zero or past the end into null instead of
                // throwing, which triggers the fallback text.
                val name = format.names.getOrNull(index - field.minValue) as String?
                // An unmapped value yields a description instead of a name
                return name
                    ?: "The value $index of ${field.name} does not have a corresponding string representation"
            }
            // Reads through the accessor's property directly, unlike kinds 1, 2, 6 and 7, which go
            // through requireValue.
            3 -> return (receiver as FieldAccessor).property.get(value)
            4 -> return (receiver as ValuePredicate).test(value)
            5 -> {
                // The cast only checks the receiver's type. The argument is ignored and the result
                // is always true.
                receiver as TruePredicate
                return true
            }
            // Kinds 6 and 7 behave the same: the required value is cast to a nullable Int.
            6 -> return (receiver as FieldAccessor).requireValue(value) as Int?
            7 -> return (receiver as FieldAccessor).requireValue(value) as Int?
            8 -> {
                // Kinds 8 and 9 forward text to the button settings view model, as the caption and
                // the URL respectively.
                val text = value as String
                (receiver as ButtonSettingsViewModel).setCaption(text)
                return Unit
            }
            9 -> {
                val text = value as String
                (receiver as ButtonSettingsViewModel).setUrl(text)
                return Unit
            }
            10 -> {
                // Kinds 10 to 12 forward filter edits: the operator goes to the FilterController,
                // while the query text and chat event go to the FilterInput.
                val operator = value as FilterOperator
                (receiver as FilterController).setOperator(operator)
                return Unit
            }
            11 -> {
                val query = value as String
                (receiver as FilterInput).setQuery(query)
                return Unit
            }
            12 -> {
                val event = value as ChatEvent
                (receiver as FilterInput).setInput(event)
                return Unit
            }
            13 -> {
                // Forwards the clicked shortcut to its handler.
                val shortcut = value as Shortcut
                (receiver as ShortcutHandler).onShortcutClick(shortcut)
                return Unit
            }
            14 -> {
                val action = value as UiAction
                val fragment = receiver as MainFragment
                // Tab selection is applied straight to the view model's selected tab; every other
                // action goes to the shared navigation handler.
                if (action is SelectTabAction) {
                    fragment.viewModel.selectedTab.update(action.tab)
                } else {
                    AppUtils.handleNavEvent(fragment, action)
                }
                return Unit
            }
            15 -> {
                val cuf = value as CufBo
                val viewModel = receiver as UserProfileViewModel
                val pageId = viewModel.pageId
                val userId = viewModel.userId
                // Builds edit arguments for a single user, using the view model's page and user
                // ids, then navigates to the edit screen.
                val args = EditCufArgs(cuf, pageId, EditCufCause.Single(userId), "edit_cuf")
                viewModel.navigate(EditCufDestination(args))
                return Unit
            }
            16 -> {
                val action = value as DialogAction
                val viewModel = receiver as StoryPageViewModel
                // Only the openStore action does anything, opening the store link in a browser;
                // other dialog actions are ignored.
                if (action == DialogActions.openStore) {
                    val resource = textResource(R.string.href_play_market_evrilin)
                    viewModel.actions.dispatch(BrowserAction(resource))
                }
                return Unit
            }
            17 -> {
                // Kinds 17 and 18 both send the string as a text message.
                val message = value as String
                (receiver as StoryPageViewModel).sendTextMessage(message)
                return Unit
            }
            18 -> {
                val message = value as String
                (receiver as StoryPageViewModel).sendTextMessage(message)
                return Unit
            }
            19 -> {
                val text = value as String
                val state = (receiver as EditFlowTextBlockViewModel).state
                // The read-copy-compareAndSet loop retries if state changes between the read and
                // the write, so a concurrent update is not overwritten with stale fields. A null
                // state stays null, because block?.copy yields null.
                var current: Any?
                var block: FlowTextBlockBo?
                do {
                    current = state.value
                    block = current as FlowTextBlockBo?
                } while (!state.compareAndSet(current, block?.copy(text = text)))
                return Unit
            }
            20 -> {
                val payload = value as Payload
                val viewModel = receiver as EditFlowTextBlockViewModel
                val index = payload.index
                val state = viewModel.state
                // A null state or keyboard gives no button, so nothing is tracked and no
                // navigation happens.
                val keyboard = (state.value as FlowTextBlockBo?)?.keyboard
                // Prefer the button at the given index, otherwise look it up by oid
                val button: KeyboardBo? = if (keyboard != null) {
                    val buttonOid = payload.buttonOid
                    if (keyboard.isEmpty()) {
                        null
                    } else if (index >= 0 && index < keyboard.size && keyboard[index].oid == buttonOid) {
                        keyboard[index]
                    } else {
                        keyboard.first { it.oid == buttonOid }
                    }
                } else {
                    null
                }
                if (button != null) {
                    val analytics = viewModel.analytics
                    val pageId = viewModel.pageId
                    val type = button.type
                    val channelId = viewModel.block.channelId
                    // Tracked positions are 1-based, so index 0 is reported as 1.
                    val position = index + 1
                    // The count comes from viewModel.block's keyboard, not from the keyboard in
                    // the current state used to find the button.
                    val count = viewModel.block.keyboard.size
                    analytics.track(
                        SendMessageNode.Button.ClickedEvent(
                            pageId.toAccountIdParam(),
                            type.type.toTypeParam(),
                            channelId.toChannelParam(),
                            position.toIndexParam(),
                            count.toCountParam()
                        )
                    )
                    // The state is read once more; if it became null after tracking, the click is
                    // still tracked but no settings screen opens.
                    val current = state.value as FlowTextBlockBo?
                    if (current != null) {
                        val params = ButtonSettingsParams(
                            viewModel.pageId,
                            current.oid,
                            current.contentId,
                            current.dataId,
                            button,
                            ScreenName.AutomationTextNode,
                            current.channelId
                        )
                        viewModel.navigate(ButtonSettingsDestination(params))
                    }
                }
                return Unit
            }
            21 -> {
                val type = value as KotlinTypeMarker
                // Passes the type marker to the preparator and returns its result unchanged.
                return (receiver as KotlinTypePreparator).prepareType(type)
            }
            22 -> {
                val activity = value as Activity
                (receiver as PaywallCallbacks).launchBilling(activity)
                return Unit
            }
            23 -> {
                val product = value as ProductType
                (receiver as PaywallCallbacks).onProductSelected(product)
                return Unit
            }
            24 -> {
                val period = value as BillingPeriod
                (receiver as PaywallCallbacks).onPeriodSelected(period)
                return Unit
            }
            25 -> {
                val option = value as FilterOption
                val vm = receiver as ManagerConversationFilterViewModel
                val filterUpdates = vm.filterUpdates
                val params = vm.params
                val analytics = vm.analytics
                // Agent options act as toggles against the current filter's agent. Picking the
                // already-selected manager clears to NoFilter; any other manager is looked up and
                // applied.
                if (option is AgentFilterOption) {
                    val managerId = option.managerId
                    val currentManager = vm.filter.agent as? Manager
                    val currentManagerId = if (currentManager != null) managerIdOf(currentManager) else null
                    // For example, if the filter's agent is the Manager whose managerIdOf gives 7
                    // and option 7 is picked again, the agent becomes NoFilter with the total
                    // count, or 0 if that count is null.
                    if (currentManagerId == managerId) {
                        analytics.track(
                            ActionSheet.SelectedChatAgent.SelectedAgainEvent(
                                params.pageId.toAccountIdParam(),
                                params.sourceScreenName.toScreenNameParam()
                            )
                        )
                        val allFilter = NoFilter(params.totalConversationsCount ?: 0)
                        trackAgentFilter(analytics, params.pageId, allFilter)
                        filterUpdates.post(vm.filter.copy(agent = allFilter))
                    } else {
                        analytics.track(
                            ActionSheet.ChatAgent.SelectedEvent(
                                params.pageId.toAccountIdParam(),
                                params.sourceScreenName.toScreenNameParam()
                            )
                        )
                        // The manager is looked up in the cache by id. If it is absent, the
                        // selection event is tracked but no filter is posted, and the sheet still
                        // closes.
                        val manager = (vm.managerCache.managers as Map<*, *>)[managerId] as ManagerDto?
                        if (manager != null) {
                            val managerFilter = Manager(manager)
                            trackAgentFilter(analytics, params.pageId, managerFilter)
                            filterUpdates.post(vm.filter.copy(agent = managerFilter))
                        }
                    }
                } else if (option == ConversationFilterOptionDefaults.unassigned) {
                    // Unassigned also toggles: if it is already active, the agent filter reverts
                    // to NoFilter; otherwise it becomes Unassigned with the unassigned count, or 0
                    // if null.
                    val agentFilter = if (vm.filter.agent is Unassigned) {
                        analytics.track(
                            ActionSheet.SelectedChatAgent.SelectedAgainEvent(
                                params.pageId.toAccountIdParam(),
                                params.sourceScreenName.toScreenNameParam()
                            )
                        )
                        NoFilter(params.totalConversationsCount ?: 0)
                    } else {
                        analytics.track(
                            ActionSheet.ChatAgent.UnassignedSelectedEvent(
                                params.pageId.toAccountIdParam(),
                                params.sourceScreenName.toScreenNameParam()
                            )
                        )
                        Unassigned(params.unassignedConversationsCount ?: 0)
                    }
                    trackAgentFilter(analytics, params.pageId, agentFilter)
                    filterUpdates.post(vm.filter.copy(agent = agentFilter))
                } else {
                    // Any option that is not an agent, unassigned or clear calls
                    // noWhenBranchMatched and returns null, skipping the back navigation.
                    if (option != ConversationFilterOptionDefaults.clear) {
                        noWhenBranchMatched()
                        return null
                    }
                    // Clearing always resets the agent to NoFilter with the total count. Here the
                    // update is posted before the tracking calls run.
                    val allFilter = NoFilter(params.totalConversationsCount ?: 0)
                    filterUpdates.post(vm.filter.copy(agent = allFilter))
                    trackAgentFilter(analytics, params.pageId, allFilter)
                    analytics.track(
                        ActionSheet.ClearFilterEvent(
                            params.pageId.toAccountIdParam(),
                            params.sourceScreenName.toScreenNameParam()
                        )
                    )
                }
                // Each handled option closes the sheet by navigating back after posting its filter
                // change.
                vm.actions.dispatch(NavigationAction.back)
                return Unit
            }
            26 -> {
                val action = value as UiAction
                val fragment = receiver as ConnectFacebookFragment
                // NoOpProvider starts the Facebook login with the requested permissions. The
                // results are routed to the presenter's onFacebookSdkResult through a
                // ConnectActionsDispatcher.
                if (action == NoOpProvider) {
                    val flow = fragment.fbAuthManager.login(fragment, FacebookPermissions.requested)
                    val presenter = fragment.viewModel
                    val adapter = ConnectActionsDispatcher(
                        2,
                        presenter,
                        ConnectFacebookPagePresenter::class.java,
                        "onFacebookSdkResult",
                        "onFacebookSdkResult(Lcom/evrilin/ui/signin/base/presentation/FbAuthResult;)V",
                        4,
                        5
                    )
                    // Collection runs in the fragment lifecycle's coroutine scope, so it stops
                    // when that lifecycle is destroyed.
                    collectIn(SelectionState(flow, adapter, 17), fragment.lifecycle.coroutineScope)
                } else if (action is BackToChannelsEvent) {
                    // Going back to channels opens SelectPageActivity and then finishes the
                    // hosting activity, so the connect screen is not left on the back stack.
                    val intent = Intent(fragment.context, SelectPageActivity::class.java)
                    fragment.startActivity(intent, null)
                    finishHost(fragment)
                } else {
                    // Every other action goes to the shared navigation handler.
                    AppUtils.handleNavEvent(fragment, action)
                }
                return Unit
            }
            27 -> {
                val action = value as DialogAction
                val viewModel = receiver as EditCufViewModel
                // Both close and support pass closeSignal to e_2.z; the support link itself is
                // opened by kind 28 when that branch is bound.
                if (action == CloseAction || action == SupportAction) {
                    e_2.z(viewModel.closeSignal)
                }
                return Unit
            }
            28 -> {
                val action = value as DialogAction
                val viewModel = receiver as EditCufViewModel
                // Only SupportAction opens the support link, in a custom tab; other dialog actions
                // are ignored.
                if (action == SupportAction) {
                    val resource = textResource(R.string.href_evrilin_support)
                    viewModel.actions.dispatch(CustomTabAction(resource))
                }
                return Unit
            }
            else -> {
                // Tracks the folder opening with the page id and the user id derived from the edit
                // cause, then posts the chosen source to folderSelections.
                val source = value as ModelSource
                val viewModel = receiver as EditCufViewModel
                val analytics = viewModel.analytics
                val pageId = viewModel.pageId
                val cause = viewModel.cause
                val userId = cause.toUserId()
                analytics.track(
                    Automation.OpenFieldFolderEvent(pageId.toAccountIdParam(), userId.toSubIdParam())
                )
                viewModel.folderSelections.post(source)
                return Unit
            }
        }
    }
}
