/*
 * Builds one of sixteen app services on each get() call, chosen by the index fixed at
 * construction, from the values of three providers. Each case casts the three provider values to
 * the types that service's constructor needs. The same class can therefore serve many services, as
 * long as the caller wires the providers in the order the chosen case reads them. Case 0 creates
 * an AppRoomDatabase, and case 10 takes an AppRoomDatabase from its first provider.
 */
package app.di;

import android.content.Context;

import com.mobile.analytics.AnalyticsTracker;
import app.api.AttachmentApi;
import app.api.CustomFieldsApi;
import app.api.FlowApi;
import app.api.LiveChatApi;
import app.api.SequenceApi;
import app.api.StoryApi;
import app.api.SubscriberApi;
import app.api.UserApi;
import app.flows.AddressSearchSource;
import app.flows.AutomationsListRepository;
import app.flows.FlowListService;
import app.flows.PaywallDeps;
import app.download.CacheConfig;
import chats.ConversationDependencies;
import com.google.android.gms.internal.measurement.g4_2;
import com.evrilin.data.db.AppRoomDatabase;
import com.squareup.moshi.j0_2;
import app.conversation3.ConversationRepository;
import app.conversation3.ConversationSyncer;
import app.coroutine.cancel.CoroutineDispatcher;
import app.coroutine.cancel.CoroutineScope;
import app.belrera.CufsRepositoryImpl;
import database.DatabaseBuilder;
import database.JournalMode;
import app.automations.syvotro.AutomationStatusItem;
import app.automations.syvotro.SyvoTroAutomationApi;
import com.evrilin.flags.v2.FeatureToggles;
import filters.ConversationFilterHolder;
import app.flow.ops.LastActivePageSaver;
import app.flow.ops.PushTokenStore;
import app.flow.ops.SequenceRunner;
import app.automation.state.FlowStateStore;
import javax.inject.Provider;
import jsonconverters.MoshiConverters;
import jsonconverters.MoshiListConverters;
import jsonconverters.MoshiMapConverters;
import messages.MessageDao;
import pagedata.PageRepository;
import app.cache2.RatingPromptManager;
import app.segments.ScreenDependencies;
import session.SessionStore;
import snippet.SnippetApi;
import snippets.SnippetStore;
import stories.StoryRepository;
import text.FontLoadState;
import app.timezone.TimeZoneSync;
import userprofile.UserRepository;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class LiveChatProvider implements Provider {
    /**
     * Selects the case in get(); values 0 to 14 each have their own branch, and every other value
     * falls to the default.
     */
    public final int index;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public LiveChatProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // Providers are called only inside the chosen branch, so one index never triggers the
        // providers another branch would read.
        switch (this.index) {
            case 0:
                {
                    // The three values are fetched and null-checked before the builder is touched,
                    // so a missing value fails early with NullPointerException.
                    Context context = (Context) this.firstProvider.get();
                    Executor executor = (Executor) this.secondProvider.get();
                    j0_2 moshi = (j0_2) this.thirdProvider.get();
                    context.getClass();
                    executor.getClass();
                    moshi.getClass();
                    DatabaseBuilder builder = g4_2.p(context, AppRoomDatabase.class, "livechat.db");
                    MoshiConverters moshiConverters = new MoshiConverters(moshi);
                    // Three converters share the same third-provider value and are appended to the
                    // builder's own list in the order MoshiConverters, MoshiListConverters,
                    // MoshiMapConverters.
                    ArrayList converterList = builder.converters;
                    converterList.add(moshiConverters);
                    converterList.add(new MoshiListConverters(moshi));
                    converterList.add(new MoshiMapConverters(moshi));
                    // One executor serves both queries and transactions, so database work runs on
                    // whatever threads that single executor supplies.
                    builder.queryExecutor = executor;
                    builder.transactionExecutor = executor;
                    // Write-ahead logging is requested, migrations are not required and
                    // destructive migration is allowed; all of these are set on the builder before
                    // build() produces the database.
                    builder.journalMode = JournalMode.WRITE_AHEAD_LOGGING;
                    builder.requireMigration = false;
                    builder.allowDestructiveMigration = true;
                    // Each call builds a new database object, so sharing one instance depends on
                    // whatever wraps this provider.
                    return (AppRoomDatabase) builder.build();
                }
            case 1:
                return new SnippetStore((LiveChatApi) this.firstProvider.get(), (SnippetApi) this.secondProvider.get(), (CoroutineDispatcher) this.thirdProvider.get());
            case 2:
                // Cases 2 and 7 both return FontLoadState but through different constructors, told
                // apart by the three argument types.
                return new FontLoadState((ConversationSyncer) this.firstProvider.get(), (UserRepository) this.secondProvider.get(), (AnalyticsTracker) this.thirdProvider.get());
            case 3:
                return new LastActivePageSaver((SessionStore) this.firstProvider.get(), (TimeZoneSync) this.secondProvider.get(), (CoroutineScope) this.thirdProvider.get());
            case 4:
                {
                    SessionStore sessionStore = (SessionStore) this.firstProvider.get();
                    UserApi userApi = (UserApi) this.secondProvider.get();
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.thirdProvider.get();
                    // The providers are read as session, user API, dispatcher, while the
                    // constructor takes the dispatcher first; case 5 reads the same three types
                    // with the first two providers swapped.
                    return new PushTokenStore(dispatcher, userApi, sessionStore);
                }
            case 5:
                {
                    UserApi userApi = (UserApi) this.firstProvider.get();
                    SessionStore sessionStore = (SessionStore) this.secondProvider.get();
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.thirdProvider.get();
                    return new SequenceRunner(dispatcher, userApi, sessionStore);
                }
            case 6:
                return new FlowStateStore((FlowApi) this.firstProvider.get(), (CoroutineDispatcher) this.secondProvider.get(), (AddressSearchSource) this.thirdProvider.get());
            case 7:
                return new FontLoadState((MessageDao) this.firstProvider.get(), (FlowApi) this.secondProvider.get(), (CoroutineDispatcher) this.thirdProvider.get());
            case 8:
                return new CufsRepositoryImpl((SubscriberApi) this.firstProvider.get(), (SequenceApi) this.secondProvider.get(), (CustomFieldsApi) this.thirdProvider.get());
            case 9:
                return new StoryRepository((StoryApi) this.firstProvider.get(), (CoroutineScope) this.secondProvider.get(), (CoroutineDispatcher) this.thirdProvider.get());
            case 10:
                // Takes the database from the first provider, the kind that case 0 builds.
                return new ConversationRepository((AppRoomDatabase) this.firstProvider.get(), (ConversationDependencies) this.secondProvider.get(), (CoroutineDispatcher) this.thirdProvider.get());
            case 11:
                return new RatingPromptManager((ConversationFilterHolder) this.firstProvider.get(), (CoroutineScope) this.secondProvider.get(), (SessionStore) this.thirdProvider.get());
            case 12:
                return new CacheConfig((Context) this.firstProvider.get(), (AttachmentApi) this.secondProvider.get(), (CoroutineDispatcher) this.thirdProvider.get());
            case 13:
                return new AutomationStatusItem((SyvoTroAutomationApi) this.firstProvider.get(), (AutomationsListRepository) this.secondProvider.get(), (CoroutineDispatcher) this.thirdProvider.get());
            case 14:
                return new PaywallDeps((FlowListService) this.firstProvider.get(), (AutomationsListRepository) this.secondProvider.get(), (CoroutineDispatcher) this.thirdProvider.get());
            // Reached for any index outside 0 to 14, including negatives, so a wrong index yields
            // a ScreenDependencies or a ClassCastException rather than an error naming the index.
            default:
                return new ScreenDependencies((SessionStore) this.firstProvider.get(), (PageRepository) this.secondProvider.get(), (FeatureToggles) this.thirdProvider.get());
        }
    }
}
