/*
 * Provider that builds one of five field-state types on each get(), chosen by the index set at
 * construction. Every type receives the same four dependencies, each fetched by a fresh get() on
 * its stored source. So each call yields a new instance, and whether dependencies are shared rests
 * entirely on those sources.
 */
package drasarel;

import com.mobile.analytics.AnalyticsTracker;

import com.evrilin.ui.profile.fields.edit.presentation.EditCufsBaseFragment;

import app.di.SwitchingProvider;

import app.factory2.DependencyProvider;
import app.factory2.RepositoryHolder;
import app.factory2.RepositoryWrapper;

import app.flow.ops.TagFlowLoader;

import usecases.AuthToken;

public final class DrasaRelStateProvider implements javax.inject.Provider {
    public final int index;
    public final DependencyProvider dependencyProvider;
    public final AuthToken authToken;
    public final javax.inject.Provider tagFlowLoaderProvider;
    public final javax.inject.Provider analyticsTrackerProvider;

    /**
     * switchingProvider is kept as the tag-flow loader source. The sources are read in the same
     * order, and their results cast the same way, for every type.
     */
    public DrasaRelStateProvider(DependencyProvider dependencyProvider, AuthToken authToken, SwitchingProvider switchingProvider, javax.inject.Provider analyticsTrackerProvider, int index) {
        this.index = index;
        this.dependencyProvider = dependencyProvider;
        this.authToken = authToken;
        this.tagFlowLoaderProvider = switchingProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public final Object get() {
        // 0 yields the boolean state, 1 the date, 2 the date-time and 3 the number state. Any
        // other index, negatives included, yields the text state.
        switch (index) {
            case 0:
                EditCufsBaseFragment state5 = new BooleanDrasaRelState();
                state5.repositoryWrapper = (RepositoryWrapper) dependencyProvider.get();
                // The cast to RepositoryHolder throws ClassCastException if authToken returns
                // another type, and the other three casts have the same condition.
                state5.repositoryHolder = (RepositoryHolder) authToken.get();
                state5.tagFlowLoader = (TagFlowLoader) tagFlowLoaderProvider.get();
                state5.analyticsTracker = (AnalyticsTracker) analyticsTrackerProvider.get();
                return state5;
            case 1:
                EditCufsBaseFragment state4 = new DateDrasaRelState();
                state4.repositoryWrapper = (RepositoryWrapper) dependencyProvider.get();
                state4.repositoryHolder = (RepositoryHolder) authToken.get();
                state4.tagFlowLoader = (TagFlowLoader) tagFlowLoaderProvider.get();
                state4.analyticsTracker = (AnalyticsTracker) analyticsTrackerProvider.get();
                return state4;
            case 2:
                EditCufsBaseFragment state3 = new DateTimeDrasaRelState();
                state3.repositoryWrapper = (RepositoryWrapper) dependencyProvider.get();
                state3.repositoryHolder = (RepositoryHolder) authToken.get();
                state3.tagFlowLoader = (TagFlowLoader) tagFlowLoaderProvider.get();
                state3.analyticsTracker = (AnalyticsTracker) analyticsTrackerProvider.get();
                return state3;
            case 3:
                EditCufsBaseFragment state2 = new NumberDrasaRelState();
                state2.repositoryWrapper = (RepositoryWrapper) dependencyProvider.get();
                state2.repositoryHolder = (RepositoryHolder) authToken.get();
                state2.tagFlowLoader = (TagFlowLoader) tagFlowLoaderProvider.get();
                state2.analyticsTracker = (AnalyticsTracker) analyticsTrackerProvider.get();
                return state2;
            default:
                EditCufsBaseFragment state = new TextDrasaRelState();
                state.repositoryWrapper = (RepositoryWrapper) dependencyProvider.get();
                state.repositoryHolder = (RepositoryHolder) authToken.get();
                state.tagFlowLoader = (TagFlowLoader) tagFlowLoaderProvider.get();
                state.analyticsTracker = (AnalyticsTracker) analyticsTrackerProvider.get();
                return state;
        }
    }
}
