/*
 * Turns one integer kind into a single UI action on the receiver held by a function reference, so
 * one class can stand in for many zero-argument callbacks. invoke casts the bound receiver to the
 * type that kind expects; if the two do not match, a ClassCastException is thrown. The receivers
 * are the automation list, paywall, channel card, conversation filter, Facebook connect,
 * subscription success, user input editor and follow-to-DM screens. Any kind outside 0 to 28
 * treats the receiver as a ClosableViewModel and posts default navigation. The result is always
 * Unit.
 */
package app.automations.userinput

import app.automation.flow.SaveMode
import app.automation.userinput2.EditFlowUserInputViews
import app.automation.userinput2.NavigateToCustomMenuAction
import automation.channelcard.FollowToDmActions
import app.automations.followtodm.FollowToDmListener
import app.automations.settings.ClosableViewModel
import automation.channelcard.ChannelCardActions
import app.channels.events.BackWithResultAction
import app.channels.events.CustomTabAction
import app.channels.events.DeeplinkAction
import app.channels.events.NavigationAction
import app.channels.events.ShowAlertDialogAction
import app.channels.systemfield.DeeplinkStrings
import app.connect.facebook.ConnectFacebookCallbacks
import app.connect.facebook.ConnectFacebookPagePresenter
import app.connect.facebook.ConnectFacebookView
import app.events.sendEvent
import app.paywall2.SubscriptionSuccessModel
import app.paywall.PaywallCallbacks
import app.livechat.filter2.ManagerConversationFilterViewModel
import automations.validation.UserInputError
import automations.validation.UserInputValidation
import flow.publish.ValidationEmpty
import flow.publish.ValidationErrors
import com.bumptech.glide.e_2
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.toAccountIdParam
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.common.presentation.textwithicon.TextWithIconItemVs
import com.evrilin.design.value.ImageValue
import com.evrilin.design.value.ImageValues
import com.evrilin.design.value.TextViewBinder
import com.evrilin.domain.entity.automation.AnswerTypeBo
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputBlockAction
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputResult
import com.evrilin.ui.automations.host.blocks.userinput.presentation.EditFlowUserInputViewModel
import com.evrilin.ui.automations.newautomation.presentation.NewAutomationParams
import com.evrilin.ui.automations.templates.presentation.TemplatesListFragmentParams
import com.evrilin.ui.menu.CustomMenuArgs
import com.mobile.analytics.generated.AutomationsList
import com.mobile.analytics.generated.UserInputSettings
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference; [kind] selects which member of the bound receiver is invoked.
class AutomationActionHandler(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), Function0<Any> {

    /**
     * Runs the single branch chosen by kind. Each branch posts an event, offers a refresh signal,
     * tracks analytics or calls a callback on the receiver.
     */
    override operator fun invoke(): Any {
        when (kind) {
            0 -> (receiver as AutomationListViewModel).events.post(NavigationAction.DEFAULT)
            // Kinds 1 and 2 both push Unit into refreshTrigger, so both ask the list to reload in
            // the same way.
            1 -> (receiver as AutomationListViewModel).refreshTrigger.offer(Unit)
            2 -> (receiver as AutomationListViewModel).refreshTrigger.offer(Unit)
            3 -> {
                val model = receiver as AutomationListViewModel
                // Opens the support link as a custom tab rather than an in-app screen.
                model.events.post(
                    CustomTabAction(
                        TextViewBinder.formatResource(R.string.href_evrilin_support)
                    )
                )
            }
            4 -> {
                val model = receiver as AutomationListViewModel
                val events = model.events
                // The click is tracked before navigation, so it is recorded whichever destination
                // is chosen.
                model.analytics.track(
                    AutomationsList.New.ClickedEvent(model.params.pageId.toAccountIdParam())
                )
                // The toggle picks the destination. For example, with the toggle on, the
                // templates2 deeplink gets only the page id in NewAutomationParams. With it off,
                // the older templates deeplink also gets the AutomationList screen name and the
                // fixed "automation_changed" string.
                if (model.featureToggles.automationStartersRedesignToggle.value) {
                    events.post(
                        DeeplinkAction(
                            DeeplinkStrings.automationsTemplates2,
                            NewAutomationParams(model.params.pageId),
                        )
                    )
                } else {
                    events.post(
                        DeeplinkAction(
                            DeeplinkStrings.automationsTemplates,
                            TemplatesListFragmentParams(
                                model.params.pageId,
                                ScreenName.AutomationList,
                                "automation_changed",
                            ),
                        )
                    )
                }
            }
            // Kinds 5, 6 and 14 all call onUpgradeClicked on the same receiver type.
            5 -> (receiver as PaywallCallbacks).onUpgradeClicked()
            6 -> (receiver as PaywallCallbacks).onUpgradeClicked()
            7 -> (receiver as PaywallCallbacks).onClose()
            8 -> (receiver as PaywallCallbacks).onTryTrial()
            // Only the cast to PaywallCallbacks happens here; no callback is called.
            9 -> (receiver as PaywallCallbacks).let {}
            10 -> (receiver as PaywallCallbacks).onContinue()
            11 -> (receiver as PaywallCallbacks).dismiss()
            12 -> (receiver as PaywallCallbacks).onBackPressed()
            13 -> (receiver as PaywallCallbacks).onRestore()
            14 -> (receiver as PaywallCallbacks).onUpgradeClicked()
            15 -> (receiver as ChannelCardActions).onAddClick()
            16 -> e_2.z((receiver as ManagerConversationFilterViewModel).pageIdFlow)
            17 -> (receiver as ConnectFacebookCallbacks).onRefresh()
            18 -> (receiver as ConnectFacebookCallbacks).onLoginError()
            19 -> (receiver as ConnectFacebookView).createPage()
            20 -> (receiver as ConnectFacebookPagePresenter).uiState.offer(Unit)
            21 -> (receiver as SubscriptionSuccessModel).events.post(NavigationAction.DEFAULT)
            22 -> (receiver as SubscriptionSuccessModel).events.post(NavigationAction.DEFAULT)
            23 -> {
                val model = receiver as EditFlowUserInputViewModel
                model.analytics.track(UserInputSettings.AnswerTimeout.ClickedEvent(model.pageId.toAccountIdParam()))
                // current is null when there is no edited payload yet, and then no row is ticked.
                val current = model.editedPayloadState.value?.answerTimeout
                // Builds a menu with one row per timeout option. Only the row whose value equals
                // current gets the tinted tick. For example, if the saved timeout matches the
                // second option, that row shows the tick and every other row gets NoImage.
                model.sendEvent(
                    NavigateToCustomMenuAction(
                        CustomMenuArgs(
                            resultCode = "answer_timeout",
                            items = EditFlowUserInputViews.timeoutOptions.map { timeout ->
                                TextWithIconItemVs(
                                    data = timeout,
                                    text = EditFlowUserInputViews.answerTimeoutText(timeout),
                                    icon = if (timeout == current) {
                                        ImageValues.tinted(R.color.branded_blue_300, R.drawable.ic_tick)
                                    } else {
                                        ImageValue.NoImage
                                    },
                                )
                            },
                        )
                    )
                )
            }
            24 -> {
                val model = receiver as EditFlowUserInputViewModel
                model.analytics.track(UserInputSettings.AnswerType.ClickedEvent(model.pageId.toAccountIdParam()))
                val current = model.editedPayloadState.value?.answerType
                // Lists every AnswerTypeBo value in declaration order, ticking the one that
                // matches the edited payload.
                model.sendEvent(
                    NavigateToCustomMenuAction(
                        CustomMenuArgs(
                            resultCode = "answer_type",
                            items = AnswerTypeBo.values().map { answerType ->
                                TextWithIconItemVs(
                                    data = answerType,
                                    text = EditFlowUserInputViews.answerTypeTitle(answerType),
                                    icon = if (answerType == current) {
                                        ImageValues.tinted(R.color.branded_blue_300, R.drawable.ic_tick)
                                    } else {
                                        ImageValue.NoImage
                                    },
                                )
                            },
                        )
                    )
                )
            }
            25 -> {
                val model = receiver as EditFlowUserInputViewModel
                model.analytics.track(UserInputSettings.Delete.ClickedEvent(model.pageId.toAccountIdParam()))
                // Nothing is deleted here. The dialog only carries AcceptDelete as its positive
                // event, so deletion depends on the user confirming.
                model.events.post(
                    ShowAlertDialogAction(
                        "delete_user_input",
                        AlertDialogParams(
                            title = TextViewBinder.formatResource(R.string.edit_flow_user_input_delete_dialog_title),
                            message = TextViewBinder.formatResource(R.string.edit_flow_user_input_delete_dialog_message),
                            positiveBtnText = TextViewBinder.formatResource(R.string.title_delete),
                            negativeBtnText = TextViewBinder.formatResource(R.string.btn_cancel),
                            positiveEvents = EditFlowUserInputBlockAction.AcceptDelete,
                        ),
                    )
                )
            }
            26 -> {
                val model = receiver as EditFlowUserInputViewModel
                // The Apply click is tracked even when the branch returns early on the next line.
                model.analytics.track(UserInputSettings.Apply.ClickedEvent(model.pageId.toAccountIdParam()))
                // With no edited payload there is nothing to validate, so the branch returns
                // without posting any result.
                val payload = model.editedPayloadState.value ?: return Unit
                when (val result = UserInputValidation.validate(payload)) {
                    is ValidationEmpty -> {
                        // Maps the editor's mode onto how the caller should save: a new block is
                        // created and an existing one is updated.
                        val saveMode = when (model.editMode) {
                            EditMode.CREATION -> SaveMode.Create
                            EditMode.EDIT -> SaveMode.Update
                        }
                        val result = EditFlowUserInputResult(
                            payload,
                            model.blockContext,
                            saveMode,
                        )
                        // Closes the editor and hands the payload, block context and save mode
                        // back under the key "user_input".
                        model.events.post(BackWithResultAction("user_input", result))
                    }
                    is ValidationErrors -> {
                        // Validation errors are written into payloadFlow, not into the
                        // editedPayloadState that was validated. checkNotNull throws
                        // IllegalStateException if payloadFlow holds null at this point.
                        model.payloadFlow.value =
                            checkNotNull(model.payloadFlow.value).copy(errors = result.errors)
                        // An extra error event is tracked only when empty content is among the
                        // errors; other errors only update the state.
                        if (UserInputError.CONTENT_EMPTY in result.errors) {
                            model.analytics.track(UserInputSettings.EmptyText.ErrorEvent(model.pageId.toAccountIdParam()))
                        }
                    }
                }
            }
            27 -> (receiver as FollowToDmListener).onDismiss()
            28 -> (receiver as FollowToDmActions).onEmptyFollowToDmClick()
            else -> (receiver as ClosableViewModel).events.post(NavigationAction.DEFAULT)
        }
        // Every branch finishes here except the early return in kind 26, so the function always
        // returns Unit.
        return Unit
    }
}
