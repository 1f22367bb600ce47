/*
 * Builds one of thirty values from a single delegate provider, the branch chosen by the index
 * fixed at construction. The branches fall into groups: DAOs fetched from an AppRoomDatabase, a
 * dispatcher made from an Executor, preference-backed storage opened from a Context, WebSocket
 * credentials read from stored session values, and an HTTP call factory around one interceptor.
 * Many further branches are one-argument wrappers around the delegate's value. Because the
 * delegate's type is fixed only by each cast, one delegate can serve just the branches whose cast
 * it satisfies.
 */
package app.di;

import android.content.Context;

import com.mobile.analytics.AnalyticsTracker;
import app.conversation4.UserDao;
import com.evrilin.data.db.AppRoomDatabase;
import com.evrilin.ui.livechat.conversation.base.presentation.shortcut.ShortcutViewModel;
import com.squareup.moshi.JsonAdapter;
import app.content.ContentState;
import app.conversation3.SessionKey;
import app.coroutine.cancel.CoroutineLauncher2;
import cufsdata.CustomFieldsSource;
import customfields.CustomFieldsRepository;
import di.DiHolder;
import endpoints.ApiEndpointProvider;
import app.factory.DependencyPair;
import app.flow.ops.ChannelSource;
import app.flow.ops.ClientSource;
import app.flow.ops.EventRepo;
import app.flow.ops.PageCollector;
import app.flow.ops.PageLoader;
import flowops.PageRepository;
import app.flow.ops.PageSourceRef;
import flowops.PageStore;
import app.flow.ops.SmsPaidPriceChecker;
import app.flow.ops.SourceWrapper;
import app.flow.ops.StoreHolder;
import app.flow.ops.TagFlowLoader;
import app.flow.ops.UserSource;
import app.network.okhttp.CallFactory;
import httpclient.InterceptorBuilder;
import javax.inject.Provider;
import interceptors.RequestInterceptor;
import app.pages.flow.LiveChatSettingsRepository;
import location.LocationDatabase;
import app.network.AuthInterceptor;
import app.network.BaseUrlInterceptor;
import app.coroutines.PageUpdater;
import pagesync.PageSyncSource;
import results.ResultHolder;
import app.inbox.PageStorage;
import app.inbox.SessionPrefs;
import session.SessionStore;
import app.inbox.UserStorage;
import snippets.SnippetStore;
import app.core2.PreferenceStore;
import app.support.TaggedHolder;
import app.timezone.TimeZoneSync;
import userprofile.UserRepository;
import app.util7.Avatar;
import app.livechat.WebSocketCredentials;

import java.util.concurrent.Executor;

public final class SwitchingProvider implements Provider {
    /**
     * Values 0 to 28 each pick their own branch; every other value, negatives included, reaches
     * the default.
     */
    public final int index;
    public final Provider delegate;

    public SwitchingProvider(Provider delegate, int index) {
        this.index = index;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // The index selects which dependency this provider builds from its delegate.
        switch (this.index) {
            case 0:
                {
                    AppRoomDatabase database = (AppRoomDatabase) this.delegate.get();
                    // The database is null-checked via getClass() before its DAO accessor is
                    // called. The DAO then goes through Avatar.checkProvided before it is
                    // returned, the same sequence as in cases 1 and 2.
                    database.getClass();
                    LocationDatabase dao = database.settingsDao();
                    Avatar.checkProvided(dao);
                    return dao;
                }
            case 1:
                {
                    AppRoomDatabase database = (AppRoomDatabase) this.delegate.get();
                    database.getClass();
                    SessionKey dao = database.recentDao();
                    Avatar.checkProvided(dao);
                    return dao;
                }
            case 2:
                {
                    AppRoomDatabase database = (AppRoomDatabase) this.delegate.get();
                    database.getClass();
                    UserDao dao = database.folderDao();
                    Avatar.checkProvided(dao);
                    return dao;
                }
            case 3:
                {
                    Executor executor = (Executor) this.delegate.get();
                    executor.getClass();
                    return CoroutineLauncher2.fromExecutor(executor);
                }
            case 4:
                {
                    Context context = (Context) this.delegate.get();
                    context.getClass();
                    // Cases 4, 5 and 6 each open a PreferenceStore under its own name
                    // (evrilin_app, evrilin_config, evrilin) and wrap it in a different class;
                    // changing a name points that holder at a different store.
                    PreferenceStore store = new PreferenceStore(context, "evrilin_app");
                    return new PageStorage(store);
                }
            case 5:
                {
                    Context context = (Context) this.delegate.get();
                    context.getClass();
                    PreferenceStore store = new PreferenceStore(context, "evrilin_config");
                    return new UserStorage(store);
                }
            case 6:
                {
                    Context context = (Context) this.delegate.get();
                    context.getClass();
                    PreferenceStore store = new PreferenceStore(context, "evrilin");
                    return new SessionPrefs(store);
                }
            case 7:
                {
                    SessionStore sessionStore = (SessionStore) this.delegate.get();
                    sessionStore.getClass();
                    // The delegate must actually be a SessionPrefs: any other SessionStore passes
                    // the null check but fails this cast with ClassCastException.
                    SessionPrefs sessionPrefs = (SessionPrefs) sessionStore;
                    // The id and the three stored strings are each null-checked, so credentials
                    // are built only when all four are present; a null from any read throws
                    // NullPointerException instead.
                    String myId = sessionPrefs.getMyId();
                    myId.getClass();
                    // The stored values are read straight from the preferences behind the
                    // SessionPrefs, under the keys ws_token, timestamp and my_channel.
                    PreferenceStore store = sessionPrefs.storage;
                    String wsToken = store.getString("ws_token");
                    wsToken.getClass();
                    String timestamp = store.getString("timestamp");
                    timestamp.getClass();
                    String myChannel = store.getString("my_channel");
                    myChannel.getClass();
                    return new WebSocketCredentials(myId, wsToken, timestamp, myChannel);
                }
            case 8:
                {
                    RequestInterceptor interceptor = (RequestInterceptor) this.delegate.get();
                    interceptor.getClass();
                    // A new builder is made on each call, holding just the one interceptor from
                    // the delegate, and is passed whole to CallFactory.
                    InterceptorBuilder builder = new InterceptorBuilder();
                    builder.interceptors.add(interceptor);
                    return new CallFactory(builder);
                }
            case 9:
                // From here on, most branches pass the delegate's value without a null check, so a
                // null value goes to the constructor rather than being rejected here.
                return new PageSyncSource((PageUpdater) this.delegate.get());
            case 10:
                return new LiveChatSettingsRepository((PageUpdater) this.delegate.get());
            case 11:
                return new CustomFieldsRepository((CustomFieldsSource) this.delegate.get());
            case 12:
                {
                    JsonAdapter adapter = (JsonAdapter) this.delegate.get();
                    adapter.getClass();
                    // The adapter is assigned to the holder's field after construction rather than
                    // passed to a constructor.
                    ResultHolder holder = new ResultHolder();
                    holder.adapter = adapter;
                    return holder;
                }
            case 13:
                return new BaseUrlInterceptor((ApiEndpointProvider) this.delegate.get());
            case 14:
                // Unlike the other branches, this one passes the delegate provider itself rather
                // than its value. get() is therefore not called here, and the interceptor decides
                // when to resolve it.
                return new AuthInterceptor(this.delegate);
            case 15:
                return new ShortcutViewModel((AnalyticsTracker) this.delegate.get());
            case 16:
                return new SourceWrapper((SessionStore) this.delegate.get(), 0);
            case 17:
                return new TaggedHolder((DiHolder) this.delegate.get());
            case 18:
                return new PageCollector((DependencyPair) this.delegate.get());
            case 19:
                return new StoreHolder((DiHolder) this.delegate.get());
            case 20:
                return new EventRepo((ContentState) this.delegate.get());
            case 21:
                return new SmsPaidPriceChecker((SessionStore) this.delegate.get());
            case 22:
                return new PageRepository((SnippetStore) this.delegate.get());
            case 23:
                return new UserSource((UserRepository) this.delegate.get());
            case 24:
                return new TagFlowLoader((TimeZoneSync) this.delegate.get());
            case 25:
                return new PageLoader((ContentState) this.delegate.get());
            case 26:
                return new PageStore((PageUpdater) this.delegate.get());
            case 27:
                return new ClientSource((UserRepository) this.delegate.get(), 0);
            case 28:
                return new PageSourceRef((UserRepository) this.delegate.get());
            // Any index outside 0 to 28 builds a ChannelSource, so an out-of-range index fails
            // only if the delegate's value is not a UserRepository.
            default:
                return new ChannelSource((UserRepository) this.delegate.get());
        }
    }
}
