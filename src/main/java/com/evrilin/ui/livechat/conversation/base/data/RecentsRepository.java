/*
 * Keeps recent entries and their contents for one page in two insertion-ordered caches and starts
 * two loads when it is created. A snippets load reruns for each value of a page list built from
 * sortedPages and this page id; a flows load reruns for each value built from selectedPages and
 * this page id. Both run in the given scope until it is cancelled. The load lambdas receive this
 * repository, and through it the caches, dao and dispatcher.
 */
package com.evrilin.ui.livechat.conversation.base.data;

import com.evrilin.domain.entity.Page;

import coroutines.RichScope;

import app.fennoza.DelegatingFlow;

import app.coroutine.cancel.CoroutineDispatcher;

import app.flow8.FlowKt;

import java.util.LinkedHashMap;

import mapping.LatestMapper;

import app.flow.ops.PageCollector;
import app.flow.ops.PageListFlow;
import app.flow.ops.PageRepository;
import app.flow.ops.SortedPagesLambda;

import app.conversation3.FlowsLoadLambda;
import app.conversation3.SessionKey;
import app.conversation3.SnippetsLoadLambda;

public final class RecentsRepository {
    public final LinkedHashMap cachedContents;
    public final LinkedHashMap cachedRecents;
    public final SessionKey dao;
    public final CoroutineDispatcher dispatchers;
    public final Page.Id pageId;
    public final RichScope scope;

    public RecentsRepository(Page.Id pageId, RichScope scope, SessionKey dao, CoroutineDispatcher dispatchers, PageRepository sortedPages, PageCollector selectedPages) {
        this.pageId = pageId;
        this.scope = scope;
        this.dao = dao;
        this.dispatchers = dispatchers;
        // The caches are created before collection starts, since the load lambdas hold this and
        // may run once collecting begins.
        this.cachedRecents = new LinkedHashMap<>();
        this.cachedContents = new LinkedHashMap<>();
        // Each page source is mapped to its latest load and collected in the given scope.
        PageListFlow pageListFlow = new PageListFlow(sortedPages, pageId, null);
        DelegatingFlow sortedPagesFlow = new DelegatingFlow(pageListFlow);
        // The snippets load is driven by sortedPages.
        FlowKt.collectIn(LatestMapper.mapFlowLatest(new SnippetsLoadLambda(this, null), sortedPagesFlow), scope);
        SortedPagesLambda sortedPagesLambda = new SortedPagesLambda(selectedPages, pageId, null);
        DelegatingFlow selectedPagesFlow = new DelegatingFlow(sortedPagesLambda);
        // The flows load is driven by selectedPages.
        FlowKt.collectIn(LatestMapper.mapFlowLatest(new FlowsLoadLambda(this, null), selectedPagesFlow), scope);
    }
}
