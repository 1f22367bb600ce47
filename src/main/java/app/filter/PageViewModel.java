/*
 * Sets up the state of one page. The constructor builds a ConversationRepository from the
 * conversation component's dependencies and starts with loading false and the UI state at
 * InitialState. It merges the job channel and a conversation list loader into sharedState, derives
 * pagesFlow from the page's observed threads and feature toggles, and starts two collections in
 * the given scope, one over the page filters and one over tagsStore. stop later edits uiStateFlow
 * in place with a compare-and-set loop and then passes job on.
 */
package app.filter;

import api.ConversationApi;
import app.chat.compose.DispatchFlow;
import app.conversation.filter.AssignmentSource;
import app.conversation3.DatabaseDependencies;
import app.conversation3.StoreDependencies;
import app.coroutine.cancel.CoroutineLauncher2;
import com.evrilin.flags.v2.FeatureToggles;
import app.filter3.FilterSourceFactory;
import app.filter3.PageFilterSource;
import app.flow8.EventChannel;
import app.flow8.FlowKt;
import app.flow8.MutableStateFlow2;
import app.flow8.StateFlowType;
import app.flow8.WhileSubscribed;
import app.flow9.ScheduledMessageMapper;
import app.messaging.NoContent;
import app.messaging.NoLimit;
import app.messaging.OperatorFlow;
import app.tasks2.FlowMerge;
import app.ui.screens.MappedFlow2;
import com.evrilin.domain.entity.Page;
import lanvinia.SwitchingFlow;
import data.conversation.ConversationChannelFlow;
import data.conversation.ConversationComponentImpl;
import data.conversation.ConversationDependencies;
import data.conversation.ConversationRepository;
import filters.ConversationComponent;
import filters.ThreadFilters;
import kotlinx.coroutines.flow.Flow;
import lifecycle.ViewModelScope;

/**
 * ViewModel страницы.
 */
public final class PageViewModel {
    public final boolean enabled;
    public final ConversationRepository pageStore;
    public final StateFlowType sharedState;
    public final MutableStateFlow2 uiStateFlow;
    public final MutableStateFlow2 loadingState;
    public final SwitchingFlow actions;
    /**
     * Created in the constructor before the merged flow that reads it, and passed on by stop.
     */
    public final EventChannel job;

    public final MappedFlow2 pagesFlow;

    public PageViewModel(Page.Id pageId, ConversationApi pageApi, ViewModelScope scope, boolean enabled,
                         ScheduledMessageMapper threadsApi,
                         FeatureToggles flagsStore,
                         ConversationChannelFlow tagsStore,
                         ConversationComponent threadsComponent,
                         AssignmentSource sourceFactory) {
        this.enabled = enabled;

        // threadsComponent must be a ConversationComponentImpl or this cast throws; its database
        // and store providers are each asked once here.
        ConversationDependencies deps = ((ConversationComponentImpl) threadsComponent).dependencies;
        this.pageStore = new ConversationRepository(
                pageId, pageApi, enabled,
                (DatabaseDependencies) deps.databaseProvider.get(),
                (StoreDependencies) deps.storeProvider.get(),
                new ThreadFilters()
        );
        // sourceFactory must be a FilterSourceFactory; the source stays local and only feeds the
        // filter collection below.
        PageFilterSource pageFilterSource = ((FilterSourceFactory) sourceFactory).create(pageId);

        // State flows
        this.loadingState = FlowKt.stateOf(Boolean.FALSE);
        this.uiStateFlow = FlowKt.stateOf(InitialState.INSTANCE);
        this.job = com.bumptech.glide.e_2.d();

        // Built after uiStateFlow is assigned because it is given that field; placed earlier it
        // would receive null.
        this.actions = new SwitchingFlow(uiStateFlow, 14);

        {
            FlowMerge pageFlow = FlowKt.merge(
                    new DispatchFlow(job, this, 25),
                    new ConversationListLoader(null, this, 1)
            );
            // Until the merged flow emits, sharedState holds NoContent; sharing is bound to scope
            // with WhileSubscribed arguments 5000 and Long.MAX_VALUE.
            this.sharedState = FlowKt.stateIn(
                    new OperatorFlow(pageFlow, new NoOpCollector(2, null), 0),
                    scope,
                    new WhileSubscribed(5000, 0x7FFFFFFFFFFFFFFFL),
                    NoContent.INSTANCE
            );
        }

        {
            Flow apiFlow = threadsApi.observe(pageId);
            DispatchFlow filterApplied = new DispatchFlow(apiFlow, flagsStore, 23);
            // pagesFlow is the page's observed threads combined with flagsStore and then mapped;
            // it is only stored here, not collected.
            this.pagesFlow = new MappedFlow2(filterApplied, 10);

            DispatchFlow resultFlow = pageFilterSource.observeFilters();
            Flow mappedFlow = FlowKt.flowOf(new DispatchFlow(resultFlow, this, 24));
            ReadyStateCollector collector = new ReadyStateCollector(this, null);
            // Filter updates pass through a DispatchFlow bound to this and end in
            // ReadyStateCollector; the collection runs in scope.
            FlowKt.collectIn(new DispatchFlow(mappedFlow, collector, 17), scope);


            // A second coroutine in the same scope runs ConditionalCollector over tagsStore.
            CoroutineLauncher2.launch(
                    scope, null, null,
                    new ConditionalCollector(this, tagsStore, null),
                    3
            );
        }
    }

    /**
     * Если идёт загрузка, при необходимости снимает ограничение в
     * {@link ReadyState} и передаёт {@link #job} в {@code e_2.y}.
     *
     * @param spamLimitReached {@code true} — заменить ограничение текущего
     *                         {@link ReadyState} на {@code NoLimit}
     */
    public void stop(boolean spamLimitReached) {
        // With no load in progress nothing changes and job is not passed on.
        if (!(Boolean) loadingState.getValue()) return;

        // Снимаем ограничение у текущего ReadyState
        if (spamLimitReached) {
            MutableStateFlow2 flow = uiStateFlow;
            Object value;
            ChannelStatus replaced;
            // Read, replace and compareAndSet repeat until no other writer has changed the value
            // in between. A ReadyState becomes a copy whose limiter is NoLimit, and any other
            // status is written back as it was, so InitialState stays InitialState.
            do {
                value = flow.getValue();
                replaced = (ChannelStatus) value;
                if (replaced instanceof ReadyState) {
                    replaced = ReadyState.withLimiter(
                            (ReadyState) replaced, NoLimit.INSTANCE);
                }
            } while (!flow.compareAndSet(
                    value, replaced));
        }

        // Reached on every call made while loading, whether or not the limiter was replaced.
        com.bumptech.glide.e_2.y(this.job);
    }
}
