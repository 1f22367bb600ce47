/*
 * Fragment result listener for the audience screen's bulk actions: the fixed actionId picks which
 * result key invoke reads from the bundle and which bulk request it builds. Case 6 handles the
 * bulk actions menu by opening a tag or sequence picker, the custom-field editor or the
 * unsubscribe confirmation, then tracks the click. Those pickers and the editor are opened with
 * the key strings that cases 7, the default case, 4, 5, 0 and 1 read. Case 0 in turn posts a
 * confirmation dialog whose result case 2 receives. Each request branch reads the selection,
 * segment and total from the shared BulkActionViewModel and starts the work through
 * BulkActionViewModel.startBulkAction, passing lazily built success and error messages.
 */
package app.audience;

import android.os.Bundle;

import base.BaseViewModel;
import app.bulk.BulkActionViewModel;
import app.bulk.BulkResultHandler;
import app.bulk.CufMessage;
import app.bulk.SequenceErrorMessage;
import app.bulk.SequenceSuccessMessage;
import app.bulk.TagErrorMessage;
import app.bulk.TagSuccessMessage;
import app.conversation.tabs.DispatchingCallable;
import com.evrilin.R;
import com.evrilin.analytics.AnalyticsParamMappersKt;
import com.evrilin.common.presentation.AlertDialogParams;
import com.evrilin.common.presentation.selection.MultipleSelectionBo;
import com.evrilin.data.api.dto.PageTagDto;
import com.evrilin.data.api.dto.SequenceSpecDto;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextValues;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.audience.base.domain.SmartSegmentBo;
import com.evrilin.ui.audience.base.presentation.AudienceFragment;
import com.evrilin.ui.audience.bulk.presentation.BulkSetCufConfirmAction;
import com.evrilin.ui.audience.bulk.presentation.menu.BulkActionsMenuResult;
import com.evrilin.ui.profile.base.domain.bo.CufBo;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufCause;
import com.evrilin.ui.profile.fields.edit.presentation.EditCufsArgs;
import com.evrilin.ui.profile.sequences.select.SelectSequenceCause;
import com.evrilin.ui.profile.tags.select.SelectTagCause;
import com.mobile.analytics.generated.AccountIdParam;
import com.mobile.analytics.generated.AllSelectedParam;
import com.mobile.analytics.generated.Audience;
import com.mobile.analytics.generated.CountParam;
import com.mobile.analytics.generated.SegmentSelectedParam;
import com.mobile.analytics.generated.TypeParam;

import app.channels.events.DeeplinkAction;
import app.channels.events.ShowAlertDialogAction;
import app.cuf.edit.SetClearAction;
import app.channels.systemfield.DeeplinkStrings;
import app.channels.systemfield.StringResource;
import directions.SelectSequenceDirections;
import app.main.navigation.SelectTagDirections;
import errors.Exceptions;
import app.livedata.EventSink;
import events.Navigation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.bridge.AddTag;
import app.bridge.ClearCuf;
import app.bridge.RemoveTag;
import app.bridge.SetCuf;
import app.bridge.SubscribeToSequence;
import app.bridge.UnsubscribeFromAccount;
import app.bridge.UnsubscribeFromSequence;
import selection.LimiterMapper;
import suppliers.IndexedSupplier;
import com.mobile.analytics.AnalyticsTracker;
import util.Helpers;

// Handles the fragment results of the bulk audience actions; actionId selects the result.
public final class AudienceSegmentActionHandler implements Function2 {
    /**
     * Fixed at construction and chooses the switch branch in invoke; any value outside 0 to 7
     * falls to the remove-tag branch.
     */
    public final int actionId;
    /**
     * Used only to reach its view model, whose bulkSelectionState holds the selection, segment,
     * total, page id and event sink that every branch needs.
     */
    public final AudienceFragment fragment;

    public AudienceSegmentActionHandler(AudienceFragment audienceFragment, int v) {
        this.actionId = v;
        this.fragment = audienceFragment;
    }

    /**
     * Every branch casts the two arguments to String and Bundle; each branch except case 3 returns
     * Unit without doing anything when the bundle holds no result under its key.
     */
    @Override
    public final Object invoke(Object requestKeyArg, Object bundleArg) {
        // Default analytics type: menu entry 2 (subscribe to sequence) never overwrites it, so
        // this is the type tracked for that entry, matching the action name case 4 passes to
        // startBulkAction.
        String type = "add_to_sequence";
        // NONE mode means the message lazies take no lock and build their value only when first
        // read.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Unit unit = Unit.INSTANCE;
        // Stays null unless the segment and its id are both present; one local per call, set at
        // most once by whichever branch runs.
        Integer segmentId = null;
        switch (this.actionId) {
            case 0: {
                String requestKey = (String) requestKeyArg;
                Bundle bundle = (Bundle) bundleArg;
                // Custom field chosen in the editor opened by menu entry 4 under the key set_cuf.
                CufBo cuf = (CufBo) Helpers.getParcelableResult(requestKey, bundle, bundle, "set_cuf", CufBo.class);
                if (cuf != null) {
                    BaseViewModel viewModel = this.fragment.getViewModel().bulkSelectionState;
                    // The getClass calls here and in the other branches throw NullPointerException
                    // on null, so they act as non-null checks before use.
                    viewModel.getClass();
                    TextValue.Resource title = TextValues.resource(R.string.bulk_set_cuf_confirmation_title,
                            new Object[0], null, 6);
                    TextValue.Resource accept = TextValues.resource(R.string.bulk_set_cuf_confirmation_accept,
                            new Object[0], null, 6);
                    TextValue.Resource decline = TextValues.resource(R.string.bulk_set_cuf_confirmation_decline,
                            new Object[0], null, 6);
                    // The field travels inside BulkSetCufConfirmAction, and case 2 reads that
                    // action back under the same confirm_set_cuf key before sending SetCuf.
                    // Setting a value therefore takes two steps, while clearing in case 1 takes
                    // one.
                    BulkSetCufConfirmAction action = new BulkSetCufConfirmAction(cuf);
                    AlertDialogParams params = new AlertDialogParams(title, null, accept, null, decline,
                            action, null, null, 0, false, 970, null);
                    ShowAlertDialogAction dialogAction = new ShowAlertDialogAction("confirm_set_cuf", params);
                    viewModel.events.post(dialogAction);
                }
                return unit;
            }
            case 1: {
                String requestKey = (String) requestKeyArg;
                Bundle bundle = (Bundle) bundleArg;
                CufBo cuf = (CufBo) Helpers.getParcelableResult(requestKey, bundle, bundle, "clear_cuf", CufBo.class);
                // Clearing starts right away with no confirmation dialog, unlike setting.
                if (cuf != null) {
                    BulkActionViewModel viewModel = this.fragment.getViewModel().bulkSelectionState;
                    viewModel.getClass();
                    MultipleSelectionBo selection = viewModel.getSelection();
                    SmartSegmentBo segment = viewModel.getSegment();
                    // Example: a segment whose id value is 42 sends 42 with the request; no
                    // segment, or a segment without an id, sends null alongside the selection.
                    if (segment != null) {
                        SmartSegmentBo.Id id = segment.getId();
                        if (id != null) {
                            segmentId = id.getValue();
                        }
                    }
                    String cufId = cuf.getId();
                    ClearCuf request = new ClearCuf(selection, segmentId, cufId);
                    // The count is taken now from the selection and total and fixed inside both
                    // messages, so they report the size as it was when the action started.
                    int count = LimiterMapper.selectedCount(viewModel.getSelection(), viewModel.getTotal());
                    Lazy successMessage = LazyKt.lazy(mode, new CufMessage(cuf, count, 2));
                    Lazy errorMessage = LazyKt.lazy(mode, new CufMessage(cuf, count, 3));
                    BulkActionViewModel.startBulkAction(viewModel, request, "clear_custom_field_value",
                            new BulkResultHandler(viewModel, successMessage, 6),
                            new BulkResultHandler(viewModel, errorMessage, 7));
                }
                return unit;
            }
            case 2: {
                String requestKey = (String) requestKeyArg;
                Bundle bundle = (Bundle) bundleArg;
                // Confirmation posted by case 0, so the field here is the one chosen in the editor
                // before the dialog.
                BulkSetCufConfirmAction action = (BulkSetCufConfirmAction) Helpers.getParcelableResult(requestKey, bundle, bundle,
                        "confirm_set_cuf", BulkSetCufConfirmAction.class);
                if (action != null) {
                    AudienceViewModel audienceViewModel = this.fragment.getViewModel();
                    CufBo cuf = action.getCuf();
                    cuf.getClass();
                    BulkActionViewModel viewModel = audienceViewModel.bulkSelectionState;
                    viewModel.getClass();
                    MultipleSelectionBo selection = viewModel.getSelection();
                    SmartSegmentBo segment = viewModel.getSegment();
                    if (segment != null) {
                        SmartSegmentBo.Id id = segment.getId();
                        if (id != null) {
                            segmentId = id.getValue();
                        }
                    }
                    String cufId = cuf.getId();
                    // The field's value is sent in its raw string form.
                    String value = cuf.getValue().rawString();
                    SetCuf request = new SetCuf(selection, segmentId, cufId, value);
                    int count = LimiterMapper.selectedCount(viewModel.getSelection(), viewModel.getTotal());
                    Lazy successMessage = LazyKt.lazy(mode, new CufMessage(cuf, count, 0));
                    Lazy errorMessage = LazyKt.lazy(mode, new CufMessage(cuf, count, 1));
                    BulkActionViewModel.startBulkAction(viewModel, request, "set_custom_field_value",
                            new BulkResultHandler(viewModel, successMessage, 4),
                            new BulkResultHandler(viewModel, errorMessage, 5));
                }
                return unit;
            }
            case 3: {
                String requestKey = (String) requestKeyArg;
                Bundle bundle = (Bundle) bundleArg;
                // Unsubscribing needs no payload: any result on this listener, given a non-null
                // key and bundle, starts the account unsubscribe for the current selection and
                // segment.
                requestKey.getClass();
                bundle.getClass();
                BulkActionViewModel viewModel = this.fragment.getViewModel().bulkSelectionState;
                MultipleSelectionBo selection = viewModel.getSelection();
                SmartSegmentBo segment = viewModel.getSegment();
                if (segment != null) {
                    SmartSegmentBo.Id id = segment.getId();
                    if (id != null) {
                        segmentId = id.getValue();
                    }
                }
                UnsubscribeFromAccount request = new UnsubscribeFromAccount(selection, segmentId);
                Lazy successMessage = LazyKt.lazy(mode, new DispatchingCallable(viewModel, 12));
                Lazy errorMessage = LazyKt.lazy(mode, new IndexedSupplier(1));
                BulkActionViewModel.startBulkAction(viewModel, request, "unsubscribe_from_account",
                        new BulkResultHandler(viewModel, successMessage, 12),
                        new BulkResultHandler(viewModel, errorMessage, 13));
                return unit;
            }
            case 4: {
                String requestKey = (String) requestKeyArg;
                Bundle bundle = (Bundle) bundleArg;
                // Sequence chosen in the picker opened by menu entry 2; only its id goes into the
                // request, while the whole dto is handed to both messages.
                SequenceSpecDto dto = (SequenceSpecDto) Helpers.getParcelableResult(requestKey, bundle, bundle,
                        "subscribe_to_sequence", SequenceSpecDto.class);
                if (dto != null) {
                    BulkActionViewModel viewModel = this.fragment.getViewModel().bulkSelectionState;
                    viewModel.getClass();
                    MultipleSelectionBo selection = viewModel.getSelection();
                    long sequenceId = dto.getId();
                    SmartSegmentBo segment = viewModel.getSegment();
                    if (segment != null) {
                        SmartSegmentBo.Id id = segment.getId();
                        if (id != null) {
                            segmentId = id.getValue();
                        }
                    }
                    SubscribeToSequence request = new SubscribeToSequence(selection, segmentId, sequenceId);
                    Lazy successMessage = LazyKt.lazy(mode, new SequenceSuccessMessage(viewModel, dto, 1));
                    Lazy errorMessage = LazyKt.lazy(mode, new SequenceErrorMessage(dto, 1));
                    BulkActionViewModel.startBulkAction(viewModel, request, "add_to_sequence",
                            new BulkResultHandler(viewModel, successMessage, 0),
                            new BulkResultHandler(viewModel, errorMessage, 1));
                }
                return unit;
            }
            case 5: {
                String requestKey = (String) requestKeyArg;
                Bundle bundle = (Bundle) bundleArg;
                // Result of the picker opened by menu entry 3; the action name
                // remove_from_sequence passed below equals the type menu entry 3 tracks.
                SequenceSpecDto dto = (SequenceSpecDto) Helpers.getParcelableResult(requestKey, bundle, bundle,
                        "unsubscribe_from_sequence", SequenceSpecDto.class);
                if (dto != null) {
                    BulkActionViewModel viewModel = this.fragment.getViewModel().bulkSelectionState;
                    viewModel.getClass();
                    MultipleSelectionBo selection = viewModel.getSelection();
                    long sequenceId = dto.getId();
                    SmartSegmentBo segment = viewModel.getSegment();
                    if (segment != null) {
                        SmartSegmentBo.Id id = segment.getId();
                        if (id != null) {
                            segmentId = id.getValue();
                        }
                    }
                    UnsubscribeFromSequence request = new UnsubscribeFromSequence(selection, segmentId, sequenceId);
                    Lazy successMessage = LazyKt.lazy(mode, new SequenceSuccessMessage(viewModel, dto, 0));
                    Lazy errorMessage = LazyKt.lazy(mode, new SequenceErrorMessage(dto, 0));
                    BulkActionViewModel.startBulkAction(viewModel, request, "remove_from_sequence",
                            new BulkResultHandler(viewModel, successMessage, 10),
                            new BulkResultHandler(viewModel, errorMessage, 11));
                }
                return unit;
            }
            case 6: {
                String requestKey = (String) requestKeyArg;
                Bundle bundle = (Bundle) bundleArg;
                // Bulk actions menu result; its enum ordinal picks the entry, and each entry also
                // sets the analytics type that is tracked after the switch.
                BulkActionsMenuResult result = (BulkActionsMenuResult) Helpers.getParcelableResult(requestKey, bundle, bundle,
                        "bulk_actions", BulkActionsMenuResult.class);
                if (result != null) {
                    BulkActionViewModel viewModel = this.fragment.getViewModel().bulkSelectionState;
                    EventSink events = viewModel.events;
                    int ordinal = result.ordinal();
                    // Deep link string used only by entries 4 and 5, which open the custom-field
                    // editor by posting an event instead of calling Navigation.
                    StringResource drasaRelTitle = DeeplinkStrings.cufsEdit;
                    switch (ordinal) {
                        case 0: {
                            SelectTagCause cause = SelectTagCause.ADD;
                            Page.Id pageId = viewModel.getPageId();
                            pageId.getClass();
                            cause.getClass();
                            // add_tag is the key case 7 reads when the tag picker returns.
                            Navigation.navigate(viewModel, new SelectTagDirections(pageId, cause, "add_tag"));
                            type = "add_tag";
                            break;
                        }
                        case 1: {
                            SelectTagCause cause = SelectTagCause.REMOVE;
                            Page.Id pageId = viewModel.getPageId();
                            pageId.getClass();
                            cause.getClass();
                            // remove_tag is the key the default branch reads.
                            Navigation.navigate(viewModel, new SelectTagDirections(pageId, cause, "remove_tag"));
                            type = "remove_tag";
                            break;
                        }
                        case 2: {
                            SelectSequenceCause cause = SelectSequenceCause.ADD;
                            Page.Id pageId = viewModel.getPageId();
                            pageId.getClass();
                            cause.getClass();
                            // subscribe_to_sequence is the key case 4 reads; type keeps its
                            // initial add_to_sequence.
                            Navigation.navigate(viewModel, new SelectSequenceDirections(pageId, cause, "subscribe_to_sequence"));
                            break;
                        }
                        case 3: {
                            SelectSequenceCause cause = SelectSequenceCause.REMOVE;
                            Page.Id pageId = viewModel.getPageId();
                            pageId.getClass();
                            cause.getClass();
                            // unsubscribe_from_sequence is the key case 5 reads.
                            Navigation.navigate(viewModel, new SelectSequenceDirections(pageId, cause, "unsubscribe_from_sequence"));
                            type = "remove_from_sequence";
                            break;
                        }
                        case 4: {
                            Page.Id pageId = viewModel.getPageId();
                            SetClearAction setClearAction = SetClearAction.SET;
                            EditCufCause.Bulk bulk = new EditCufCause.Bulk(setClearAction);
                            // set_cuf is the key case 0 reads, so choosing a field leads on to the
                            // confirmation dialog.
                            EditCufsArgs params = new EditCufsArgs(pageId, bulk, "set_cuf");
                            events.post(new DeeplinkAction(drasaRelTitle, params, 4));
                            type = "set_cuf";
                            break;
                        }
                        case 5: {
                            Page.Id pageId = viewModel.getPageId();
                            SetClearAction setClearAction = SetClearAction.CLEAR;
                            EditCufCause.Bulk bulk = new EditCufCause.Bulk(setClearAction);
                            // clear_cuf is the key case 1 reads, which clears without
                            // confirmation.
                            EditCufsArgs params = new EditCufsArgs(pageId, bulk, "clear_cuf");
                            events.post(new DeeplinkAction(drasaRelTitle, params, 4));
                            type = "clear_cuf";
                            break;
                        }
                        case 6:
                            Navigation.navigate(viewModel, new b6.a_2(R.id.navigate_to_confirm_unsubscribe));
                            type = "unsubscribe_from_account";
                            break;
                        default:
                            // Ordinal outside 0 to 6: if this call returns, the method returns
                            // null and nothing is tracked.
                            Exceptions.noWhenBranchMatched();
                            return null;
                    }
                    // Tracking runs after navigation for every matched entry, using the selection
                    // and total as they stand when the menu result arrives.
                    AnalyticsTracker analytics = viewModel.analytics;
                    Page.Id pageId = viewModel.getPageId();
                    MultipleSelectionBo selection = viewModel.getSelection();
                    boolean segmentSelected = viewModel.getSegment() != null;
                    int total = viewModel.getTotal();
                    analytics.getClass();
                    pageId.getClass();
                    selection.getClass();
                    AccountIdParam accountIdParam = AnalyticsParamMappersKt.accountIdParam(pageId);
                    CountParam countParam = AnalyticsParamMappersKt.countParam(LimiterMapper.selectedCount(selection, total));
                    long allSelected = com.bumptech.glide.c_2.q(LimiterMapper.isAllSelected(selection, total));
                    AllSelectedParam allSelectedParam = new AllSelectedParam(allSelected);
                    // Segment selected is true whenever a segment is set, even one without an id,
                    // for which the requests send a null segment id.
                    SegmentSelectedParam segmentSelectedParam = AnalyticsParamMappersKt.segmentSelectedParam(segmentSelected);
                    TypeParam typeParam = new TypeParam(type);
                    analytics.track(new Audience.BulkActionsMenu.ActionClickEvent(accountIdParam, typeParam, countParam,
                            allSelectedParam, segmentSelectedParam));
                }
                return unit;
            }
            case 7: {
                String requestKey = (String) requestKeyArg;
                Bundle bundle = (Bundle) bundleArg;
                // Tag chosen in the picker opened by menu entry 0; only its id goes into AddTag,
                // while the dto feeds the messages.
                PageTagDto dto = (PageTagDto) Helpers.getParcelableResult(requestKey, bundle, bundle, "add_tag", PageTagDto.class);
                if (dto != null) {
                    BulkActionViewModel viewModel = this.fragment.getViewModel().bulkSelectionState;
                    viewModel.getClass();
                    MultipleSelectionBo selection = viewModel.getSelection();
                    long tagId = dto.getId();
                    SmartSegmentBo segment = viewModel.getSegment();
                    if (segment != null) {
                        SmartSegmentBo.Id id = segment.getId();
                        if (id != null) {
                            segmentId = id.getValue();
                        }
                    }
                    AddTag request = new AddTag(selection, segmentId, tagId);
                    Lazy successMessage = LazyKt.lazy(mode, new TagSuccessMessage(viewModel, dto, 1));
                    Lazy errorMessage = LazyKt.lazy(mode, new TagErrorMessage(dto, 1));
                    BulkActionViewModel.startBulkAction(viewModel, request, "add_tag",
                            new BulkResultHandler(viewModel, successMessage, 8),
                            new BulkResultHandler(viewModel, errorMessage, 9));
                }
                return unit;
            }
            // Reached for every actionId other than 0 to 7; reads the remove_tag result of the
            // picker opened by menu entry 1.
            default: {
                String requestKey = (String) requestKeyArg;
                Bundle bundle = (Bundle) bundleArg;
                PageTagDto dto = (PageTagDto) Helpers.getParcelableResult(requestKey, bundle, bundle, "remove_tag",
                        PageTagDto.class);
                if (dto != null) {
                    BulkActionViewModel viewModel = this.fragment.getViewModel().bulkSelectionState;
                    viewModel.getClass();
                    MultipleSelectionBo selection = viewModel.getSelection();
                    long tagId = dto.getId();
                    SmartSegmentBo segment = viewModel.getSegment();
                    if (segment != null) {
                        SmartSegmentBo.Id id = segment.getId();
                        if (id != null) {
                            segmentId = id.getValue();
                        }
                    }
                    RemoveTag request = new RemoveTag(selection, segmentId, tagId);
                    Lazy successMessage = LazyKt.lazy(mode, new TagSuccessMessage(viewModel, dto, 0));
                    Lazy errorMessage = LazyKt.lazy(mode, new TagErrorMessage(dto, 0));
                    BulkActionViewModel.startBulkAction(viewModel, request, "remove_tag",
                            new BulkResultHandler(viewModel, successMessage, 2),
                            new BulkResultHandler(viewModel, errorMessage, 3));
                }
                return unit;
            }
        }
    }
}
