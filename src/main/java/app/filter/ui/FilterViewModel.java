/*
 * Owns the current FilterCondition and links it to the input holder and the date and time store,
 * which are both built on the same state. Changes arrive through setCondition, setOperator and the
 * FilterController methods, most of which forward to inputHolder or rangeHolder. results combines
 * the holder's result flow, the mapped condition, the query, and the date and time states within
 * scope. setInput reaches the holder's reloadTrigger, which the constructor wires to this view
 * model's dispatched action.
 */
package app.filter.ui;

import app.send.DispatchedSuspendAction;

import app.chat.compose.DispatchFlow;

import filter.loaders.FilterRepository;

import app.filter2.DateTimeValue;
import app.filter2.DateValue;
import app.filter2.FilterCondition;
import app.filter2.ChatEvent;
import app.filter2.FilterOperator;

import app.flow8.a2_2;
import app.flow8.d1_2;
import app.flow8.i1_2;
import app.flow8.m1_2;
import app.flow8.w1_2;
import app.flow8.z1_2;

import java.time.ZoneId;

import kotlin.Pair;
import kotlin.time.Instant;

import kotlinx.coroutines.flow.Flow;

import app.ui.screens.MappedFlow2;

import app.core2.PreferenceStore;

import qe0.v_2;
import qe0.y_2;
import qe0.z_2;

public final class FilterViewModel implements FilterController {
    public final m1_2 refresh;
    public final FilterInputHolder inputHolder;
    public final PreferenceStore rangeHolder;
    /**
     * Starts as null; setOperator leaves a null value null.
     */
    public final z1_2 filterState = a2_2.c(null);
    public final i1_2 results;

    public FilterViewModel(x5.a_2 scope, FilterRepository filterRepository) {
        // filterState is set by its field initializer, which runs before this body, so both
        // holders receive the live state.
        this.inputHolder = new FilterInputHolder(filterRepository, this.filterState);
        this.rangeHolder = new PreferenceStore(this.filterState);
        MappedFlow2 mappedFlow2 = new MappedFlow2(this.filterState, 11);
        z1_2 dateState = (z1_2) this.rangeHolder.dateState;
        z1_2 timeState = (z1_2) this.rangeHolder.timeState;
        MappedFlow6 mappedFlow6 = new MappedFlow6(null);
        Flow[] flowArr = {this.inputHolder.resultFlow, mappedFlow2, this.inputHolder.queryState, dateState, timeState};
        this.results = a2_2.D(new d1_2(flowArr, mappedFlow6, 2), scope, new w1_2(5000L, Long.MAX_VALUE), null);
        this.refresh = a2_2.b(1, 5, null);
        DispatchedSuspendAction dispatchedSuspendAction = new DispatchedSuspendAction(19, this, null);
        // Each value from the holder's reloadTrigger goes to a DispatchedSuspendAction that holds
        // this view model, tied to scope through a2_2.z.
        a2_2.z(new DispatchFlow(this.inputHolder.reloadTrigger, dispatchedSuspendAction, 17), scope);
    }

    /**
     * Writes the condition first, then resets the query, date and time from its value; between
     * these writes, the states hold the new condition with the previous query and dates.
     */
    public final void setCondition(FilterCondition filterCondition) {
        ChatEvent value = filterCondition.value;
        z1_2 state = this.filterState;
        state.getClass();
        state.k(null, filterCondition);
        FilterInputHolder holder = this.inputHolder;
        holder.getClass();
        z1_2 queryState = holder.queryState;
        boolean clearable = filterCondition.field.descriptor.flags.isClearable;
        // Text-based values are shown again in the query field
        String query = "";
        if (clearable && value != null) {
            Object rawValue = value.getValue();
            if (rawValue != null) {
                String text = rawValue.toString();
                if (text != null) {
                    query = text;
                }
            }
        }
        queryState.getClass();
        queryState.k(null, query);
        PreferenceStore store = this.rangeHolder;
        store.getClass();
        Pair pair;
        // A DateValue fills only the date. A DateTimeValue is split in the system default zone, so
        // an instant at 23:30 UTC becomes the following day at 01:30 under UTC+2. Anything else,
        // including a null value, clears both.
        if (value instanceof DateValue) {
            kotlinx.datetime.LocalDate date = ((DateValue) value).date;
            pair = new Pair<>(date, null);
        } else if (value instanceof DateTimeValue) {
            Instant instant = ((DateTimeValue) value).instant;
            z_2.Companion.getClass();
            ZoneId zoneId = ZoneId.systemDefault();
            zoneId.getClass();
            qe0.t_2 dateTime = ag0.a_2.G(instant, y_2.b(zoneId));
            kotlinx.datetime.LocalDate date = dateTime.a();
            v_2 time = dateTime.c();
            pair = new Pair<>(date, time);
        } else {
            pair = new Pair<>(null, null);
        }
        kotlinx.datetime.LocalDate date = (kotlinx.datetime.LocalDate) pair.a;
        v_2 time = (v_2) pair.b;
        ((z1_2) store.dateState).i(date);
        ((z1_2) store.timeState).i(time);
    }

    @Override
    public final void setInput(ChatEvent filterInputState) {
        filterInputState.getClass();
        this.inputHolder.setInput(filterInputState);
    }

    @Override
    public final void clear() {
        this.inputHolder.clear();
    }

    @Override
    public final void setQuery(String str) {
        str.getClass();
        this.inputHolder.setQuery(str);
    }

    @Override
    public final void setOffset(long offset) {
        this.rangeHolder.setOffset(offset);
    }

    @Override
    public final void setOperator(FilterOperator filterOperator) {
        filterOperator.getClass();
        z1_2 state;
        Object expected;
        FilterCondition updated;
        // Rebuilds from a fresh read whenever state.h(expected, updated) returns false, so the
        // copy is always derived from the value it is checked against.
        do {
            state = this.filterState;
            Object value;
            expected = value = state.getValue();
            FilterCondition current = (FilterCondition) value;
            updated = null;
            if (current != null) {
                // Clearability is judged on the resolved type, so changing only the operator can
                // flip it, for example a text field moving to or from ordinal 0 or 1.
                boolean wasClearable = FilterUtilsKt.resolveValueType(current).isClearable;
                updated = FilterCondition.copy$default(current, filterOperator, null, 11);
                boolean isClearable = FilterUtilsKt.resolveValueType(updated).isClearable;
                // The text value no longer fits the new operator
                if (wasClearable && !isClearable) {
                    updated = FilterCondition.copy$default(updated, null, null, 7);
                }
            }
        } while (!state.h(expected, updated));
    }

    @Override
    public final void scrollTo(int index, int offset) {
        this.rangeHolder.scrollTo(index, offset);
    }
}
