/*
 * Runs one of several fragment-bound actions, chosen by caseIndex when the object is invoked as a
 * no-argument function. Case 0 builds the view model from the fragment factory's delegate. Case 1
 * handles a publish click: it tracks analytics, validates the current flow and reacts to the
 * result. Case 2 assembles the list adapter, wiring callbacks that each carry a fixed index back
 * to the same fragment. The other cases touch the view model, build click callbacks or hand out
 * the publish case unrun. Cases 2 and 5 create new instances of this class with indices 3 and 1,
 * so those indices must keep their meaning.
 */
package app.automation

import app.attachment.AttachmentRepository
import app.automation.flow.AllPostsAndNextPostResult
import app.automation.flow.DelayIsLast
import app.automation.flow.FennoZaResult
import app.automation.flow.FlowCreateRequest
import app.automation.flow.ProStatusNeededResult
import app.automation.userinput.AutomationUserInputBlockCallback
import app.automation.views.ItemTypeDelegate
import app.automations.KeywordEditParams
import app.automations.flow.FlowTriggerItems
import app.bridge2.TaggedWrapper
import app.channels.events.NavigationAction
import app.channels.events.ShowAlertDialogAction
import app.compose2.ComposeViewHolderFactory
import app.emptystate2.ClickCallbacks
import app.flow9.AutomationRepository
import app.inbox.SessionStore
import app.inbox.UserStorage
import app.livechat.settings.ConfigModel
import app.network.okhttp.ObjectHolder
import app.saveable.PagingItemHandler
import app.ui.adapters.DelegatesAdapter
import evrolin.ItemBinder
import clickhandlers.PlaceholderClickHandler
import com.google.firebase.messaging.v_2
import com.evrilin.R
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.analytics.toCampaignIdParam
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.textResource
import com.evrilin.domain.entity.Page
import com.evrilin.ui.automations.host.base.domain.AutomationFlowValidator
import com.evrilin.ui.automations.host.base.presentation.AutomationFlowItemsMapper
import com.evrilin.ui.automations.host.base.presentation.AutomationHostAction
import com.evrilin.ui.automations.host.base.presentation.AutomationHostFragment
import com.evrilin.ui.automations.host.base.presentation.AutomationHostViewModel
import com.mobile.analytics.generated.HostScreen
import com.mobile.analytics.generated.TriggerParam
import endpoints.ApiEndpointProvider
import flow.publish.FlowActivationRequest
import flow.publish.FlowActivator
import itemspecs.ItemSpec
import marketing.MarketingAnalytics
import placeholders.PlaceholderItemDelegate
import textview.TextValueRenderer
import evrolin.ItemBinder as SwitchItemBinder
import tracking.AnalyticsTracker
import ix.ViewTypeDelegate

class AutomationHostLambda(
    val fragment: AutomationHostFragment,
    val caseIndex: Int,
) : () -> Any? {
    /**
     * The result type is Any? because each case yields something different: a view model, Unit, an
     * adapter, callbacks or another lambda. Callers must cast the result to whatever their index
     * produces.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val factory = fragment.factory
            val params = fragment.params
            val delegate = factory.delegate
            // Arguments must follow the view model constructor's order. Each provider's get()
            // result is cast, so a provider bound to the wrong type fails here with
            // ClassCastException. offsetState and onAnchorCheck are passed as they are, without
            // get().
            AutomationHostViewModel(
                params,
                delegate.spec.get() as AutomationRepository,
                delegate.offsetState,
                delegate.anchorState.get() as KeywordEditParams,
                delegate.offset.get() as TaggedWrapper,
                delegate.velocityState.get() as ConfigModel,
                delegate.targetAnchor.get() as FlowActivator,
                delegate.anchorsState.get() as FlowCreateRequest,
                delegate.onSettled.get() as AnalyticsTracker,
                delegate.anchorSpec.get() as MarketingAnalytics,
                delegate.onAnchorCheck,
                delegate.mutex.get() as ApiEndpointProvider,
                delegate.offsetDelta.get() as UserStorage,
                delegate.dragState.get() as AttachmentRepository,
                delegate.currentAnchor.get() as SessionStore
            )
        }

        1 -> {
            val viewModel = fragment.viewModel
            val pageId = viewModel.pageId
            val analytics = viewModel.analytics
            val eventSink = viewModel.eventSink
            val flow = viewModel.currentFlow

            // Without a current flow nothing is tracked or validated, and the case still ends in
            // Unit.
            if (flow != null) {
                val triggers = flow.triggers
                val campaignId = viewModel.campaignId
                analytics.track(
                    HostScreen.Publish.ClickedEvent(
                        pageId.toAccountIdParam(),
                        when {
                            // The first matching branch wins, so a flow with both a default reply
                            // and keywords is reported as Default_reply.
                            triggers == null -> TriggerParam.None
                            triggers.defaultReply != null -> TriggerParam.Default_reply
                            triggers.lanviNia != null -> TriggerParam.Conversation_starters
                            triggers.keywords != null -> TriggerParam.Keywords
                            else -> TriggerParam.None
                        },
                        campaignId.toCampaignIdParam()
                    )
                )

                // A missing pro status is validated as Pro, and each outcome below is handled by
                // posting an event, showing a dialog or sending a request.
                when (val publishResult = AutomationFlowValidator.validate(flow, viewModel.proStatus ?: Page.ProStatus.Pro)) {
                    AllPostsAndNextPostResult.allPosts -> {
                        // The allPosts result shows the dialog the view model keeps ready for a
                        // flow with no messages.
                        viewModel.showDialog(viewModel.atLeastOneMessageDialog)
                    }

                    AllPostsAndNextPostResult.nextPost -> {
                        eventSink.post(NavigationAction.DEFAULT)
                    }

                    is ProStatusNeededResult -> {
                        // The reason is turned into an event by mapProStatusReason before it is
                        // posted.
                        eventSink.post(AutomationHostViewModel.mapProStatusReason(publishResult.reason))
                    }

                    is DelayIsLast -> {
                        analytics.track(HostScreen.SendMessageNode.DelayIsLast.ErrorEvent(pageId.toAccountIdParam()))
                        // For DelayIsLast, the flow is mapped back into items together with this
                        // result and the resolved trigger items, then emitted on
                        // dialogEventsSource.
                        val items = AutomationFlowItemsMapper.mapFlowToItems(
                            flow,
                            publishResult,
                            true,
                            false,
                            FlowTriggerItems.resolveTriggerItems(flow)
                        )
                        viewModel.dialogEventsSource.emit(items)
                    }

                    FennoZaResult.first -> {
                        // The activation request carries the page id plus the flow's namespace,
                        // root content id, triggers and contents.
                        viewModel.contentsFlow.send(
                            FlowActivationRequest(
                                viewModel.pageId,
                                flow.namespace,
                                flow.rootContentId,
                                flow.triggers,
                                flow.contents
                            )
                        )
                    }

                    FennoZaResult.second -> {
                        // This result asks for confirmation before activating. The dialog reports
                        // ConfirmActivateFlow for its positive button and DeclineActivateFlow for
                        // its negative one.
                        val params = AlertDialogParams(
                            textResource(R.string.automation_host_trigger_disabled_dialog_title),
                            textResource(R.string.automation_host_trigger_disabled_dialog_message),
                            textResource(R.string.automation_host_trigger_disabled_dialog_positive_btn),
                            textResource(R.string.btn_cancel),
                            textResource(R.string.automation_host_trigger_disabled_dialog_negative_btn),
                            AutomationHostAction.ActivateFlowDialogAction.ConfirmActivateFlow,
                            negativeBtnCallbackKey = AutomationHostAction.ActivateFlowDialogAction.DeclineActivateFlow
                        )
                        // The "activate_flow" tag names the dialog these callback keys belong to.
                        eventSink.post(ShowAlertDialogAction("activate_flow", params))
                    }
                }
            }
            // Unit is returned whatever the validation result was.
            Unit
        }

        2 -> {
            // Every callback here is a new object on the same fragment, told apart only by the
            // index passed after it.
            val switchHandler = PagingItemHandler(
                AutomationHostCallback(fragment, 2),
                AutomationHostItemCallback(fragment, 5)
            )
            val chatIqCallback = AutomationHostCallback(fragment, 6)
            val triggerCallbacks = v_2(
                AutomationHostCallback(fragment, 7),
                AutomationHostCallback(fragment, 8),
                AutomationHostCallback(fragment, 9),
                AutomationHostCallback(fragment, 10)
            )
            val retryCallback = AutomationHostCallback(fragment, 11)
            // A bound method reference reads fragment.viewModel at this point, so building the
            // adapter also creates the view model.
            val placeholderHandler = PlaceholderClickHandler(fragment.viewModel::onPlaceholderSecondaryClick, 20)
            val objectHolder = ObjectHolder(
                AutomationHostCallback(fragment, 12),
                AutomationHostCallback(fragment, 13),
                AutomationHostCallback(fragment, 3),
                16
            )
            // The lambda with index 3 is this class's case 3, which only forces the view model
            // into existence.
            val userInputCallback = AutomationUserInputBlockCallback(
                AutomationHostCallback(fragment, 4),
                AutomationHostLambda(fragment, 3),
                AutomationHostCallback(fragment, 5),
            )
            val openInFlowBuilderClick = fragment.viewModel::onOpenInFlowBuilderClick
            DelegatesAdapter(
                ViewTypeDelegate(1),
                ViewTypeDelegate(2),
                ComposeViewHolderFactory(triggerCallbacks, 6),
                ComposeViewHolderFactory(retryCallback, 4),
                PlaceholderItemDelegate(placeholderHandler, 14),
                ItemTypeDelegate(11),
                SwitchItemBinder(
                    switchHandler,
                    setOf(ItemBinder(null, ItemSpec(6), 1)),
                    setOf(ItemBinder(chatIqCallback, ItemSpec(7), 0), TextValueRenderer())
                ),
                ComposeViewHolderFactory(objectHolder, 5),
                ComposeViewHolderFactory(userInputCallback, 7),
                ComposeViewHolderFactory(openInFlowBuilderClick, 1)
            )
        }

        3 -> {
            // Only makes sure the view model has been created
            fragment.viewModel
            Unit
        }

        4 -> ClickCallbacks(
            AutomationHostCallback(fragment, 0),
            AutomationHostCallback(fragment, 1)
        )

        // Case 5 returns the publish handler without running it, so publishing happens only when
        // the caller invokes the result.
        5 -> AutomationHostLambda(fragment, 1)

        else -> fragment.viewModel
    }
}
