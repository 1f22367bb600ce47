/*
 * Holds the state of a field search as flows scoped to the given ScopeHolder: the loaded filter
 * sections, the selected tab index and the query text. Section loading is driven by refreshTrigger
 * through mapLatestFlow, and its result becomes fieldGroups. filteredFields combines fieldGroups,
 * tabIndex and query into the list the screen shows. openField looks up a field in the loaded
 * sections and launches work for it in the scope.
 */
package app.fieldselect;

import app.common.util.AppHelpers;
import app.coroutine.cancel.CoroutineLauncher2;
import app.coroutines2.MultiActionSuspendLambda;
import app.filter2.FilterConditionField;
import app.filter2.FilterSection;
import app.flow3.SuspendDispatchLambda;
import app.flow8.DefaultScopeProvider;
import app.flow8.EventChannel;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;
import app.flow8.SharingTimeout;
import app.flow8.StateFlowType;
import app.messaging.ContentBase;
import app.messaging.NoContent;
import app.messaging.OperatorFlow;
import app.send.DispatchedSuspendAction;
import app.tasks2.FlowMerge;
import app.ui.result.DefaultItemHolder;
import collections.CollectionUtils2;
import filter.loaders.FilterRepository;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import scopes.ScopeHolder;

public final class SearchStateHolder implements SearchActions {
    public final Set fieldKeys;
    public final StateFlowType fieldGroups;
    public final StateFlowType filteredFields;
    public final EventChannel loading;
    public final EventChannel refreshTrigger;
    public final FilterRepository repository;
    public final ScopeHolder scope;
    public final MutableStateFlow2 tabIndex;
    public final MutableStateFlow2 query;

    public SearchStateHolder(ScopeHolder scope, FilterRepository repository, Set fieldKeys) {
        // Rejects a null fieldKeys set before anything is stored.
        fieldKeys.getClass();
        this.scope = scope;
        this.repository = repository;
        this.fieldKeys = fieldKeys;
        // refreshTrigger is created from Unit and is the only input to the section-loading chain
        // below.
        this.refreshTrigger = com.bumptech.glide.e_2.e(Unit.INSTANCE);
        this.tabIndex = FlowKt.createStateFlow(0);
        this.query = FlowKt.createStateFlow("");
        FlowMerge mapLatestFlow = FlowKt.mapLatestFlow(this.refreshTrigger, new SuspendDispatchLambda(11, this, null));
        MultiActionSuspendLambda multiActionSuspendLambda = new MultiActionSuspendLambda(25, this, null);
        // Until the first load emits, fieldGroups holds NoContent.
        this.fieldGroups = FlowKt.stateInScope(new OperatorFlow(mapLatestFlow, multiActionSuspendLambda, 0), scope, DefaultScopeProvider.defaultStrategy, NoContent.INSTANCE);
        // Any change to the sections, the tab or the query recomputes filteredFields. Before its
        // first result it holds DefaultItemHolder.instance, and its sharing uses a SharingTimeout
        // built from 5000 and Long.MAX_VALUE.
        this.filteredFields = FlowKt.stateInScope(FlowKt.combineFlows(this.fieldGroups, this.tabIndex, this.query, new FieldsCombineLambda(4, null)), scope, new SharingTimeout(5000L, Long.MAX_VALUE), DefaultItemHolder.instance);
        this.loading = FlowKt.createSharedFlow(0, 7, null);
    }

    @Override // app.fieldselect.SearchActions
    public final void dispose() {
        com.bumptech.glide.e_2.y(this.refreshTrigger);
    }

    @Override // app.fieldselect.SearchActions
    public final void openField(String id) {
        // Searches only the sections already held in fieldGroups; if unwrapValue yields no list,
        // nothing is launched.
        List list = (List) AppHelpers.unwrapValue((ContentBase) this.fieldGroups.flow.getValue());
        FilterConditionField filterConditionField = null;
        if (list != null) {
            Iterable iterable = (Iterable) list;
            ArrayList allFields = new ArrayList();
            Iterator sectionIterator = iterable.iterator();
            while (sectionIterator.hasNext()) {
                // All sections are flattened in order, so when ids repeat, the field from the
                // earliest section wins. Example: sections A holding f1 and f2 and B holding f3
                // give [f1, f2, f3], and openField("f3") picks f3.
                CollectionUtils2.addAllTo(((FilterSection) sectionIterator.next()).fields, allFields);
            }
            Iterator fieldIterator = allFields.iterator();
            while (true) {
                if (fieldIterator.hasNext()) {
                    Object next = fieldIterator.next();
                    if (((FilterConditionField) next).id.equals(id)) {
                        filterConditionField = (FilterConditionField) next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // An id with no matching field is ignored without any report.
        if (filterConditionField == null) {
            return;
        }
        // The launched action receives both this holder and the matching field.
        CoroutineLauncher2.launch(this.scope, null, null, new DispatchedSuspendAction(12, this, filterConditionField, null), 3);
    }

    @Override // app.fieldselect.SearchActions
    public final void selectTab(int index) {
        MutableStateFlow2 flow = this.tabIndex;
        flow.getClass();
        flow.compareAndSet(null, Integer.valueOf(index));
    }

    @Override // app.fieldselect.SearchActions
    public final void setQuery(String query) {
        // A null query throws here before the flow is touched.
        query.getClass();
        MutableStateFlow2 flow = this.query;
        flow.getClass();
        flow.compareAndSet(null, query);
    }
}
