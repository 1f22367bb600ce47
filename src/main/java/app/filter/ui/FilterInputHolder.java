/*
 * Holds the query text and two trigger flows, and derives a result flow from the shared filter
 * state. The constructor maps each FilterCondition in filterState to a ConversationKey and builds
 * resultFlow from loadTrigger and those keys. clear acts on loadTrigger, setQuery writes
 * queryState, and setInput hands events to reloadTrigger, which FilterViewModel subscribes to.
 */
package app.filter.ui;

import filter.loaders.FilterRepository;

import app.filter2.ChatEvent;

import app.flow.ops.TransformingFlow;

import app.flow8.a2_2;
import app.flow8.m1_2;
import app.flow8.z1_2;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import app.livechat.conversation.PostCountSelector;

import app.flow3.SuspendDispatchLambda;

import app.ui.screens.MappedFlow2;

import app.di2.FlowSkipper;

public final class FilterInputHolder implements FilterInput {
    public final ie0.j_2 resultFlow;
    /**
     * FilterViewModel also reads this state directly as one of the sources of its results.
     */
    public final z1_2 queryState;
    public final m1_2 loadTrigger;
    public final m1_2 reloadTrigger;
    public final Flow filtered;
    public final FilterRepository repository;

    public FilterInputHolder(FilterRepository filterRepository, z1_2 filterState) {
        this.repository = filterRepository;
        this.loadTrigger = com.bumptech.glide.e_2.e(Unit.INSTANCE);
        this.queryState = a2_2.c("");
        this.filtered = a2_2.n(a2_2.m(this.queryState, new PostCountSelector(11)));
        he0.h_2 conditionKeys = a2_2.o(new MappedFlow2(filterState, 11), FilterToDataMapper.INSTANCE, a2_2.d);
        FlowSkipper flowSkipper = new FlowSkipper(3, null, 3);
        this.resultFlow = a2_2.E(new TransformingFlow(this.loadTrigger, conditionKeys, flowSkipper, 2), new SuspendDispatchLambda(12, this, null));
        this.reloadTrigger = a2_2.b(1, 5, null);
    }

    @Override
    public final void setInput(ChatEvent filterInputState) {
        filterInputState.getClass();
        this.reloadTrigger.l(filterInputState);
    }

    @Override
    public final void clear() {
        com.bumptech.glide.e_2.y(this.loadTrigger);
    }

    @Override
    public final void setQuery(String str) {
        // A null string throws NullPointerException here, before queryState is touched.
        str.getClass();
        z1_2 query = this.queryState;
        query.getClass();
        query.k(null, str);
    }
}
