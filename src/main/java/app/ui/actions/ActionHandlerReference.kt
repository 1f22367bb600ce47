/*
 * Runs one of many receiver actions from a single zero-argument function object, choosing the
 * action by the integer selector. Each branch casts the bound receiver to the type that selector
 * expects, so pairing a selector with the wrong receiver fails with a ClassCastException. Most
 * branches combine three kinds of work on the receiver: analytics tracking, commands dispatched to
 * its navigator, and writes to its state or flows. Selectors 26 and 27 share one branch, and any
 * selector above 28 or below 0 falls to the field editor branch. Every path returns Unit,
 * including the early exit on unparsable numeric input.
 */
package app.ui.actions

import banners.BannerType
import com.evrilin.R
import com.evrilin.analytics.ScreenName
import com.evrilin.analytics.accountIdParam
import com.evrilin.analytics.automationBuilderTypeParam
import com.evrilin.analytics.editSnippetSourceParam
import com.evrilin.analytics.isEditParam
import com.evrilin.analytics.sourceParam
import com.evrilin.common.navigation.NavIcon
import com.evrilin.common.presentation.AlertDialogParams
import com.evrilin.design.value.textOf
import com.evrilin.design.value.textResource
import com.evrilin.ui.automations.common.domain.BuilderType
import com.evrilin.ui.automations.common.domain.EditMode
import com.evrilin.ui.automations.syvotro.web.SyvoTroWebParams
import com.evrilin.ui.automations.host.base.presentation.AutomationHostParams
import com.evrilin.ui.automations.storyreplies.trigger.presentation.EditStoryReplyViewModel
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetAction
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetParams
import com.evrilin.ui.livechat.snippet.edit.presentation.EditSnippetViewModel
import com.mobile.analytics.generated.AutomationResult
import com.mobile.analytics.generated.EditSnippet
import com.mobile.analytics.generated.EditStoryReply
import com.mobile.analytics.generated.NamespaceParam
import com.mobile.analytics.generated.SelectWaTemplate
import com.mobile.analytics.generated.TemplatesList
import commands.BackCommand
import commands.NavigateCommand
import commands.ShowDialogCommand
import common.ItemList
import customfields.NumberFieldType
import app.filter2.NumberValue
import customfields.StringValue
import destinations.Destinations
import dialogs.DialogCallbacks
import editor.EditorCallbacks
import fieldeditor.FieldEditorDialogState
import fieldeditor.FieldEditorViewModel
import fieldinput.fieldType
import jobs.ViewModelJob
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import metrics.MetricType
import app.livechat.ui.PermissionType
import permissions.RequestPermissionEvent
import app.automation.results.AutomationResultsViewModel
import automation.cards.TemplatesListViewModel
import watemplates.SelectWaTemplateViewModel

/**
 * Bound member reference; [selector] picks which member of the bound receiver is invoked.
 */
class ActionHandlerReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        // Read once before the when and used by selectors 8, 19 and 21, although every selector
        // reads it.
        val keyMetrics = Destinations.KEY_METRICS
        when (selector) {
            0 -> (receiver as EditStoryReplyViewModel).onActionClick()
            1 -> {
                val viewModel = receiver as EditStoryReplyViewModel
                // The opened event carries the page id and whether the screen is editing an
                // existing story reply.
                viewModel.analytics.track(
                    EditStoryReply.OpenedEvent(accountIdParam(viewModel.params.pageId), isEditParam(viewModel.isEdit))
                )
            }
            2 -> {
                val viewModel = receiver as EditSnippetViewModel
                // Create params do nothing here; only Edit params hold an existing snippet to
                // delete.
                when (val params = viewModel.params) {
                    is EditSnippetParams.Create -> Unit
                    is EditSnippetParams.Edit -> {
                        val snippet = params.snippet
                        val title = textResource(R.string.edit_snippet_delete_dialog_title)
                        val message = textResource(R.string.edit_snippet_delete_dialog_message, textOf(snippet.title))
                        val accept = textResource(R.string.automation_list_dialog_delete_flow_accept_action)
                        val decline = textResource(R.string.automation_list_dialog_delete_flow_decline_action)
                        // The positive action carries DeleteConfirm with the snippet id, so
                        // confirming sends the delete for this exact snippet back as an action;
                        // showing the dialog deletes nothing.
                        val dialogParams = AlertDialogParams(
                            title,
                            message,
                            accept,
                            negativeText = decline,
                            positiveAction = EditSnippetAction.DeleteConfirm(snippet.id),
                        )
                        // The string is the dialog's tag, passed with the params in a single
                        // command.
                        viewModel.navigator.dispatch(ShowDialogCommand("dialog_delete_snippet", dialogParams))
                    }
                }
            }
            3 -> {
                val viewModel = receiver as EditSnippetViewModel
                val state = viewModel.state
                val value = state.value
                // When this helper check on the message holds, only an error text is set and
                // nothing is emitted; otherwise the whole current state is emitted as a save
                // request.
                if (ce0.k_2.x0(value.message)) {
                    // copy keeps every other field of the state and replaces only the error.
                    state.value = value.copy(error = textResource(R.string.edit_snippet_full_message_error))
                } else {
                    viewModel.saveEvents.tryEmit(value)
                }
            }
            4 -> {
                val viewModel = receiver as EditSnippetViewModel
                val params = viewModel.params
                // The edit flag comes from the view model's mode, not from params, while the page
                // id and source screen come from params.
                viewModel.analytics.track(
                    EditSnippet.ScreenOpenedEvent(
                        accountIdParam(params.pageId),
                        isEditParam(viewModel.mode.isEdit),
                        editSnippetSourceParam(params.sourceScreen),
                    )
                )
            }
            5 -> {
                val viewModel = receiver as AutomationResultsViewModel
                val params = viewModel.params
                viewModel.analytics.track(
                    AutomationResult.Back.ClickedEvent(accountIdParam(params.pageId), NamespaceParam(params.namespace))
                )
                // Tracking runs first, so the back click is recorded before navigation is
                // requested.
                viewModel.navigator.dispatch(BackCommand)
            }
            6 -> {
                val viewModel = receiver as AutomationResultsViewModel
                val params = viewModel.params
                viewModel.analytics.track(
                    AutomationResult.Edit.ClickedEvent(accountIdParam(params.pageId), NamespaceParam(params.namespace))
                )
                // This when has no else branch, so adding a BuilderType subtype requires a new
                // branch. BasicBuilder opens the automation host in EDIT mode with a back icon;
                // WebSyvoTro opens the web builder with its subtype.
                val command = when (params.builderType) {
                    BuilderType.BasicBuilder -> NavigateCommand(
                        Destinations.AUTOMATION_HOST,
                        AutomationHostParams.Trigger(
                            null,
                            params.automationName,
                            params.namespace,
                            params.pageId,
                            EditMode.EDIT,
                            params.editResultKey,
                            ScreenName.AutomationResults,
                            R.id.automation_results,
                            navIcon = NavIcon.BACK,
                        ),
                    )
                    is BuilderType.WebSyvoTro -> NavigateCommand(
                        Destinations.EASY_BUILDER_WEB,
                        SyvoTroWebParams.Edit(
                            params.pageId,
                            params.namespace,
                            (params.builderType as BuilderType.WebSyvoTro).subtype,
                        ),
                    )
                }
                // A single dispatch serves both builder types because the when above yields the
                // command.
                viewModel.navigator.dispatch(command)
            }
            7 -> {
                val viewModel = receiver as SelectWaTemplateViewModel
                // Unlike selector 5, this branch dispatches back before tracking the closed event.
                viewModel.navigator.dispatch(BackCommand)
                viewModel.analytics.track(SelectWaTemplate.ClosedEvent(accountIdParam(viewModel.pageId)))
            }
            8 -> {
                val viewModel = receiver as AutomationResultsViewModel
                val params = viewModel.params
                viewModel.analytics.track(
                    AutomationResult.KeyMetrics.ClickedEvent(
                        accountIdParam(params.pageId),
                        NamespaceParam(params.namespace),
                        automationBuilderTypeParam(params.builderType),
                    )
                )
                // Navigates to the key metrics destination with no params, after tracking the
                // click with the builder type.
                viewModel.navigator.dispatch(NavigateCommand(keyMetrics))
            }
            9 -> (receiver as AutomationResultsViewModel).onRefresh()
            // Selectors 10, 11 and 12 differ only in the MetricType passed.
            10 -> (receiver as AutomationResultsViewModel).onMetricSelected(MetricType.SENDS)
            11 -> (receiver as AutomationResultsViewModel).onMetricSelected(MetricType.CLICKS)
            12 -> (receiver as AutomationResultsViewModel).onMetricSelected(MetricType.EMAILS)
            // Selectors 13 to 18 need only the receiver to implement DialogCallbacks or
            // EditorCallbacks, not any particular view model.
            13 -> (receiver as DialogCallbacks).onPositiveClick()
            14 -> (receiver as DialogCallbacks).onNegativeClick()
            15 -> (receiver as DialogCallbacks).onDismiss()
            16 -> (receiver as EditorCallbacks).onAddClick()
            17 -> (receiver as EditorCallbacks).onSaveClick()
            18 -> (receiver as EditorCallbacks).onCloseClick()
            19 -> {
                val viewModel = receiver as AutomationResultsViewModel
                // This banner path navigates before tracking, while selector 8 tracks first and
                // selector 21 navigates with no tracking at all.
                viewModel.navigator.dispatch(NavigateCommand(keyMetrics))
                val params = viewModel.params
                viewModel.analytics.track(
                    AutomationResult.KeyMetricsBanner.ReadMore.ClickedEvent(
                        accountIdParam(params.pageId),
                        NamespaceParam(params.namespace),
                        automationBuilderTypeParam(params.builderType),
                    )
                )
            }
            20 -> {
                val viewModel = receiver as AutomationResultsViewModel
                // The closed flag is written to preferences storage first, then the banner is
                // removed from the in-memory list.
                viewModel.preferences.storage.putBoolean("automation_results_educational_banner_closed", true)
                // update rewrites the list in one step. For example, a list of EDUCATIONAL
                // followed by one other banner becomes a list with only that other banner. A list
                // without EDUCATIONAL comes back with the same items.
                viewModel.banners.update { banners -> ItemList(banners.filter { it != BannerType.EDUCATIONAL }) }
            }
            21 -> {
                val viewModel = receiver as AutomationResultsViewModel
                viewModel.navigator.dispatch(NavigateCommand(keyMetrics))
            }
            22 -> {
                val viewModel = receiver as AutomationResultsViewModel
                // The banner is dismissed, then a notification permission request is emitted.
                // Unlike selector 23, no closed flag is stored.
                viewModel.dismissNotificationBanner()
                viewModel.events.tryEmit(RequestPermissionEvent(PermissionType.NOTIFICATIONS))
            }
            23 -> {
                val viewModel = receiver as AutomationResultsViewModel
                // Storing the flag before dismissing matches the order used for the educational
                // banner in selector 20.
                viewModel.preferences.storage.putBoolean("automation_results_notification_banner_closed", true)
                viewModel.dismissNotificationBanner()
            }
            24 -> {
                val viewModel = receiver as TemplatesListViewModel
                val params = viewModel.params
                viewModel.analytics.track(
                    TemplatesList.OpenedEvent(accountIdParam(params.pageId), sourceParam(params.sourceScreenName))
                )
            }
            25 -> {
                val viewModel = receiver as TemplatesListViewModel
                viewModel.analytics.track(TemplatesList.ClosedEvent(accountIdParam(viewModel.params.pageId)))
            }
            26, 27 -> {
                val viewModel = receiver as FieldEditorViewModel
                // Both selectors launch the same job with the same arguments in the view model's
                // coroutine scope, so they behave identically.
                viewModel.coroutineScope.launch(block = ViewModelJob(19, viewModel, null))
            }
            // Closing is a plain state write; no navigation or analytics is involved.
            28 -> (receiver as FieldEditorViewModel).dialogState.value = FieldEditorDialogState.CLOSED
            else -> {
                // Takes a snapshot of the current field. A null field emits nothing.
                val editor = (receiver as FieldEditorViewModel).editor
                var field = editor.field.value
                if (field != null) {
                    val input = editor.input.text.value
                    // Editability is checked before type, so a non-editable field has its value
                    // cleared to null whatever the input is, even unparsable numeric text.
                    if (!field.config.isEditable) {
                        field = field.copy(value = null)
                    } else if (fieldType(field) is NumberFieldType) {
                        // Non-numeric input leaves the field unchanged
                        val number = input.toLongOrNull() ?: return Unit
                        // Input "42" gives NumberValue(42, null). Input "4.2" or "" makes
                        // toLongOrNull return null, so the return above exits before anything is
                        // emitted.
                        field = field.copy(value = NumberValue(number, null))
                    } else if (fieldType(field).isTextual) {
                        // Textual fields store the raw input unchanged. A field that is editable
                        // but neither numeric nor textual is emitted with its value as it was.
                        field = field.copy(value = StringValue(input, null))
                    }
                    // The adjusted copy is emitted to the editor's update flow, not written back
                    // to editor.field.
                    editor.updates.tryEmit(field)
                }
            }
        }
        // Reached by every branch except the unparsable-number exit, which also returns Unit.
        return Unit
    }
}
