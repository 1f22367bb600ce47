/*
 * View model for choosing a sequence. The constructor turns its event channels and mutable state
 * flows into six pipelines, each collected in the scope from x0_2.j(this), and their results come
 * back to this object through ForwardingLambda, ActionSuspendLambda or SuspendTask. Input enters
 * through sends on the four EventChannel fields and writes to the MutableStateFlow2 fields, and
 * output is read through state and events. mapSequences turns sequence DTOs into list rows whose
 * icon depends on the cause, and closeSelection either signals isRefreshing or posts a navigation
 * event.
 */
package app.sequences.select;

import app.channels.events.NavigationAction;

import com.mobile.analytics.AnalyticsTracker;

import app.compose.ActionSuspendLambda;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.x0_2;

import app.flow.MappedFlow;

import app.ui.screens.MappedFlow2;

import channels.ChannelSource;

import com.evrilin.R;
import com.evrilin.data.api.dto.SequenceSpecDto;
import com.evrilin.design.base.decoration.space.SpaceDecoration;
import com.evrilin.design.value.ImageValue;
import com.evrilin.design.value.ImageValues;
import com.evrilin.design.value.TextValue;
import com.evrilin.design.value.TextViewBinder;
import com.evrilin.domain.entity.Page;
import com.evrilin.ui.profile.sequences.select.SelectSequenceCause;

import app.flow.ops.TransformingFlow;

import app.flow8.ChannelFlow;
import app.flow8.CombinedFlow;
import app.flow8.EventChannel;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;

import errors.ErrorReporter2;

import app.search2.CufFieldType;

import flows.TransformLatestFlow;

import app.common.util.AppHelpers;

import tracking.ActivityTracker;
import app.inbox.SessionStore;

import app.emptystate.EmptyStateModel;
import app.emptystate.EmptyViewState;

import label.LabelVs;

import app.chat.compose.DispatchFlow;

import lanvinia.SwitchingFlow;

import util.CollectionUtils;

import viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import kotlinx.coroutines.flow.Flow;

public final class SelectUserSequenceViewModel extends BaseViewModel {
    /**
     * These are built once in the static initializer and shared by every instance; the two empty
     * states differ only in model, image and texts.
     */
    public static final app.emptystate.EmptyViewState noSequencesState;
    public static final app.emptystate.EmptyViewState searchEmptyState;
    public static final LabelVs previousResultsSection;

    public final app.sequences2.SequencesDependencies sequenceInteractor;
    public final ActivityTracker activityTracker;
    public final AnalyticsTracker analyticsTracker;
    public final SessionStore sessionStore;

    public final j0_2 mutableState;
    /**
     * state and events are the same j0_2 objects as mutableState and mutableEvents, so observers
     * of state and events see whatever is written through the mutable fields.
     */
    public final j0_2 state;
    public final j0_2 mutableEvents;
    public final j0_2 events;

    /**
     * Four separate channels, each made by its own call to the same factory; each feeds its own
     * pipeline, and isRefreshing is read by two of them.
     */
    public final EventChannel isLoading;
    public final EventChannel isRefreshing;
    public final EventChannel isSearching;
    public final EventChannel isSelecting;
    /**
     * These start as null, so downstream stages see null until a value is set; only sequences
     * starts with a value, an empty list.
     */
    public final MutableStateFlow2 searchQuery;
    public final MutableStateFlow2 selectedSequenceName;
    public final MutableStateFlow2 selectedSequenceId;
    public final MutableStateFlow2 selectedCause;
    public final MutableStateFlow2 sequences;

    public final app.pagination.CallbackFactory callbackFactory;

    /**
     * pageId, cause and resultKey are mutable and not set by the constructor, so they stay null
     * until something assigns them.
     */
    public Page.Id pageId;
    public SelectSequenceCause cause;
    public String resultKey;

    static {
        ImageValue.Resource searchEmptyImage = ImageValues.drawable(R.drawable.img_search_no_symbols, null, 3);
        TextValue.Resource searchEmptyTitle = TextViewBinder.formatResource(R.string.title_search_sequences, new Object[0], null, 6);
        TextValue.Resource searchEmptySubtitle = TextViewBinder.formatResource(R.string.subtitle_search_sequences, new Object[0], null, 6);
        app.emptystate.EmptyStateModel searchEmptyModel = EmptyStateModel.SEARCH;
        searchEmptyState = new app.emptystate.EmptyViewState(searchEmptyModel, searchEmptyImage, searchEmptyTitle, searchEmptySubtitle, null, null, 201);

        ImageValue.Resource noSequencesImage = ImageValues.drawable(R.drawable.img_no_sequences, null, 3);
        TextValue.Resource noSequencesTitle = TextViewBinder.formatResource(R.string.title_no_sequences, new Object[0], null, 6);
        TextValue.Resource noSequencesSubtitle = TextViewBinder.formatResource(R.string.subtitle_no_sequences, new Object[0], null, 6);
        app.emptystate.EmptyStateModel noSequencesModel = EmptyStateModel.NO_SEQUENCES;
        noSequencesState = new app.emptystate.EmptyViewState(noSequencesModel, noSequencesImage, noSequencesTitle, noSequencesSubtitle, null, null, 201);

        TextValue.Resource resultsResource = TextViewBinder.formatResource(R.string.search_previous_results_label, new Object[0], null, 6);
        SpaceDecoration spaceDecoration = new SpaceDecoration(8, 0, 0, 0, 14, null);
        previousResultsSection = new LabelVs("previous_results", spaceDecoration, resultsResource);
    }

    public SelectUserSequenceViewModel(app.sequences2.SequencesDependencies dependencies, dispatch.Dispatcher dispatcher, ActivityTracker activityTracker, AnalyticsTracker analyticsTracker, SessionStore sessionStore) {
        super(null, 7);

        this.sequenceInteractor = dependencies;
        this.activityTracker = activityTracker;
        this.analyticsTracker = analyticsTracker;
        this.sessionStore = sessionStore;

        this.isLoading = com.bumptech.glide.e_2.d();
        this.isRefreshing = com.bumptech.glide.e_2.d();
        this.isSearching = com.bumptech.glide.e_2.d();
        this.isSelecting = com.bumptech.glide.e_2.d();

        this.searchQuery = FlowKt.mutableStateFlow(null);
        this.selectedSequenceName = FlowKt.mutableStateFlow(null);
        this.selectedSequenceId = FlowKt.mutableStateFlow(null);
        this.selectedCause = FlowKt.mutableStateFlow(null);
        this.sequences = FlowKt.mutableStateFlow(EmptyList.a);

        this.mutableState = new j0_2();
        this.state = mutableState;
        this.mutableEvents = new j0_2();
        this.events = mutableEvents;
        this.callbackFactory = new app.pagination.CallbackFactory(11);

        // Flow building chain
        TransformLatestFlow pageIdFlow = FlowKt.flowFromChannel(new PageIdFlowLambda(this), this.isLoading);
        // The first ForwardingLambda argument picks its behaviour, and 0 to 5 are each used once
        // in this constructor. A new chain needs its own value, not a reused one.
        FlowKt.collectIn(
                AppHelpers.transformFlow(
                        BaseViewModel.mapState(
                                this,
                                AppHelpers.mapFlowLatest(new ForwardingLambda(4, this), pageIdFlow),
                                new ForwardingLambda(5, this)
                        ),
                        new ActionSuspendLambda(9, this, null)
                ),
                x0_2.j(this)
        );

        // Second pipeline: it merges refresh signals (ChannelSource mode 5), the selected sequence
        // name after it passes through PageMessageLambda, and the sequences list. It feeds them
        // into TransformingFlow and hands each result to ForwardingLambda 0.
        ChannelSource refreshChannelSource = new ChannelSource(this.isRefreshing, 5);
        Flow sequenceNameFlow = FlowKt.asFlow(
                FlowKt.mapWith(
                        new MappedFlow2(this.selectedSequenceName, 11),
                        new app.pagination.CallbackFactory(12)
                )
        );
        PageMessageLambda pageMessageLambda = new PageMessageLambda(this);
        DispatchFlow dispatchedNameFlow = new DispatchFlow(sequenceNameFlow, pageMessageLambda, 17);
        app.ui.misc.MappedFlow mappedNameFlow = new app.ui.misc.MappedFlow(dispatchedNameFlow, 3);

        SwitchingFlow sequencesSwitchFlow = new SwitchingFlow(this.sequences, 6);

        CombinedFlow combinedFlow1 = FlowKt.combineStates(refreshChannelSource, mappedNameFlow, sequencesSwitchFlow);

        // First argument to TransformingFlow: a context with CufFieldType.DEFAULT and an empty
        // set, the same DEFAULT value that closeSelection tests for.
        app.sequences2.SequencesContext seqContext = new app.sequences2.SequencesContext(CufFieldType.DEFAULT, EmptySet.a);
        app.ui.misc.SuspendSwitchLambda suspendSwitchLambda = new app.ui.misc.SuspendSwitchLambda(3, null, 1);
        Flow transformingFlow1 = FlowKt.asFlow(new TransformingFlow(seqContext, combinedFlow1, suspendSwitchLambda));

        ForwardingLambda forwardingLambda1 = new ForwardingLambda(0, this);
        DispatchFlow dispatchFlow1 = new DispatchFlow(transformingFlow1, forwardingLambda1, 17);
        FlowKt.collectIn(dispatchFlow1, x0_2.j(this));

        // Third pipeline: DispatchSuspendLambda combines the search query, selected id and
        // selectedCause flows, and the outcome goes to ForwardingLambda 1.
        MappedFlow2 searchQueryMapped = new MappedFlow2(this.searchQuery, 11);
        MappedFlow2 selectedSeqIdMapped = new MappedFlow2(this.selectedSequenceId, 11);
        MappedFlow2 selectedCauseMapped = new MappedFlow2(this.selectedCause, 11);
        app.ui.misc.DispatchSuspendLambda dispatchSuspendLambda = new app.ui.misc.DispatchSuspendLambda(3, this, null);
        ChannelFlow combinedSelectionFlow = FlowKt.combineAll(
                searchQueryMapped,
                selectedSeqIdMapped,
                selectedCauseMapped,
                dispatchSuspendLambda
        );

        ForwardingLambda forwardingLambda2 = new ForwardingLambda(1, this);
        DispatchFlow dispatchFlow2 = new DispatchFlow(combinedSelectionFlow, forwardingLambda2, 17);
        FlowKt.collectIn(dispatchFlow2, x0_2.j(this));

        // Fourth pipeline: each isSearching signal runs PageIdFetchLambda with the injected
        // dispatcher, which is used nowhere else in this class, and the results go to
        // ForwardingLambda 2.
        TransformLatestFlow searchingFlow = FlowKt.flowFromChannel(new PageIdFetchLambda(dispatcher, null), this.isSearching);
        ForwardingLambda forwardingLambda3 = new ForwardingLambda(2, this);
        DispatchFlow dispatchFlow3 = new DispatchFlow(searchingFlow, forwardingLambda3, 17);
        FlowKt.collectIn(dispatchFlow3, x0_2.j(this));

        app.tasks2.SuspendTask selectingTask = new app.tasks2.SuspendTask(3, this, null);
        // Fifth pipeline: isSelecting signals reach SuspendTask directly, with no mapping stage in
        // between.
        DispatchFlow dispatchFlow4 = new DispatchFlow(this.isSelecting, selectingTask, 17);
        FlowKt.collectIn(dispatchFlow4, x0_2.j(this));

        // Sixth pipeline: a second reader of isRefreshing (mode 6) is combined with the selected
        // id, which also feeds the third pipeline. The transform starts from OwnedEntry(false,
        // null), and the results go to ForwardingLambda 3.
        ChannelSource refreshChannelSource2 = new ChannelSource(this.isRefreshing, 6);
        MappedFlow2 selectedSeqIdMapped2 = new MappedFlow2(this.selectedSequenceId, 11);
        MappedFlow mappedFlow2 = new MappedFlow(selectedSeqIdMapped2, 2);
        CombinedFlow combinedStates2 = FlowKt.combineStates(refreshChannelSource2, mappedFlow2);

        app.sequences2.OwnedEntry ownedEntry = new app.sequences2.OwnedEntry(false, null);
        app.ui.misc.EntryCallback entryCallback = new app.ui.misc.EntryCallback(3, null, 1);
        Flow transformingFlow2 = FlowKt.asFlow(new TransformingFlow(ownedEntry, combinedStates2, entryCallback));
        MappedFlow2 ownedFlowMapped = new MappedFlow2(transformingFlow2, 14);

        ForwardingLambda forwardingLambda4 = new ForwardingLambda(3, this);
        DispatchFlow dispatchFlow5 = new DispatchFlow(ownedFlowMapped, forwardingLambda4, 17);
        FlowKt.collectIn(dispatchFlow5, x0_2.j(this));
    }

    /**
     * Builds one PageSequenceVs per DTO, in input order, with an icon picked by cause: ADD uses
     * the plain sequences drawable and REMOVE the remove drawable tinted with branded_red_300. Any
     * other cause is reported and null is returned, so callers must handle null, and a null cause
     * throws NullPointerException at the switch.
     */
    public static ArrayList mapSequences(List sequences, SelectSequenceCause cause) {
        ImageValue.Resource imageValue;

        switch (cause) {
            case ADD:
                imageValue = ImageValues.drawable(R.drawable.ic_sequences, null, 3);
                break;
            case REMOVE:
                imageValue = ImageValues.tinted(R.color.branded_red_300, R.drawable.ic_sequences_remove);
                break;
            default:
                ErrorReporter2.reportUnknownCause();
                return null;
        }

        Iterable iterable = (Iterable) sequences;
        // Every row shares the same icon value, and the ArrayList capacity is only a sizing hint.
        ArrayList resultList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));

        for (Object item : iterable) {
            SequenceSpecDto dto = (SequenceSpecDto) item;

            // Example: a DTO with id 42, name Sequence A and 7 subscribers becomes a row keyed
            // "42" that keeps the DTO and shows the name and 7 as text values.
            String id = String.valueOf(dto.getId());
            TextValue.Chars name = TextViewBinder.charsFromText(dto.getName());
            TextValue.Chars subscriberCount = TextViewBinder.charsFromInt(dto.getSubscriberCount());

            PageSequenceVs vs = new PageSequenceVs(id, dto, imageValue, name, subscriberCount);
            resultList.add(vs);
        }

        return resultList;
    }

    /**
     * The value in selectedCause is read here as a SequencesContext. If it is non-null with a
     * search context other than DEFAULT, false is sent on isRefreshing and the method returns
     * without navigating. A null value or a DEFAULT search context leads to
     * NavigationAction.DEFAULT being posted.
     */
    public final void closeSelection() {
        app.sequences2.SequencesContext context = (app.sequences2.SequencesContext) this.selectedCause.getValue();

        if (context != null) {
            CufFieldType searchContext = context.searchContext;
            if (!searchContext.equals(CufFieldType.DEFAULT)) {
                this.isRefreshing.send(Boolean.FALSE);
                return;
            }
        }

        NavigationAction action = NavigationAction.DEFAULT;
        SelectionEvents.post(action);
    }
}
