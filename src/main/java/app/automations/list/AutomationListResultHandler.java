/*
 * Dispatches fragment results, a scroll callback and Compose content for the automation list
 * screen through one two-argument callback, selected by $switch_field. Most cases read a
 * parcelable or boolean from a result Bundle and forward it to the fragment's
 * AutomationsListViewModel: menu choices post dialogs or deeplinks, several results call
 * onAddClick(), and the delete answer updates the newest entry of recentAutomations and emits
 * rebuilt items. Case 3 and case 0 form a round trip: the delete dialog is posted under
 * "delete_flow" and its accept payload comes back to case 0. Case 9 records scroll positions per
 * folder and the default case draws AutomationListContent from the view model's command, menu and
 * dialog flows.
 */
package app.automations.list;

import android.os.Bundle;

import app.auth.AuthHeaders;
import app.autofill.AutofillHintsUtils;
import app.billing.plan.ActionFunction;
import app.billing.plan.ActionPredicate;
import app.bundles.BundleParcelables;
import app.callbacks.ComposeState;
import androidx.compose.runtime.Composer;
import app.callbacks.UiComposer;
import app.channels.events.DeeplinkAction;
import app.channels.events.ShowAlertDialogAction;
import app.channels.systemfield.DeeplinkStrings;
import app.channels.systemfield.StringResource;
import app.automation.state.AutomationListState;
import app.automation.state.PageNameKey;
import app.automation.state.PageNameState;
import app.collections.CollectionUtils;
import app.collections.MapFactory;
import app.connect.ConnectChannelType;
import app.flow8.EventChannel;
import app.livechat.shortcut.EventHandlerFunction;
import app.livedata.EventSink;
import app.menustate.ToolbarVs;
import com.evrilin.domain.entity.FlowFolder;
import app.messaging.FlowChunk;
import com.mobile.analytics.AnalyticsTracker;
import app.transforms.FlowItemTransform;
import app.ui.result.AutomationListResult;
import app.util3.AutomationStepRunner;

import com.evrilin.R;
import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.analytics.ScreenName;
import com.evrilin.common.presentation.AlertDialogParams;
import com.evrilin.common.presentation.webview.WebViewParams;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.Page;
import com.evrilin.domain.entity.automation.FlowEntity;
import com.evrilin.ui.action.Action;
import com.evrilin.ui.automations.flowrename.FlowRenameParams;
import com.evrilin.ui.automations.list.base.presentation.AutomationListAction;
import com.evrilin.ui.automations.list.base.presentation.AutomationListFragment;
import com.evrilin.ui.automations.list.base.presentation.AutomationListMapper;
import com.evrilin.ui.automations.list.base.presentation.AutomationsListViewModel;
import com.evrilin.ui.automations.list.base.presentation.vs.ScrollVs;
import com.evrilin.ui.automations.templates.presentation.TemplatesAction;
import com.evrilin.ui.signin.connect.instagram.presentation.ConnectInstagramParams;
import com.mobile.analytics.generated.AccountIdParam;
import com.mobile.analytics.generated.DialogConfirmDeleteAutomation;
import com.mobile.analytics.generated.MenuAutomationsList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/**
 * One object per $switch_field value; invoke casts its two arguments to the types its case
 * expects, so pairing an index with the wrong listener fails with ClassCastException.
 */
public final class AutomationListResultHandler implements Function2 {
    /**
     * Case selector: 0 to 10 handle results or scroll positions, any other value draws the
     * composable content.
     */
    public final int $switch_field;
    /**
     * The view model is fetched from this fragment through getViewModel() on every call, never
     * cached here.
     */
    public final AutomationListFragment $this_withFragmentResultListener;

    public AutomationListResultHandler(AutomationListFragment fragment, int i) {
        $switch_field = i;
        $this_withFragmentResultListener = fragment;
    }

    /**
     * Returns Unit in every case; all work is done as side effects on the view model or the
     * composer.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object p0Obj, java.lang.Object p1Obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$switch_field) {
            case 0:
                {
                    String requestKey = (String) p0Obj;
                    Bundle bundle = (Bundle) p1Obj;
                    // Reads the action stored under "delete_flow", the same key case 3 uses when
                    // it posts the delete dialog, so this case receives that dialog's answer; a
                    // null action does nothing.
                    Action action = (Action) BundleParcelables.getParcelableOrDefault(requestKey, bundle, bundle, "delete_flow", Action.class);
                    if (action != null) {
                        AutomationsListViewModel viewModel = this.$this_withFragmentResultListener.getViewModel();
                        Page.Id id = viewModel.pageId;
                        // Only ShowDeleteConfirmDialog, the accept payload built in case 3, counts
                        // as confirmation; any other action is tracked as a decline and changes no
                        // state.
                        if (action instanceof AutomationListAction.ShowDeleteConfirmDialog) {
                            AnalyticsTracker analyticsTracker = viewModel.featureFlags;
                            // getClass() serves as a null check: a null tracker or page id throws
                            // NullPointerException here, before any event is tracked.
                            analyticsTracker.getClass();
                            id.getClass();
                            AccountIdParam accountIdParam = AnalyticsParamMappersKt.toAccountIdParam(id);
                            analyticsTracker.track(new DialogConfirmDeleteAutomation.Accept.ClickedEvent(accountIdParam));
                            ArrayDeque arrayDeque = viewModel.recentAutomations;
                            // The newest state is popped and, when present, a modified copy is
                            // pushed back at the end, so the deque keeps its length and only its
                            // last entry changes; with an empty deque nothing is pushed and
                            // updatedState stays null.
                            Object lastState = AutofillHintsUtils.removeLastOrNull(arrayDeque);
                            AutomationListState updatedState;
                            if (lastState == null) {
                                updatedState = null;
                            } else {
                                AutomationListState automationListState = (AutomationListState) lastState;
                                FlowChunk flowChunk = automationListState.flowChunk;
                                FlowChunk updatedChunk;
                                if (flowChunk != null) {
                                    List flows = flowChunk.flows;
                                    // Items the predicate accepts for this action are replaced by
                                    // the transform's output; all other items are kept as they
                                    // are.
                                    Function1 matchesFlow = new ActionPredicate(action, 12);
                                    Function1 transform = new FlowItemTransform(27);
                                    Iterable iterable = (Iterable) flows;
                                    ArrayList updatedFlows = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                                    // Order and size are preserved: flows [a, b, c] with only b
                                    // matching become [a, t(b), c].
                                    for (Object flowItem : iterable) {
                                        if ((Boolean) matchesFlow.invoke(flowItem)) {
                                            flowItem = transform.invoke(flowItem);
                                        }
                                        updatedFlows.add(flowItem);
                                    }
                                    updatedChunk = FlowChunk.withFlows(flowChunk, updatedFlows);
                                } else {
                                    // A state without a flowChunk gets a null chunk in its copy as
                                    // well.
                                    updatedChunk = null;
                                }
                                // Copies the popped state with the new chunk and leaves the
                                // remaining fields to copy$default.
                                updatedState = AutomationListState.copy$default(automationListState, null, updatedChunk, null, 13);
                                arrayDeque.addLast(updatedState);
                            }
                            EventChannel eventChannel = viewModel.mutableAutomationChanged;
                            AutomationListAction.ShowDeleteConfirmDialog showDeleteConfirmDialog = (AutomationListAction.ShowDeleteConfirmDialog) action;
                            // The flow namespace comes from the confirmation action itself, so the
                            // change event names the flow even when no state was popped.
                            PageNameState pageNameState = new PageNameState(id, showDeleteConfirmDialog.getFlowNs());
                            // The folder is null when the deque was empty or the newest state has
                            // no folder.
                            FlowFolder automationFolder = updatedState != null ? updatedState.folder : null;
                            eventChannel.send(new Pair<>(pageNameState, automationFolder));
                            // Emits the items rebuilt from the updated state, or null when the
                            // deque was empty.
                            viewModel.mutableCommand.emit(updatedState != null ? AutomationListMapper.buildItems(updatedState) : null);
                        } else {
                            AnalyticsTracker analyticsTracker2 = viewModel.featureFlags;
                            analyticsTracker2.getClass();
                            id.getClass();
                            AccountIdParam accountIdParam2 = AnalyticsParamMappersKt.toAccountIdParam(id);
                            analyticsTracker2.track(new DialogConfirmDeleteAutomation.Decline.ClickedEvent(accountIdParam2));
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    String requestKey2 = (String) p0Obj;
                    Bundle bundle2 = (Bundle) p1Obj;
                    // Cases 1, 2 and 10 share one shape: a non-null FlowEntity under their own
                    // result key triggers onAddClick(), and a missing one is ignored.
                    FlowEntity flowEntity = (FlowEntity) BundleParcelables.getParcelableOrDefault(requestKey2, bundle2, bundle2, "story_reply_host_flow", FlowEntity.class);
                    if (flowEntity != null) {
                        this.$this_withFragmentResultListener.getViewModel().onAddClick();
                    }
                    return unit;
                }
            case 2:
                {
                    String requestKey3 = (String) p0Obj;
                    Bundle bundle3 = (Bundle) p1Obj;
                    FlowEntity flowEntity2 = (FlowEntity) BundleParcelables.getParcelableOrDefault(requestKey3, bundle3, bundle3, "edit_keyword_host_flow", FlowEntity.class);
                    if (flowEntity2 != null) {
                        this.$this_withFragmentResultListener.getViewModel().onAddClick();
                    }
                    return unit;
                }
            case 3:
                {
                    String requestKey4 = (String) p0Obj;
                    Bundle bundle4 = (Bundle) p1Obj;
                    // Menu choice from the list; only DeleteFlow, OpenInFlowBuilder, DuplicateFlow
                    // and RenameFlow are handled, any other AutomationListAction falls through
                    // with no effect.
                    AutomationListAction automationListAction = (AutomationListAction) BundleParcelables.getParcelableOrDefault(requestKey4, bundle4, bundle4, "automation_list_menu", AutomationListAction.class);
                    if (automationListAction != null) {
                        AutomationsListViewModel viewModel2 = this.$this_withFragmentResultListener.getViewModel();
                        EventSink eventSink = viewModel2.eventSink;
                        Page.Id id2 = viewModel2.pageId;
                        AnalyticsTracker analyticsTracker3 = viewModel2.featureFlags;
                        if (automationListAction instanceof AutomationListAction.DeleteFlow) {
                            AutomationListAction.DeleteFlow deleteFlow = (AutomationListAction.DeleteFlow) automationListAction;
                            analyticsTracker3.getClass();
                            id2.getClass();
                            AccountIdParam accountIdParam3 = AnalyticsParamMappersKt.toAccountIdParam(id2);
                            // Every handled branch first tracks its menu click with an
                            // AccountIdParam built from the page id, then acts.
                            analyticsTracker3.track(new MenuAutomationsList.Delete.ClickedEvent(accountIdParam3));
                            // Nothing is deleted here: the branch only builds a confirm dialog
                            // whose accept payload is ShowDeleteConfirmDialog with the flow's
                            // namespace, and the answer returns to case 0 under "delete_flow".
                            AlertDialogParams alertDialogParams = new AlertDialogParams(TextViewBinder.formatResource(R.string.automation_list_dialog_delete_flow_title, new Object[0], null, 6), TextViewBinder.formatResource(R.string.automation_list_dialog_delete_flow_message, new Object[0], null, 6), TextViewBinder.formatResource(R.string.automation_list_dialog_delete_flow_accept_action, new Object[0], null, 6), null, TextViewBinder.formatResource(R.string.automation_list_dialog_delete_flow_decline_action, new Object[0], null, 6), new AutomationListAction.ShowDeleteConfirmDialog(deleteFlow.getFlow().getNamespace()), null, null, 0, false, 968, null);
                            eventSink.post(new ShowAlertDialogAction("delete_flow", alertDialogParams));
                        } else if (automationListAction instanceof AutomationListAction.OpenInFlowBuilder) {
                            AutomationListAction.OpenInFlowBuilder openInFlowBuilder = (AutomationListAction.OpenInFlowBuilder) automationListAction;
                            analyticsTracker3.getClass();
                            id2.getClass();
                            AccountIdParam accountIdParam4 = AnalyticsParamMappersKt.toAccountIdParam(id2);
                            analyticsTracker3.track(new MenuAutomationsList.OpenWebview.ClickedEvent(accountIdParam4));
                            // The address is the navigator's base plus "/fb", the page's string
                            // id, "/webview/" and the flow namespace; for a base B, page id 42 and
                            // namespace ns1 it reads B/fb42/webview/ns1.
                            String url = viewModel2.navigator.baseUrl() + "/fb" + id2.asStringId() + "/webview/" + openInFlowBuilder.getFlowNs();
                            TextValue.Chars textValueUrl = new TextValue.Chars(url, null);
                            // The web view opens with an Authorization header built from
                            // analytics.get() with the "Bearer " prefix, passed as a single-entry
                            // map.
                            String authorization = AuthHeaders.withPrefix(viewModel2.analytics.get(), "Bearer ");
                            Map headers = MapFactory.mapOf(new Pair<>("Authorization", authorization));
                            StringResource stringResource2 = DeeplinkStrings.webView;
                            eventSink.post(new DeeplinkAction(stringResource2, new WebViewParams(textValueUrl, null, headers, null, false, null, null, null, false, 506, null), 4));
                        } else if (automationListAction instanceof AutomationListAction.DuplicateFlow) {
                            AutomationListAction.DuplicateFlow duplicateFlow = (AutomationListAction.DuplicateFlow) automationListAction;
                            analyticsTracker3.getClass();
                            id2.getClass();
                            AccountIdParam accountIdParam5 = AnalyticsParamMappersKt.toAccountIdParam(id2);
                            analyticsTracker3.track(new MenuAutomationsList.Duplicate.ClickedEvent(accountIdParam5));
                            EventChannel eventChannel2 = viewModel2.mutableStatusChanged;
                            // Duplication is requested only by sending the page id and flow
                            // namespace on mutableStatusChanged; no dialog or navigation is
                            // started here.
                            PageNameKey pageNameKey = new PageNameKey(id2, duplicateFlow.getFlowNs());
                            eventChannel2.send(pageNameKey);
                        } else if (automationListAction instanceof AutomationListAction.RenameFlow) {
                            AutomationListAction.RenameFlow renameFlow = (AutomationListAction.RenameFlow) automationListAction;
                            analyticsTracker3.getClass();
                            id2.getClass();
                            AccountIdParam accountIdParam6 = AnalyticsParamMappersKt.toAccountIdParam(id2);
                            analyticsTracker3.track(new MenuAutomationsList.Rename.ClickedEvent(accountIdParam6));
                            // The rename screen receives the result key "automation_renamed", the
                            // flow's namespace and current name, and the page id.
                            FlowRenameParams flowRenameParams = new FlowRenameParams("automation_renamed", renameFlow.getFlowNs(), renameFlow.getName(), id2);
                            StringResource stringResource3 = DeeplinkStrings.automationRename;
                            eventSink.post(new DeeplinkAction(stringResource3, flowRenameParams, 4));
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    String requestKey5 = (String) p0Obj;
                    Bundle result = (Bundle) p1Obj;
                    // Only null checks on the key and Bundle; the contents are never read, so any
                    // result reaching this listener triggers onAddClick().
                    requestKey5.getClass();
                    result.getClass();
                    this.$this_withFragmentResultListener.getViewModel().onAddClick();
                    return unit;
                }
            case 5:
                {
                    String result2 = (String) p0Obj;
                    Bundle bundle5 = (Bundle) p1Obj;
                    result2.getClass();
                    bundle5.getClass();
                    // Defaults to true, so a Bundle without "automation_changed" still triggers
                    // onAddClick(); only an explicit false skips it.
                    if (bundle5.getBoolean("automation_changed", true)) {
                        this.$this_withFragmentResultListener.getViewModel().onAddClick();
                    }
                    return unit;
                }
            case 6:
                {
                    String requestKey6 = (String) p0Obj;
                    Bundle bundle6 = (Bundle) p1Obj;
                    Action connectAction = (Action) BundleParcelables.getParcelableOrDefault(requestKey6, bundle6, bundle6, "do_connect_ig", Action.class);
                    if (connectAction != null) {
                        AutomationsListViewModel viewModel3 = this.$this_withFragmentResultListener.getViewModel();
                        // Only TemplatesAction.FensaLia is acted on: it opens the connect screen
                        // for this page with ScreenName.AutomationList as source and
                        // ConnectChannelType.FACEBOOK; other actions are ignored.
                        if (connectAction instanceof TemplatesAction.FensaLia) {
                            Page.Id id3 = viewModel3.pageId;
                            viewModel3.eventSink.post(new DeeplinkAction(DeeplinkStrings.fensaLia, new ConnectInstagramParams(ScreenName.AutomationList.INSTANCE, id3, null, ConnectChannelType.FACEBOOK, false, false, 32, null), 4));
                        }
                    }
                    return unit;
                }
            case 7:
                {
                    String result3 = (String) p0Obj;
                    Bundle bundle7 = (Bundle) p1Obj;
                    result3.getClass();
                    bundle7.getClass();
                    // Bundle.getBoolean without a default returns false, so unlike case 5 a
                    // missing "cs_list_changed" skips onAddClick().
                    if (bundle7.getBoolean("cs_list_changed")) {
                        this.$this_withFragmentResultListener.getViewModel().onAddClick();
                    }
                    return unit;
                }
            case 8:
                {
                    String result4 = (String) p0Obj;
                    Bundle bundle8 = (Bundle) p1Obj;
                    result4.getClass();
                    bundle8.getClass();
                    // Unconditional, like case 4: the result's contents are not read.
                    this.$this_withFragmentResultListener.getViewModel().onAddClick();
                    return unit;
                }
            case 9:
                {
                    // Here the two arguments are Integers rather than a key and a Bundle; unboxing
                    // a null would throw NullPointerException.
                    int intValue = (Integer) p0Obj;
                    int intValue2 = (Integer) p1Obj;
                    AutomationsListViewModel viewModel4 = this.$this_withFragmentResultListener.getViewModel();
                    // Looks at the newest state without removing it; with an empty deque the
                    // position is dropped.
                    AutomationListState automationListState3 = (AutomationListState) AutofillHintsUtils.lastOrNull(viewModel4.recentAutomations);
                    if (automationListState3 != null) {
                        FlowFolder automationFolder2 = automationListState3.folder;
                        // Positions are kept per folder, keyed by the folder id or by null when
                        // the state has no folder, and a later call for the same key replaces the
                        // entry; (5, 120) while folder F is shown stores ScrollVs(5, 120) under
                        // F's id.
                        viewModel4.selectedAutomations.put(automationFolder2 != null ? automationFolder2.id : null, new ScrollVs(intValue, intValue2));
                    }
                    return unit;
                }
            case 10:
                {
                    String requestKey7 = (String) p0Obj;
                    Bundle bundle9 = (Bundle) p1Obj;
                    if (((FlowEntity) BundleParcelables.getParcelableOrDefault(requestKey7, bundle9, bundle9, "result_feed_comment_host_flow", FlowEntity.class)) != null) {
                        this.$this_withFragmentResultListener.getViewModel().onAddClick();
                    }
                    return unit;
                }
            default:
                {
                    // In the default case the arguments are a composer and its change flags, and
                    // the case draws the list screen.
                    UiComposer composer = (UiComposer) p0Obj;
                    int flags = (Integer) p1Obj;
                    // When shouldExecute answers false, skipToGroupEnd runs instead of composing;
                    // with flags 2 it receives (2 & 1) = 0 and (2 & 3) != 2, which is false.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // All three flows are collected before the null check on every pass, so
                        // both branches see the same sequence of state reads.
                        ComposeState resultState = AutomationStepRunner.collectAsState(this.$this_withFragmentResultListener.getViewModel().command, composer);
                        ComposeState menuState = AutomationStepRunner.collectAsState(this.$this_withFragmentResultListener.getViewModel().menu, composer);
                        ComposeState toolbarValueState = AutomationStepRunner.collectAsState(this.$this_withFragmentResultListener.getViewModel().dialog, composer);
                        AutomationListResult automationListResult = (AutomationListResult) resultState.getValue();
                        // Nothing is drawn until command holds a result; the empty group keeps the
                        // composer's group structure in step.
                        if (automationListResult == null) {
                            // The two branches use different group keys, so switching between the
                            // empty and the filled branch never reuses one group for the other.
                            composer.startGroup(-378894791);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-378894790);
                            ToolbarVs toolbarState = (ToolbarVs) toolbarValueState.getValue();
                            AutomationsListViewModel viewModel5 = this.$this_withFragmentResultListener.getViewModel();
                            // Each callback is rebuilt only when its target changed or nothing was
                            // stored yet (Composer.Companion.getEmpty()), so repeated passes hand the same
                            // instance to the content.
                            boolean changed = composer.changed(viewModel5);
                            // Remembered values are matched by their position in this sequence, so
                            // these blocks must keep their order; inserting or removing one would
                            // hand later callbacks another block's stored object.
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == Composer.Companion.getEmpty()) {
                                ActionFunction newActionClick = new ActionFunction(0, viewModel5, AutomationsListViewModel.class, "onNewActionClick", "onNewActionClick()V", 0, 9);
                                composer.updateRememberedValue(newActionClick);
                                remembered = newActionClick;
                            }
                            // The stored object is a function reference to onNewActionClick on the
                            // view model, used as a no-argument callback.
                            Function0 function0 = (Function0) ((KFunction) remembered);
                            AutomationListFragment automationListFragment = this.$this_withFragmentResultListener;
                            // Callbacks built on the fragment are keyed on the fragment instance
                            // instead of on the view model.
                            boolean changed2 = composer.changed(automationListFragment);
                            Object remembered2 = composer.rememberedValue();
                            if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                                remembered2 = new AutomationListLazyProvider(automationListFragment, 7);
                                composer.updateRememberedValue(remembered2);
                            }
                            Function0 function02 = (Function0) remembered2;
                            AutomationsListViewModel viewModel6 = this.$this_withFragmentResultListener.getViewModel();
                            boolean changed3 = composer.changed(viewModel6);
                            Object remembered3 = composer.rememberedValue();
                            if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                                remembered3 = new EventHandlerFunction(1, viewModel6, AutomationsListViewModel.class, "onEmptyViewButtonClick", "onEmptyViewButtonClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V", 0, 19);
                                composer.updateRememberedValue(remembered3);
                            }
                            Function1 function1 = (Function1) ((KFunction) remembered3);
                            AutomationsListViewModel viewModel7 = this.$this_withFragmentResultListener.getViewModel();
                            boolean changed4 = composer.changed(viewModel7);
                            Object remembered4 = composer.rememberedValue();
                            if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                                EventHandlerFunction eventHandlerFunction = new EventHandlerFunction(1, viewModel7, AutomationsListViewModel.class, "onEmptyViewSecondButtonClick", "onEmptyViewSecondButtonClick(Lcom/evrilin/design/component/emptyview/EmptyVsReason2;)V", 0, 20);
                                composer.updateRememberedValue(eventHandlerFunction);
                                remembered4 = eventHandlerFunction;
                            }
                            Function1 function12 = (Function1) ((KFunction) remembered4);
                            AutomationListFragment automationListFragment2 = this.$this_withFragmentResultListener;
                            boolean changed5 = composer.changed(automationListFragment2);
                            Object remembered5 = composer.rememberedValue();
                            if (changed5 || remembered5 == Composer.Companion.getEmpty()) {
                                remembered5 = new AutomationListCallbacks(automationListFragment2, 1);
                                composer.updateRememberedValue(remembered5);
                            }
                            Function1 function13 = (Function1) remembered5;
                            AutomationListFragment automationListFragment3 = this.$this_withFragmentResultListener;
                            boolean changed6 = composer.changed(automationListFragment3);
                            Object remembered6 = composer.rememberedValue();
                            if (changed6 || remembered6 == Composer.Companion.getEmpty()) {
                                remembered6 = new AutomationListCallbacks(automationListFragment3, 2);
                                composer.updateRememberedValue(remembered6);
                            }
                            Function1 function14 = (Function1) remembered6;
                            // The menu list is the menu flow's current value, passed as is.
                            List list = (List) menuState.getValue();
                            AutomationsListViewModel viewModel8 = this.$this_withFragmentResultListener.getViewModel();
                            boolean changed7 = composer.changed(viewModel8);
                            Object remembered7 = composer.rememberedValue();
                            if (changed7 || remembered7 == Composer.Companion.getEmpty()) {
                                remembered7 = new ActionFunction(0, viewModel8, AutomationsListViewModel.class, "onNavigationIconClicked", "onNavigationIconClicked()V", 0, 11);
                                composer.updateRememberedValue(remembered7);
                            }
                            Function0 function03 = (Function0) ((KFunction) remembered7);
                            AutomationsListViewModel viewModel9 = this.$this_withFragmentResultListener.getViewModel();
                            boolean changed8 = composer.changed(viewModel9);
                            Object remembered8 = composer.rememberedValue();
                            if (changed8 || remembered8 == Composer.Companion.getEmpty()) {
                                remembered8 = new ActionFunction(0, viewModel9, AutomationsListViewModel.class, "onCreate", "onCreate()V", 0, 12);
                                composer.updateRememberedValue(remembered8);
                            }
                            Function0 function04 = (Function0) ((KFunction) remembered8);
                            AutomationsListViewModel viewModel10 = this.$this_withFragmentResultListener.getViewModel();
                            boolean changed9 = composer.changed(viewModel10);
                            Object remembered9 = composer.rememberedValue();
                            if (changed9 || remembered9 == Composer.Companion.getEmpty()) {
                                remembered9 = new EventHandlerFunction(1, viewModel10, AutomationsListViewModel.class, "onPredefinedTemplateClicked", "onPredefinedTemplateClicked(Lcom/evrilin/ui/automations/templates/presentation/TemplatesPayload;)V", 0, 21);
                                composer.updateRememberedValue(remembered9);
                            }
                            Function1 function15 = (Function1) ((KFunction) remembered9);
                            AutomationsListViewModel viewModel11 = this.$this_withFragmentResultListener.getViewModel();
                            boolean changed10 = composer.changed(viewModel11);
                            Object remembered10 = composer.rememberedValue();
                            if (changed10 || remembered10 == Composer.Companion.getEmpty()) {
                                remembered10 = new ActionFunction(0, viewModel11, AutomationsListViewModel.class, "onAllTemplatesButtonClicked", "onAllTemplatesButtonClicked()V", 0, 10);
                                composer.updateRememberedValue(remembered10);
                            }
                            // Hands over the result, the toolbar state read from the dialog flow,
                            // the menu list and ten callbacks, the last one taken straight from
                            // remembered10.
                            AutomationListScreens.AutomationListContent(automationListResult, toolbarState, function0, function02, function1, function12, function13, function14, list, function03, function04, function15, (Function0) ((KFunction) remembered10), composer, 0, 0);
                            // Closes the group opened with the content branch's key.
                            composer.endGroup(false);
                        }
                    } else {
                        // No content is composed on this pass; the composer skips to the end of
                        // the current group.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
