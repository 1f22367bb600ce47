/*
 * Creates objects on demand through InstanceProvider.get, using an integer index to choose which
 * object to build from two injected InstanceProviders. get casts each provider to the concrete
 * type its branch expects, pulls one value from each, and returns a new object built from them;
 * index 2 instead returns a session token. The index is final, so one factory always yields the
 * same kind of object. A provider of the wrong type for its index fails with ClassCastException
 * only when get runs, not at construction.
 */
package app.plans;

import di.InstanceProvider;

import dispatch.WorkScope;

import app.flow.ops.PushTokenStore;
import services.ServiceProvider;

import java.util.Set;

import app.conversation4.UserDao;

import app.inbox.SessionPrefs;

public final class ServiceFactory implements InstanceProvider {
    /**
     * Branch selector for get: 0 to 14 choose explicit cases, and any other value builds a
     * TimeZoneSync.
     */
    public final int index;
    /**
     * Secondary source; the casts in get decide which concrete type it must have for the chosen
     * index.
     */
    public final InstanceProvider dependencies;
    /**
     * Primary source; most branches cast it to a specific provider class, so it must match the
     * index.
     */
    public final InstanceProvider provider;

    /**
     * Creates the index-11 factory, which builds PushTokenSync. provider is typed SharedProvider
     * because that branch casts it to one.
     */
    public ServiceFactory(InstanceProvider dependencies, providers.SharedProvider provider) {
        this.index = 11;
        this.dependencies = dependencies;
        this.provider = provider;
    }

    // Builds the instance selected by index from the two injected providers.
    @Override
    public final Object get() {
        int index = this.index;
        InstanceProvider dependencies = this.dependencies;
        InstanceProvider provider = this.provider;
        switch (index) {
            case 0:
                {
                    home.data.HomeRepository repository = (home.data.HomeRepository) ((factories.CachedProvider) provider).get();
                    pages.PageStore pageStore = (pages.PageStore) dependencies.get();
                    return new HomeTemplatesState(repository, pageStore);
                }
            case 1:
                {
                    analytics.DefaultAnalyticsSink analyticsSource = (analytics.DefaultAnalyticsSink) ((ServiceProvider) provider).get();
                    integrations.ExternalAnalyticsSink integrationSink = (integrations.ExternalAnalyticsSink) dependencies.get();
                    // Forces a NullPointerException if dependencies yielded null, before the two
                    // sinks are combined.
                    integrationSink.getClass();
                    // The array keeps the analytics source first and the integration sink second.
                    return new analytics.MarketingAnalytics(kotlin.collections.c_2.p0(new analytics.AnalyticsSink[]{analyticsSource, integrationSink}));
                }
            case 2:
                {
                    session.SessionStore sessionStore = (session.SessionStore) ((providers.SessionStoreProvider) provider).get();
                    ((deferred.LazyProvider) dependencies).get();
                    // The session store must also be a SessionPrefs, or this cast throws
                    // ClassCastException.
                    return ((SessionPrefs) sessionStore).getToken();
                }
            case 3:
                {
                    updates.UpdateApi api = (updates.UpdateApi) ((providers.UpdateApiProvider) provider).get();
                    updates.UpdateStore store = (updates.UpdateStore) ((deferred.LazyProvider) dependencies).get();
                    return new app.coroutines.PageUpdater(api, store);
                }
            case 4:
                {
                    app.bridge.SourceHolder sourceHolder = (app.bridge.SourceHolder) ((sources.SourceHolderProvider) provider).get();
                    com.mobile.analytics.AnalyticsTracker tracker = (com.mobile.analytics.AnalyticsTracker) dependencies.get();
                    return new app.bulk.BulkActionViewModel(sourceHolder, tracker);
                }
            case 5:
                {
                    Set pluginSet = (Set) ((di.SetProvider) provider).get();
                    session.SessionStore sessionStore = (session.SessionStore) dependencies.get();
                    return new plugins.PluginRegistry(pluginSet, sessionStore);
                }
            case 6:
                {
                    screens.ScreenApi screenApi = (screens.ScreenApi) ((providers.ApiModuleProvider) provider).get();
                    dispatch.TaskDispatcher dispatcher = (dispatch.TaskDispatcher) dependencies.get();
                    return new app.automation.presenters.ScreenPresenter(screenApi, dispatcher);
                }
            case 7:
                {
                    app.config.ConfigSync configSync = (app.config.ConfigSync) ((providers.SyncProvider) provider).get();
                    settings.SettingsSource settingsSource = (settings.SettingsSource) dependencies.get();
                    return new app.livechat.settings.ConfigModel(configSync, settingsSource);
                }
            case 8:
                {
                    fonts.FontLoadState fontLoadState = (fonts.FontLoadState) ((providers.SharedProvider) provider).get();
                    com.mobile.analytics.AnalyticsTracker tracker = (com.mobile.analytics.AnalyticsTracker) dependencies.get();
                    return new app.search.SearchMessagesViewModel(fontLoadState, tracker);
                }
            case 9:
                {
                    endpoints.EndpointStore endpointStore = (endpoints.EndpointStore) ((providers.EndpointStoreProvider) provider).get();
                    network.EndpointProvider endpointProvider = (network.EndpointProvider) dependencies.get();
                    return new endpoints.EndpointResolver(endpointStore, endpointProvider);
                }
            case 10:
                {
                    metrics.MetricsApi metricsApi = (metrics.MetricsApi) ((providers.MetricsApiProvider) provider).get();
                    dispatch.TaskDispatcher dispatcher = (dispatch.TaskDispatcher) dependencies.get();
                    return new reports.MetricsPresenter(metricsApi, dispatcher);
                }
            case 11:
                {
                    // Dependencies are read before provider here, the reverse of most branches,
                    // which matters if either get has side effects.
                    WorkScope workScope = (WorkScope) dependencies.get();
                    PushTokenStore pushTokenStore = (PushTokenStore) ((providers.SharedProvider) provider).get();
                    // The constructor takes the dependencies value first and the provider value
                    // second.
                    return new notifications.PushTokenSync(workScope, pushTokenStore);
                }
            case 12:
                {
                    automation.metrics.api.AutomationMetricsApi automationApi = (automation.metrics.api.AutomationMetricsApi) ((providers.ApiModuleProvider) provider).get();
                    dispatch.TaskDispatcher dispatcher = (dispatch.TaskDispatcher) dependencies.get();
                    return new automation.metrics.api.AutomationMetricsApiHolder(automationApi, dispatcher);
                }
            case 13:
                {
                    segments.SegmentSource segmentSource = (segments.SegmentSource) ((factories.CachedProvider) provider).get();
                    UserDao userDao = (UserDao) dependencies.get();
                    return new app.continuation.SegmentLoader(segmentSource, userDao);
                }
            case 14:
                {
                    stories.StoryRepository storyRepository = (stories.StoryRepository) ((storage.StoryRepositoryProvider) provider).get();
                    com.mobile.analytics.AnalyticsTracker tracker = (com.mobile.analytics.AnalyticsTracker) dependencies.get();
                    return new app.stories.presentation.StoryPagerViewModel(storyRepository, tracker);
                }
            default:
                {
                    // Also reached for any index outside 0 to 14; both providers must be
                    // CachedProvider instances.
                    timezone.TimeZoneSource timeZoneSource = (timezone.TimeZoneSource) ((factories.CachedProvider) provider).get();
                    timezone.TimeZoneStore timeZoneStore = (timezone.TimeZoneStore) ((factories.CachedProvider) dependencies).get();
                    return new app.timezone.TimeZoneSync(timeZoneSource, timeZoneStore);
                }
        }
    }

    /**
     * General constructor. Its argument order is provider then dependencies, the reverse of the
     * other constructor's, so swapping them changes which value each branch receives. Index is not
     * range-checked.
     */
    public ServiceFactory(InstanceProvider provider, InstanceProvider dependencies, int index) {
        this.index = index;
        this.provider = provider;
        this.dependencies = dependencies;
    }
}
