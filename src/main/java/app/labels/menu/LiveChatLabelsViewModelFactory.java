/*
 * Builds a LiveChatLabelsViewModel by pulling its three dependencies from the providers held in
 * LabelsDependencies.
 */
package app.labels.menu;

import com.mobile.analytics.AnalyticsTracker;
import app.di.LabelsDependencies;
import app.flow.ops.ServiceProvider;
import app.flow9.BroadcastRegistrar;
import javax.inject.Provider;
import app.labels.PageRepository;

public final class LiveChatLabelsViewModelFactory {
    public final LabelsDependencies dependencies;

    public LiveChatLabelsViewModelFactory(LabelsDependencies dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Each call runs get on every provider again and constructs a new view model. The labels store
     * comes through a ServiceProvider cast rather than a javax.inject Provider.
     */
    public final LiveChatLabelsViewModel create() {
        LabelsDependencies dependencies = this.dependencies;
        AnalyticsTracker analytics = (AnalyticsTracker) ((Provider) dependencies.analyticsProvider).get();
        BroadcastRegistrar labelsStore = (BroadcastRegistrar) ((ServiceProvider) dependencies.labelsStoreProvider).get();
        PageRepository pageRepository = (PageRepository) ((Provider) dependencies.pageRepositoryProvider).get();

        return new LiveChatLabelsViewModel(analytics, labelsStore, pageRepository);
    }
}
