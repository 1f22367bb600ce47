/*
 * Supplies a LiveChatWebSocketClient on each get() call by pulling eleven dependencies from the
 * providers given at construction and passing them to the client's constructor in a fixed order.
 * The field names do not match the values they yield. The cast in get() is what fixes each
 * provider's expected type, so a provider wired to the wrong slot fails with ClassCastException at
 * the first get().
 */
package app.di;

import data.conversation.ConversationChannelFlow;

import com.evrilin.data.api.service.ws.WebSocketApi;

import app.conversation3.ConversationSyncRepository;
import app.conversation3.DatabaseDependencies;
import app.conversation3.DatabaseDispatchHolder;

import app.coroutine.cancel.CoroutineDispatcher;
import app.coroutine.cancel.CoroutineScope;

import app.factory.ProviderFactory;

import app.automation.state.StateFactory;

import javax.inject.Provider;

import pages.PageStore;

import billing.PurchaseEvents;

import sync.SyncSettings;

import app.livechat.LiveChatWebSocketClient;
import app.livechat.WebSocketCredentials;

public final class ChatSocketProvider implements Provider {
    public final Provider apiProvider;
    public final Provider tokensProvider;
    public final ProviderFactory sessionProvider;
    public final Provider userProvider;
    public final Provider channelProvider;
    public final Provider settingsProvider;
    public final Provider profileProvider;
    public final Provider statusProvider;
    public final Provider chatProvider;
    public final Provider clientProvider;
    public final Provider sessionStoreProvider;

    /**
     * Four parameters are typed more narrowly than the fields that keep them; after assignment
     * only the Provider interface is used.
     */
    public ChatSocketProvider(Provider apiProvider, Provider tokensProvider, ProviderFactory sessionProvider, StateFactory userProvider, StateFactory channelProvider, InstanceProviderFactory settingsProvider, Provider profileProvider, Provider statusProvider, Provider chatProvider, Provider clientProvider, Provider sessionStoreProvider) {
        this.apiProvider = apiProvider;
        this.tokensProvider = tokensProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
        this.channelProvider = channelProvider;
        this.settingsProvider = settingsProvider;
        this.profileProvider = profileProvider;
        this.statusProvider = statusProvider;
        this.chatProvider = chatProvider;
        this.clientProvider = clientProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    @Override
    public final Object get() {
        // Every provider is called on each get(), so the client gets whatever instance each
        // provider returns at that moment; nothing is cached here.
        WebSocketApi api = (WebSocketApi) this.apiProvider.get();
        WebSocketCredentials credentials = (WebSocketCredentials) this.tokensProvider.get();
        PageStore pageStore = (PageStore) this.sessionProvider.get();
        DatabaseDependencies databaseDependencies = (DatabaseDependencies) this.userProvider.get();
        DatabaseDispatchHolder dispatchHolder = (DatabaseDispatchHolder) this.channelProvider.get();
        SyncSettings syncSettings = (SyncSettings) this.settingsProvider.get();
        ConversationChannelFlow channelFlow = (ConversationChannelFlow) this.profileProvider.get();
        ConversationSyncRepository syncRepository = (ConversationSyncRepository) this.statusProvider.get();
        PurchaseEvents purchaseEvents = (PurchaseEvents) this.chatProvider.get();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.clientProvider.get();
        CoroutineScope scope = (CoroutineScope) this.sessionStoreProvider.get();
        // getClass() is called only for the NullPointerException it raises on a null value, so a
        // missing dependency fails here before the client is built; pageStore is the one value not
        // checked this way and is passed through as is.
        api.getClass();
        credentials.getClass();
        databaseDependencies.getClass();
        dispatchHolder.getClass();
        syncSettings.getClass();
        channelFlow.getClass();
        syncRepository.getClass();
        purchaseEvents.getClass();
        dispatcher.getClass();
        scope.getClass();
        // Argument order matches the fetch order above, and since all eleven types differ,
        // swapping any two would not compile.
        return new LiveChatWebSocketClient(api, credentials, pageStore, databaseDependencies, dispatchHolder, syncSettings, channelFlow, syncRepository, purchaseEvents, dispatcher, scope);
    }
}
