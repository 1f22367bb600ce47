/*
 * Supplies API clients, repositories and coordinators from four injected providers, and the case
 * id chooses what get() constructs. Each branch reads instance through instance3 in field order
 * and casts them to its constructor's parameter types. Cases 0 and 1 instead assemble an API
 * client from an endpoint provider, call factory, converter factory and result call adapter
 * factory. Nothing is cached, so each get() call repeats the provider lookups and builds a new
 * object.
 */
package app.di;

import analytics.FirebaseHolder;
import analytics.ScopedEventTracker;

import app.api.AnalyticsApi;
import app.api.ConnectedChannelsApi;
import app.api.FlowApi;
import app.api.LiveChatApi;
import app.api.SettingsApi;
import app.api.SubscriberApi;
import app.api.UserApi;

import apiclient.ConverterFactory;

import app.conversation.filter.AssignmentSource;

import app.flows.AutomationsListRepository;

import builder.EditScheduledMessageComponent;

import app.conversation3.ConversationDependencies;
import app.conversation3.ConversationSyncRepository;
import app.conversation3.DatabaseDependencies;
import app.conversation3.SessionKey;
import app.conversation3.StoreDependencies;

import app.coroutine.cancel.CoroutineDispatcher;
import app.coroutine.cancel.CoroutineScope;

import dao.AutomationDao;
import dao.ChannelDao;
import dao.MessageDao;
import dao.TagDao;

import endpoint.ApiEndpointProvider;

import adapters.EnumAdapterFactory;

import com.evrilin.flags.v2.FeatureToggles;

import filters.ThreadFilters;

import app.automation.flow.FlowCreateRequest;

import flow.publish.FlowActivator;

import app.network.okhttp.CallFactory;

import java.util.ArrayList;

import app.flow.ops.PageCollector;
import app.flow.ops.PageCoordinator;
import app.flow.ops.PageRepository;
import app.flow.ops.UserSource;

import javax.inject.Provider;

import app.network.result.ResultCallAdapterFactory;

import runner.CoroutineRunner;

import app.conversation4.UserDao;

import app.tiktok.auth.TikTokAuthApi;
import tiktok.TikTokAuthRepository;

import com.mobile.analytics.AnalyticsTracker;

import userprofile.UserRepository;

public final class RepositoryFactory implements Provider {

    /**
     * Picks the branch of get(). Values 0 through 9 each have a branch, and any other value builds
     * ConversationDependencies.
     */
    public final int caseId;
    /**
     * Read positionally; a provider yielding the wrong type for the active case makes get() throw
     * ClassCastException.
     */
    public final Provider instance;
    public final Provider instance1;
    public final Provider instance2;
    public final Provider instance3;

    public RepositoryFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int caseId) {
        this.caseId = caseId;
        this.instance = provider;
        this.instance1 = provider2;
        this.instance2 = provider3;
        this.instance3 = provider4;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0: {
                ApiEndpointProvider apiEndpointProvider = (ApiEndpointProvider)this.instance.get();
                CallFactory callFactory = (CallFactory)this.instance1.get();
                ConverterFactory converterFactory = (ConverterFactory)this.instance2.get();
                ResultCallAdapterFactory resultCallAdapterFactory = (ResultCallAdapterFactory)this.instance3.get();
                // Each getClass() throws NullPointerException on a null dependency before the
                // builder is created.
                apiEndpointProvider.getClass();
                callFactory.getClass();
                converterFactory.getClass();
                resultCallAdapterFactory.getClass();
                // The builder takes its base URL from the endpoint provider and uses the given
                // call factory. It registers the result call adapter factory, then the injected
                // converter factory ahead of EnumAdapterFactory.INSTANCE.
                EditScheduledMessageComponent retrofitBuilder = new EditScheduledMessageComponent(2);
                retrofitBuilder.baseUrl(apiEndpointProvider.getBaseUrl());
                retrofitBuilder.callFactory = callFactory;
                ((ArrayList)retrofitBuilder.adapterFactories).add(resultCallAdapterFactory);
                ArrayList converterFactories = (ArrayList)retrofitBuilder.converterFactories;
                converterFactories.add(converterFactory);
                converterFactories.add(EnumAdapterFactory.INSTANCE);
                // Each call creates its own builder, so settings added in one call never carry
                // into the next.
                return retrofitBuilder.build();
            }
            case 1: {
                ApiEndpointProvider apiEndpointProvider = (ApiEndpointProvider)this.instance.get();
                CallFactory callFactory = (CallFactory)this.instance1.get();
                ConverterFactory converterFactory = (ConverterFactory)this.instance2.get();
                ResultCallAdapterFactory resultCallAdapterFactory = (ResultCallAdapterFactory)this.instance3.get();
                apiEndpointProvider.getClass();
                callFactory.getClass();
                converterFactory.getClass();
                resultCallAdapterFactory.getClass();
                // Same steps as case 0; the resulting client depends only on what these four
                // providers return.
                EditScheduledMessageComponent retrofitBuilder = new EditScheduledMessageComponent(2);
                retrofitBuilder.baseUrl(apiEndpointProvider.getBaseUrl());
                retrofitBuilder.callFactory = callFactory;
                ((ArrayList)retrofitBuilder.adapterFactories).add(resultCallAdapterFactory);
                ArrayList converterFactories = (ArrayList)retrofitBuilder.converterFactories;
                converterFactories.add(converterFactory);
                converterFactories.add(EnumAdapterFactory.INSTANCE);
                return retrofitBuilder.build();
            }
            case 2: {
                AnalyticsApi analyticsApi = (AnalyticsApi)this.instance.get();
                CoroutineScope coroutineScope = (CoroutineScope)this.instance1.get();
                FirebaseHolder eventTracker = (FirebaseHolder)this.instance2.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher)this.instance3.get();
                analyticsApi.getClass();
                coroutineScope.getClass();
                eventTracker.getClass();
                coroutineDispatcher.getClass();
                // All four dependencies are null-checked before ScopedEventTracker is built, as in
                // the client-building cases.
                ScopedEventTracker scopedEventTracker = new ScopedEventTracker(analyticsApi, coroutineScope, eventTracker, coroutineDispatcher);
                return scopedEventTracker;
            }
            case 3: {
                UserApi userApi = (UserApi)this.instance.get();
                SettingsApi settingsApi = (SettingsApi)this.instance1.get();
                ConnectedChannelsApi connectedChannelsApi = (ConnectedChannelsApi)this.instance2.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher)this.instance3.get();
                // From here on, dependencies go straight to constructors without the getClass()
                // checks used in cases 0 to 2.
                CoroutineRunner coroutineRunner = new CoroutineRunner(userApi, settingsApi, connectedChannelsApi, coroutineDispatcher);
                return coroutineRunner;
            }
            case 4: {
                UserApi userApi = (UserApi)this.instance.get();
                TikTokAuthApi tikTokAuthApi = (TikTokAuthApi)this.instance1.get();
                ApiEndpointProvider apiEndpointProvider = (ApiEndpointProvider)this.instance2.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher)this.instance3.get();
                // Besides the client-building cases, this is the only branch that consumes the
                // ApiEndpointProvider.
                TikTokAuthRepository tikTokAuthRepository = new TikTokAuthRepository(userApi, tikTokAuthApi, apiEndpointProvider, coroutineDispatcher);
                return tikTokAuthRepository;
            }
            case 5: {
                // PageCoordinator receives the page repository, user source, page collector and
                // analytics tracker in that order.
                PageRepository pageRepository = (PageRepository)this.instance.get();
                UserSource userSource = (UserSource)this.instance1.get();
                PageCollector pageCollector = (PageCollector)this.instance2.get();
                AnalyticsTracker analyticsTracker = (AnalyticsTracker)this.instance3.get();
                PageCoordinator coordinator = new PageCoordinator(pageRepository, userSource, pageCollector, analyticsTracker);
                return coordinator;
            }
            case 6: {
                TagDao tagDao = (TagDao)this.instance.get();
                ChannelDao channelDao = (ChannelDao)this.instance1.get();
                AutomationDao automationDao = (AutomationDao)this.instance2.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher)this.instance3.get();
                // Built from the tag, channel and automation DAOs plus a coroutine dispatcher, in
                // that order.
                FlowCreateRequest flowCreateRequest = new FlowCreateRequest(tagDao, channelDao, automationDao, coroutineDispatcher);
                return flowCreateRequest;
            }
            case 7: {
                LiveChatApi liveChatApi = (LiveChatApi)this.instance.get();
                SubscriberApi subscriberApi = (SubscriberApi)this.instance1.get();
                UserDao searchPredicate = (UserDao)this.instance2.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher)this.instance3.get();
                UserRepository userRepository = new UserRepository(liveChatApi, subscriberApi, searchPredicate, coroutineDispatcher);
                return userRepository;
            }
            case 8: {
                FlowApi flowApi = (FlowApi)this.instance.get();
                MessageDao messageDao = (MessageDao)this.instance1.get();
                AutomationsListRepository automationsListRepository = (AutomationsListRepository)this.instance2.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher)this.instance3.get();
                FlowActivator flowActivator = new FlowActivator(flowApi, messageDao, automationsListRepository, coroutineDispatcher);
                return flowActivator;
            }
            case 9: {
                // The conversation sync repository receives store and database dependencies, the
                // assignment source, a new ThreadFilters and the feature toggles.
                StoreDependencies storeDependencies = (StoreDependencies)this.instance.get();
                DatabaseDependencies databaseDependencies = (DatabaseDependencies)this.instance1.get();
                AssignmentSource assignmentSource = (AssignmentSource)this.instance2.get();
                // ThreadFilters is created on each call rather than injected, and goes in fourth,
                // between the assignment source and the feature toggles.
                ThreadFilters factory = new ThreadFilters();
                FeatureToggles featureToggles = (FeatureToggles)this.instance3.get();
                ConversationSyncRepository repository = new ConversationSyncRepository(storeDependencies, databaseDependencies, assignmentSource, factory, featureToggles);
                return repository;
            }
            default: {
                SessionKey sessionKey = (SessionKey)this.instance.get();
                PageRepository pageRepository = (PageRepository)this.instance1.get();
                PageCollector pageCollector = (PageCollector)this.instance2.get();
                CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher)this.instance3.get();
                // The default branch handles every caseId outside 0 to 9.
                ConversationDependencies dependencies = new ConversationDependencies(sessionKey, pageRepository, pageCollector, coroutineDispatcher);
                return dependencies;
            }
        }
    }
}
