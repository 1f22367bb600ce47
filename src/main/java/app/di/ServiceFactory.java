/*
 * Turns one injected provider into a service interface, platform object or DAO, and the case id
 * chooses which. Most cases cast the provider's result to ApiClient and ask
 * AuthHeaders.createService for a typed interface. Others build objects from a Context,
 * FirebaseAnalytics, a lifecycle owner or a j0_2 instance. The last three read a DAO from
 * AppRoomDatabase and pass it to Avatar.register before returning it. No result is kept here, so
 * each get() call goes back to the provider.
 */
package app.di;

import android.content.Context;
import android.location.Geocoder;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.x0_2;

import analytics.FirebaseEventTracker;
import analytics.FirebaseHolder;

import app.api.InviteApi;
import app.api.ScheduledMessagesApi;
import app.api.SequenceApi;
import app.api.SettingsApi;
import app.api.SmartSegmentApi;
import app.api.StoryApi;
import app.api.SubscriberApi;
import app.api.TagApi;
import app.api.UpdateScreenApi;
import app.api.UserApi;

import apiclient.ApiClient;

import app.automation3.AutomationRemote;

import app.util7.Avatar;

import cache.SizeLimitPolicy;
import cache.VideoCache;

import cancellation.CancellationManager;

import channels.ChannelRegistry;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evrilin.data.api.adapter.JsonConverterFactory;
import com.evrilin.data.db.AppRoomDatabase;
import com.squareup.moshi.j0_2;

import dao.AutomationDao;
import dao.ChannelDao;
import dao.SubscriberDao;

import home.data.HomeApi;

import java.io.File;

import app.labels.LabelsApi;

import media.MediaKeyGenerator;

import playback.PlayerFactory;

import javax.inject.Provider;

import services.AuthHeaders;

import snippet.SnippetApi;

import storage.ConversationDao;

import timezone.TimeZoneDao;

public final class ServiceFactory implements Provider {

    /**
     * Picks the branch of get(). Values 0 through 28 have their own branch, and any other value
     * returns the conversation DAO.
     */
    public final int caseId;
    /**
     * Its result must match the active case (ApiClient, Context, FirebaseAnalytics,
     * LifecycleOwner, j0_2 or AppRoomDatabase), or get() throws ClassCastException.
     */
    public final Provider provider;

    public ServiceFactory(Provider provider, int caseId) {
        this.caseId = caseId;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0: {
                // Service cases share one pattern: fetch the ApiClient, create the interface with
                // AuthHeaders.createService and cast the result to that same interface.
                return ((HomeApi)AuthHeaders.createService((ApiClient)this.provider.get(), HomeApi.class));
            }
            case 1: {
                return ((InviteApi)AuthHeaders.createService((ApiClient)this.provider.get(), InviteApi.class));
            }
            case 2: {
                // Cases 2, 11 and 16 obtain DAO-named interfaces through the same createService
                // path as the API interfaces.
                return ((ChannelDao)AuthHeaders.createService((ApiClient)this.provider.get(), ChannelDao.class));
            }
            case 3: {
                return ((LabelsApi)AuthHeaders.createService((ApiClient)this.provider.get(), LabelsApi.class));
            }
            case 4: {
                Object object = this.provider.get();
                j0_2 moshi = (j0_2)object;
                moshi.getClass();
                // The converter is layered: the j0_2 instance is wrapped in a JsonConverterFactory
                // created with 1. That factory is wrapped again in one created with 0, which is
                // what callers receive.
                JsonConverterFactory jsonConverterFactory = new JsonConverterFactory(moshi, 1);
                JsonConverterFactory resultConverterFactory = new JsonConverterFactory(jsonConverterFactory, 0);
                return resultConverterFactory;
            }
            case 5: {
                return ((ScheduledMessagesApi)AuthHeaders.createService((ApiClient)this.provider.get(), ScheduledMessagesApi.class));
            }
            case 6: {
                return ((SequenceApi)AuthHeaders.createService((ApiClient)this.provider.get(), SequenceApi.class));
            }
            case 7: {
                return ((SettingsApi)AuthHeaders.createService((ApiClient)this.provider.get(), SettingsApi.class));
            }
            case 8: {
                return ((SmartSegmentApi)AuthHeaders.createService((ApiClient)this.provider.get(), SmartSegmentApi.class));
            }
            case 9: {
                return ((SnippetApi)AuthHeaders.createService((ApiClient)this.provider.get(), SnippetApi.class));
            }
            case 10: {
                return ((StoryApi)AuthHeaders.createService((ApiClient)this.provider.get(), StoryApi.class));
            }
            case 11: {
                return ((SubscriberDao)AuthHeaders.createService((ApiClient)this.provider.get(), SubscriberDao.class));
            }
            case 12: {
                return ((SubscriberApi)AuthHeaders.createService((ApiClient)this.provider.get(), SubscriberApi.class));
            }
            case 13: {
                return ((TagApi)AuthHeaders.createService((ApiClient)this.provider.get(), TagApi.class));
            }
            case 14: {
                return ((UpdateScreenApi)AuthHeaders.createService((ApiClient)this.provider.get(), UpdateScreenApi.class));
            }
            case 15: {
                return ((UserApi)AuthHeaders.createService((ApiClient)this.provider.get(), UserApi.class));
            }
            case 16: {
                return ((AutomationDao)AuthHeaders.createService((ApiClient)this.provider.get(), AutomationDao.class));
            }
            case 17: {
                Context context = (Context)this.provider.get();
                // getClass() throws NullPointerException when the provider returns no Context,
                // before any object is built.
                context.getClass();
                return new CancellationManager(context);
            }
            case 18: {
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics)this.provider.get();
                firebaseAnalytics.getClass();
                FirebaseHolder firebaseHolder = new FirebaseHolder(firebaseAnalytics);
                return firebaseHolder;
            }
            case 19: {
                Context context = (Context)this.provider.get();
                context.getClass();
                // 40 MB limit for the "media" cache directory.
                SizeLimitPolicy sizeLimitPolicy = new SizeLimitPolicy(41943040L);
                MediaKeyGenerator mediaKeyGenerator = new MediaKeyGenerator(context);
                VideoCache videoCache = new VideoCache(
                        new File(context.getCacheDir(), "media"),
                        sizeLimitPolicy,
                        mediaKeyGenerator
                );
                return videoCache;
            }
            case 20: {
                FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics)this.provider.get();
                firebaseAnalytics.getClass();
                return new FirebaseEventTracker(firebaseAnalytics);
            }
            case 21: {
                Context context = (Context)this.provider.get();
                context.getClass();
                return new Geocoder(context);
            }
            case 22: {
                Context context = (Context)this.provider.get();
                context.getClass();
                return new PlayerFactory(context);
            }
            case 23: {
                Context context = (Context)this.provider.get();
                context.getClass();
                // NotificationManagerCompat.from wraps the given context, and the result is
                // null-checked before being returned.
                NotificationManagerCompat compat = NotificationManagerCompat.from(context);
                compat.getClass();
                return compat;
            }
            case 24: {
                Context context = (Context)this.provider.get();
                context.getClass();
                // Places.createClient requires the Places SDK to have been initialized before this
                // case runs, otherwise it throws.
                PlacesClient placesClient = Places.createClient(context);
                placesClient.getClass();
                return placesClient;
            }
            case 25: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner)this.provider.get();
                lifecycleOwner.getClass();
                return x0_2.h(lifecycleOwner.getLifecycle());
            }
            case 26: {
                Context context = (Context)this.provider.get();
                context.getClass();
                // ChannelRegistry.getInstance is called on every get(), so any sharing of the
                // registry comes from that method and not from this factory.
                ChannelRegistry instance = ChannelRegistry.getInstance(context);
                instance.getClass();
                return instance;
            }
            case 27: {
                AppRoomDatabase appRoomDatabase = (AppRoomDatabase)this.provider.get();
                appRoomDatabase.getClass();
                // Cases 27, 28 and the default each take a DAO from the database and pass it to
                // Avatar.register before returning it, so registration runs on every get() call.
                AutomationRemote automationRemote = appRoomDatabase.mediaDao();
                Avatar.register(automationRemote);
                return automationRemote;
            }
            case 28: {
                AppRoomDatabase appRoomDatabase = (AppRoomDatabase)this.provider.get();
                appRoomDatabase.getClass();
                TimeZoneDao timeZoneDao = appRoomDatabase.timeZoneDao();
                Avatar.register(timeZoneDao);
                return timeZoneDao;
            }
            default: {
                AppRoomDatabase appRoomDatabase = (AppRoomDatabase)this.provider.get();
                appRoomDatabase.getClass();
                ConversationDao conversationDao = appRoomDatabase.conversationDao();
                Avatar.register(conversationDao);
                return conversationDao;
            }
        }
    }
}
