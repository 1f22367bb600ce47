/*
 * Builds one object per get() call from two source providers, with the index fixed at construction
 * choosing the branch. Each branch casts first.get() and second.get(), read in that order, to the
 * types its constructor needs, so each index must be paired with providers of those types or the
 * cast throws ClassCastException. Only indices 1 to 4 check for null here; the rest pass the
 * values straight to their constructors. Index 1 is the only branch that assembles its result in
 * several steps, configuring an image Registration before building it.
 */
package app.factory;

import android.content.Context;

import com.mobile.analytics.AnalyticsTracker;
import app.api.AuthApi;
import app.api.FlowApi;
import app.api.ScheduledMessagesApi;
import app.api.StoryChartApi;
import app.api.TagApi;
import app.api.UserApi;
import app.automation.flow.FlowRepositoryDispatcher;
import app.automation.state.FlowStateHolder;
import app.automations.InstagramPostsRepository;
import app.automations.KeywordEditInput;
import app.automations.KeywordEditParams;
import app.norsania.DispatchThunk;
import app.belleren.DispatchTask;
import app.bundle.util.LinearBarcodeWriter;
import app.cache.policy.TimedCacheStrategyFactory;
import app.content.ContentState;
import app.conversation.tabs.DispatchingCallable;
import app.lanvinia.ChannelSwitchParams;
import app.coroutines.PageStore;
import app.coroutines.PageUpdater;
import app.belrera.CufsRepository;
import app.data.binding.DatabaseBinding;
import com.evrilin.flags.v2.FeatureToggles;
import app.flow.ops.PageBinding;
import app.flow.ops.PageEventHandler;
import app.flow.ops.UserSource;
import app.image.cache.ImageCacheKey;
import app.image.request.DefaultCacheKeys;
import app.image.request.RegistrationConfig;
import app.image.request.ThumbnailCacheKeys;
import app.image.sources.ImageSource;
import app.image.sources.Registration;
import app.image.sources.Registry;
import app.image.sources.SectionState;
import app.inbox.ApiEndpointStore;
import app.inbox.SessionStore;
import app.keyword.KeywordDataSource;
import app.keyword.KeywordSaveHolder;
import app.livechat.settings.ConfigModel;
import app.livechat.shortcut.ConfirmChannelReplaceViewModel;
import app.network.model.DispatchWrapper;
import app.network.okhttp.CallFactory;
import page.state.PageSession;
import app.pages.PageApi;
import app.core2.PreferenceStore;
import app.remote.AutomationDao;
import app.remote.ChannelDao;
import app.remote.FlowDao;
import app.remote.MessageDao;
import app.remote.TagDao;
import app.remoteconfig.RemoteConfig;
import di.AppDependencies;

import com.evrilin.data.db.AppRoomDatabase;

import app.coroutine.cancel.b0_2;
import app.coroutine.cancel.v_2;

import factory.DatabaseProviderArgs;
import factory.RepositoryArgs;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import userprofile.UserRepository;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    public final int index;
    public final Provider first;
    public final Provider second;
    /**
     * Argument order is (first, second, index), while the index is the field listed first; nothing
     * checks it against the branches, and unknown values fall to the default.
     */
    public ProviderFactory(Provider first, Provider second, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                // Index 0 yields a DependencyPair, the type index 20 expects from its first
                // provider.
                return new DependencyPair((FlowApi)this.first.get(), (v_2)this.second.get());
            case 1: {
                final Context context = (Context)this.first.get();
                final CallFactory callFactory = (CallFactory)this.second.get();
                // Both inputs are null-checked before anything is built, so a missing Context or
                // CallFactory fails here rather than inside Registration.
                context.getClass();
                callFactory.getClass();
                final Registration registration = new Registration(context);
                // Five empty lists become the five SectionState parts; only list4 gets an entry,
                // so the other four sections stay empty.
                final ArrayList list = new ArrayList();
                final ArrayList list2 = new ArrayList();
                final ArrayList list3 = new ArrayList();
                final ArrayList list4 = new ArrayList();
                final ArrayList list5 = new ArrayList();
                // The CallFactory is wrapped three times, DispatchingCallable with 5, DispatchTask
                // with 15, then DispatchWrapper, and the result is put in list4 by a DispatchThunk
                // of kind 28 keyed by the ImageSource KClass.
                final DispatchingCallable dispatchingCallable = new DispatchingCallable(callFactory, 5);
                final DispatchWrapper dispatchWrapper = new DispatchWrapper(new DispatchTask(dispatchingCallable, 15));
                final KClass imageSourceClass = Reflection.a.b(ImageSource.class);
                list4.add(new DispatchThunk(28, dispatchWrapper, imageSourceClass));
                registration.sections = new SectionState(LinearBarcodeWriter.toImmutableList(list), LinearBarcodeWriter.toImmutableList(list2), LinearBarcodeWriter.toImmutableList(list3), LinearBarcodeWriter.toImmutableList(list4), LinearBarcodeWriter.toImmutableList(list5));
                final ImageCacheKey key = DefaultCacheKeys.key;
                final ImageCacheKey key2 = ThumbnailCacheKeys.key;
                // This TimedCacheStrategyFactory, built with 200, is stored in the registry
                // entries under ThumbnailCacheKeys.altKey.
                final TimedCacheStrategyFactory cacheStrategy = new TimedCacheStrategyFactory(200);
                ((Registry)registration.registry).entries.put(ThumbnailCacheKeys.altKey, cacheStrategy);
                // The config is copied twice with different mask values, the second copy taking
                // the first as input, so the stored config carries both copies' changes before
                // build() is called; reversing or dropping a step changes that result.
                final RegistrationConfig config = RegistrationConfig.copy((RegistrationConfig)registration.config, null, 16367);
                registration.config = config;
                registration.config = RegistrationConfig.copy(config, null, 16351);
                return registration.build();
            }
            case 2: {
                final TagApi tagApi = (TagApi)this.first.get();
                final v_2 dispatcher = (v_2)this.second.get();
                tagApi.getClass();
                dispatcher.getClass();
                // AppDependencies takes the dispatcher first and the TagApi second, the reverse of
                // the provider order.
                return new AppDependencies(dispatcher, tagApi);
            }
            case 3: {
                final Context context = (Context)this.first.get();
                final b0_2 scope = (b0_2)this.second.get();
                context.getClass();
                scope.getClass();
                // Indices 3 and 4 each wrap the Context in a PreferenceStore with its own name,
                // "dev_settings" for the ApiEndpointStore and "feature_toggles" for
                // FeatureToggles.
                return new ApiEndpointStore(new PreferenceStore(context, "dev_settings"), scope);
            }
            case 4: {
                final Context context = (Context)this.first.get();
                final RemoteConfig remoteConfig = (RemoteConfig)this.second.get();
                context.getClass();
                remoteConfig.getClass();
                return new FeatureToggles(new PreferenceStore(context, "feature_toggles"), remoteConfig);
            }
            case 5:
                return new PageStore((AppRoomDatabase)this.first.get(), (v_2)this.second.get());
            case 6:
                return new KeywordDataSource((ChannelDao)this.first.get(), (v_2)this.second.get());
            case 7:
                return new KeywordSaveHolder((ChannelDao)this.first.get(), (v_2)this.second.get());
            case 8:
                return new PageApi((StoryChartApi)this.first.get(), (v_2)this.second.get());
            case 9:
                // Indices 9 to 12 pass the same MessageDao and dispatcher to ChannelSwitchParams
                // and differ only in the trailing 0 to 3; index 23 and the default use the same
                // trailing-int form with 0.
                return new ChannelSwitchParams((MessageDao)this.first.get(), (v_2)this.second.get(), 0);
            case 10:
                return new ChannelSwitchParams((MessageDao)this.first.get(), (v_2)this.second.get(), 1);
            case 11:
                return new ChannelSwitchParams((MessageDao)this.first.get(), (v_2)this.second.get(), 2);
            case 12:
                return new ChannelSwitchParams((MessageDao)this.first.get(), (v_2)this.second.get(), 3);
            case 13:
                return new DatabaseProviderArgs((AppRoomDatabase)this.first.get(), (v_2)this.second.get());
            case 14:
                return new RepositoryArgs((UserApi)this.first.get(), (v_2)this.second.get());
            case 15:
                return new ContentState((ScheduledMessagesApi)this.first.get(), (v_2)this.second.get());
            case 16:
                // Index 16 takes an AnalyticsTracker second instead of a v_2, as 17, 25 and 26
                // each take their own non-v_2 type.
                return new ConfirmChannelReplaceViewModel((UserSource)this.first.get(), (AnalyticsTracker)this.second.get());
            case 17:
                // ConfigModel is built at indices 17, 18, 20, 25 and 28, each with a different
                // pair of argument types, so the cast types select the constructor overload.
                return new ConfigModel((UserRepository)this.first.get(), (CufsRepository)this.second.get());
            case 18:
                return new ConfigModel((PageUpdater)this.first.get(), (v_2)this.second.get());
            case 19:
                return new DatabaseBinding((AppRoomDatabase)this.first.get(), (v_2)this.second.get());
            case 20:
                return new ConfigModel((DependencyPair)this.first.get(), (v_2)this.second.get());
            case 21:
                return new InstagramPostsRepository((FlowDao)this.first.get(), (v_2)this.second.get());
            case 22:
                return new KeywordEditInput((FlowDao)this.first.get(), (v_2)this.second.get());
            case 23:
                return new KeywordEditParams((TagDao)this.first.get(), (v_2)this.second.get(), 0);
            case 24:
                return new PageEventHandler((AuthApi)this.first.get(), (v_2)this.second.get());
            case 25:
                return new ConfigModel((SessionStore)this.first.get(), (PageSession)this.second.get());
            case 26:
                return new PageBinding((PageUpdater)this.first.get(), (b0_2)this.second.get());
            case 27:
                return new FlowRepositoryDispatcher((FlowApi)this.first.get(), (v_2)this.second.get());
            case 28:
                return new ConfigModel((AutomationDao)this.first.get(), (v_2)this.second.get());
            // Every index outside 0 to 28 yields a FlowStateHolder with trailing value 0.
            default:
                return new FlowStateHolder((FlowApi)this.first.get(), (v_2)this.second.get(), 0);
        }
    }
}
