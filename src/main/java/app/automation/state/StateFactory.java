/*
 * A javax.inject Provider that builds one of thirty dependency types from two upstream providers,
 * picking the type by an index fixed at construction. get() pulls a value from the first provider,
 * then from the second, casts each to the type the chosen case expects, and passes both to a new
 * object, so every call returns a fresh instance. The index and the two providers must agree with
 * each other. A mismatch is not caught when the factory is built and shows up only as a
 * ClassCastException inside get().
 */
package app.automation.state;

import android.content.Context;

import com.evrilin.data.db.AppRoomDatabase;

import app.api.AiAssistantApi;
import app.api.FlowApi;
import app.api.InviteApi;
import app.api.LiveChatApi;
import app.api.UpdateScreenApi;
import app.automation.buttons.ResourceHolder;
import com.evrilin.data.api.service.rest.automation.StoryReplyApi;
import app.automations.KeywordEditParams;
import app.billing.MultiHandler;
import app.conversation3.ConversationSyncer;
import app.conversation3.DatabaseDependencies;
import app.conversation3.DatabaseDispatchHolder;
import app.conversation3.InboxDependencies;
import app.conversation3.StoreDependencies;
import app.conversation3.StoreDispatchHolder;
import app.database.TypedHolder;
import app.download.CacheConfig;
import app.inbox.InboxRepository;
import app.message.flow.DeferredInitializer;
import app.network.okhttp.ObjectHolder;
import app.send.ConversationFilter;
import app.send.ConversationPair;
import app.send.ConversationPairHolder;
import app.snippet.SnippetStorage;
import app.snippets.ScheduledMessagesRepository;
import app.snippets.SnippetsSync;
import app.stories.StoriesViewModel;
import analytics.AnalyticsNotifier;
import media.MediaAttachment;
import zalvovan.ZalvoVanApi;
import zalvovan.ZalvoVanRepository;
import page.state.PageSession;
import userprofile.UserRepository;
import di.ServiceLocator;
import account.AccountService;
import conversation.ConversationStore;
import session.SessionStore;
import clock.ClockSource;
import permission.PermissionService;
import data.ApiClient;
import data.TagDao;
import data.UserService;
import app.coroutine.cancel.v_2;
import javax.inject.Provider;
import cache.PageCache;
import com.mobile.analytics.AnalyticsTracker;

public final class StateFactory implements Provider {

    // Selects which dependency get() builds.
    public final int providerIndex;
    /**
     * Supplies the constructor's first argument in every case, and its get() always runs before
     * the second provider's.
     */
    public final Provider firstProvider;
    /**
     * Supplies the second argument, which is a v_2 in most cases. Cases 6, 12, 15, 21, 22, 26, 27,
     * 28 and the default expect other types here.
     */
    public final Provider secondProvider;

    /**
     * Nothing is validated here. A null provider fails only when get() reaches it, and an index
     * with no matching case simply falls to the default branch.
     */
    public StateFactory(Provider provider, Provider provider2, int class_id) {
        this.providerIndex = class_id;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        // Every case reads firstProvider before secondProvider, so any side effects of those two
        // providers always happen in that order.
        switch (this.providerIndex) {
            case 0: {
                FlowApi flowApi = (FlowApi) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                // The constant 1 is FlowStateHolder's listSize, which that constructor handles the
                // same way as any other value.
                return new FlowStateHolder(flowApi, coroutineDispatcher, 1);
            }
            case 1: {
                UpdateScreenApi updateScreenApi = (UpdateScreenApi) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new PageSession(updateScreenApi, coroutineDispatcher);
            }
            case 2: {
                AiAssistantApi aiAssistantApi = (AiAssistantApi) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new ResourceHolder(aiAssistantApi, coroutineDispatcher);
            }
            case 3: {
                ApiClient apiClient = (ApiClient) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new MediaAttachment(apiClient, coroutineDispatcher);
            }
            case 4: {
                SnippetStorage snippetStorage = (SnippetStorage) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new ScheduledMessagesRepository(snippetStorage, coroutineDispatcher);
            }
            case 5: {
                SnippetStorage snippetStorage = (SnippetStorage) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new SnippetsSync(snippetStorage, coroutineDispatcher);
            }
            case 6: {
                Context context = (Context) this.firstProvider.get();
                InboxRepository inboxRepository = (InboxRepository) this.secondProvider.get();
                // Unlike most cases, this one takes a Context and an InboxRepository rather than
                // an API paired with a v_2.
                return new AnalyticsNotifier(context, inboxRepository);
            }
            case 7: {
                UserService userService = (UserService) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new TypedHolder(userService, coroutineDispatcher);
            }
            case 8: {
                ApiClient apiClient = (ApiClient) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                // Cases 8 and 9 build the same type from the same inputs and differ only in the
                // trailing int, 0 here and 1 in the next case.
                return new StoryReplyApi(apiClient, coroutineDispatcher, 0);
            }
            case 9: {
                ApiClient apiClient = (ApiClient) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new StoryReplyApi(apiClient, coroutineDispatcher, 1);
            }
            case 10: {
                InviteApi inviteApi = (InviteApi) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                // The same class is built in case 7 with a UserService; here its first argument is
                // an InviteApi instead.
                return new TypedHolder(inviteApi, coroutineDispatcher);
            }
            case 11: {
                ZalvoVanApi zalvoVanApi = (ZalvoVanApi) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new ZalvoVanRepository(zalvoVanApi, coroutineDispatcher);
            }
            case 12: {
                ServiceLocator serviceLocator = (ServiceLocator) this.firstProvider.get();
                UserRepository userRepository = (UserRepository) this.secondProvider.get();
                // MultiHandler is built in cases 12, 13 and 25, each time from a different pair of
                // argument types.
                return new MultiHandler(serviceLocator, userRepository);
            }
            case 13: {
                PermissionService permissionService = (PermissionService) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new MultiHandler(permissionService, coroutineDispatcher);
            }
            case 14: {
                UserService userService = (UserService) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new AccountService(userService, coroutineDispatcher);
            }
            case 15: {
                SessionStore sessionStore = (SessionStore) this.firstProvider.get();
                ClockSource clockSource = (ClockSource) this.secondProvider.get();
                // Neither argument here is a v_2: this case takes a SessionStore and a
                // ClockSource.
                return new DeferredInitializer(sessionStore, clockSource);
            }
            case 16: {
                TagDao tagDao = (TagDao) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                // KeywordEditParams is built in cases 16, 23 and 24 from identical inputs, told
                // apart only by the trailing 1, 2 or 3.
                return new KeywordEditParams(tagDao, coroutineDispatcher, 1);
            }
            case 17: {
                AppRoomDatabase appRoomDatabase = (AppRoomDatabase) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                // Cases 17 and 19 both take the database and a v_2 but build different classes, as
                // do cases 18 and 20 with a LiveChatApi.
                return new DatabaseDependencies(appRoomDatabase, coroutineDispatcher);
            }
            case 18: {
                LiveChatApi liveChatApi = (LiveChatApi) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new StoreDependencies(liveChatApi, coroutineDispatcher);
            }
            case 19: {
                AppRoomDatabase appRoomDatabase = (AppRoomDatabase) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new DatabaseDispatchHolder(appRoomDatabase, coroutineDispatcher);
            }
            case 20: {
                LiveChatApi liveChatApi = (LiveChatApi) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new StoreDispatchHolder(liveChatApi, coroutineDispatcher);
            }
            case 21: {
                StoreDispatchHolder storeDependencies = (StoreDispatchHolder) this.firstProvider.get();
                DatabaseDispatchHolder databaseDependencies = (DatabaseDispatchHolder) this.secondProvider.get();
                // The first provider must yield a StoreDispatchHolder like the one case 20 builds,
                // and the second a DatabaseDispatchHolder like the one case 19 builds. Whoever
                // constructs this factory decides that wiring.
                return new ConversationSyncer(storeDependencies, databaseDependencies);
            }
            case 22: {
                ConversationStore conversationStore = (ConversationStore) this.firstProvider.get();
                ConversationFilter conversationFilter = (ConversationFilter) this.secondProvider.get();
                return new InboxDependencies(conversationStore, conversationFilter);
            }
            case 23: {
                TagDao tagDao = (TagDao) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new KeywordEditParams(tagDao, coroutineDispatcher, 2);
            }
            case 24: {
                TagDao tagDao = (TagDao) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new KeywordEditParams(tagDao, coroutineDispatcher, 3);
            }
            case 25: {
                LiveChatApi liveChatApi = (LiveChatApi) this.firstProvider.get();
                v_2 coroutineDispatcher = (v_2) this.secondProvider.get();
                return new MultiHandler(liveChatApi, coroutineDispatcher);
            }
            case 26: {
                CacheConfig cacheConfig = (CacheConfig) this.firstProvider.get();
                StoreDispatchHolder storeDependencies = (StoreDispatchHolder) this.secondProvider.get();
                // The first argument is a CacheConfig and the second a StoreDispatchHolder, like
                // the one case 20 produces.
                return new ObjectHolder(cacheConfig, storeDependencies);
            }
            case 27: {
                StoreDispatchHolder storeDependencies = (StoreDispatchHolder) this.firstProvider.get();
                DatabaseDispatchHolder databaseDependencies = (DatabaseDispatchHolder) this.secondProvider.get();
                // Cases 21, 27 and 28 take the same two holder types in the same order but
                // construct three different classes.
                return new ConversationPair(storeDependencies, databaseDependencies);
            }
            case 28: {
                StoreDispatchHolder storeDependencies = (StoreDispatchHolder) this.firstProvider.get();
                DatabaseDispatchHolder databaseDependencies = (DatabaseDispatchHolder) this.secondProvider.get();
                return new ConversationPairHolder(storeDependencies, databaseDependencies);
            }
            // Any index outside 0 to 28, including a negative one, lands here and builds a
            // StoriesViewModel. A wrong index therefore fails only through a cast in this branch,
            // never through a missing case.
            default: {
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.firstProvider.get();
                PageCache pageCache = (PageCache) this.secondProvider.get();
                return new StoriesViewModel(analyticsTracker, pageCache);
            }
        }
    }
}
