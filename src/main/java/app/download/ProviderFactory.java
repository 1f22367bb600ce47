/*
 * Builds one of eleven construction recipes on demand from a pair of injected providers; the int
 * fixed at construction chooses which recipe. Each get() calls primaryProvider.get() and then
 * secondaryProvider.get() and casts both results to the chosen constructor's parameter types. It
 * then returns a freshly constructed object, so nothing is cached here.
 */
package app.download;

import android.content.Context;

import app.api.AudienceApi;
import app.api.ConfigApi;
import app.api.SettingsApi;
import app.api.SmartSegmentApi;
import app.bridge2.TaggedWrapper;
import app.config.ConfigRepository;
import app.conversation5.PushNotificationConfig;
import kotlinx.coroutines.CoroutineDispatcher;
import app.core2.PreferenceStore;
import app.flow.ops.PushTokenStore;
import app.holder3.TaggedHolder;
import app.inbox.SessionStore;
import app.network.okhttp.CallFactory;
import app.pagebinding.FacebookPagesApi;
import app.pagebinding.PageContext;
import app.timezone.TimezoneLocalDataSource;
import app.timezone.TimezoneRemoteDataSource;
import com.evrilin.data.db.AppRoomDatabase;
import dao.ChannelDao;
import dao.FlowDao;
import home.data.HomeApi;
import home.data.HomeRepository;
import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    /**
     * Values 0 to 9 pick their own case in get(); any other value, including a negative one, falls
     * to the ChannelDao recipe.
     */
    public final int index;
    public final Provider primaryProvider;
    public final Provider secondaryProvider;

    public ProviderFactory(Provider provider, Provider provider2, int i) {
        this.index = i;
        this.primaryProvider = provider;
        this.secondaryProvider = provider2;
    }

    // The index selects which dependency is built from the two providers
    @Override
    public final Object get() {
        // Example: index 5 takes an AppRoomDatabase from primaryProvider and a CoroutineDispatcher
        // from secondaryProvider and returns a new TimezoneLocalDataSource. If a provider yields
        // an object of another type, the cast throws ClassCastException.
        switch (this.index) {
            case 0:
                return new PreferenceStore((Context) this.primaryProvider.get(), (CallFactory) this.secondaryProvider.get());
            case 1:
                return new PageContext((FacebookPagesApi) this.primaryProvider.get(), (CoroutineDispatcher) this.secondaryProvider.get());
            case 2:
                return new PushNotificationConfig((SessionStore) this.primaryProvider.get(), (PushTokenStore) this.secondaryProvider.get());
            case 3:
                // Indices 3 and 4 both construct TaggedHolder, but through different constructors:
                // one takes AudienceApi and SmartSegmentApi, the other a FlowDao with a
                // dispatcher. Index 8 and the default branch likewise share TaggedWrapper.
                return new TaggedHolder((AudienceApi) this.primaryProvider.get(), (SmartSegmentApi) this.secondaryProvider.get());
            case 4:
                return new TaggedHolder((FlowDao) this.primaryProvider.get(), (CoroutineDispatcher) this.secondaryProvider.get());
            case 5:
                return new TimezoneLocalDataSource((AppRoomDatabase) this.primaryProvider.get(), (CoroutineDispatcher) this.secondaryProvider.get());
            case 6:
                return new TimezoneRemoteDataSource((SettingsApi) this.primaryProvider.get(), (CoroutineDispatcher) this.secondaryProvider.get());
            case 7:
                return new HomeRepository((HomeApi) this.primaryProvider.get(), (CoroutineDispatcher) this.secondaryProvider.get());
            case 8:
                return new TaggedWrapper((ConfigApi) this.primaryProvider.get(), (CoroutineDispatcher) this.secondaryProvider.get());
            case 9:
                return new ConfigRepository((AppRoomDatabase) this.primaryProvider.get(), (CoroutineDispatcher) this.secondaryProvider.get());
            default:
                return new TaggedWrapper((ChannelDao) this.primaryProvider.get(), (CoroutineDispatcher) this.secondaryProvider.get());
        }
    }
}
