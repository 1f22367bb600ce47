/*
 * Builds the WebSocket stack for a signed-in user's Dagger graph: a dedicated single-thread
 * dispatcher, an OkHttp client that logs network traffic, a Scarlet-generated WebSocketApi whose
 * connection follows the app lifecycle and connectivity, a WebSocketClientImpl that combines that
 * API with credentials, repositories and the dispatcher, and credentials read from UserPrefs.
 * Every provider is @LoggedUserScope, so within one component each runs at most once and its
 * result is shared. The state checker is the client object itself, seen through a second
 * interface.
 */
package com.evrilin.di.app

import androidx.lifecycle.LifecycleOwner

import com.evrilin.data.api.service.ws.WebSocketApi
import com.evrilin.data.api.service.ws.WebSocketClient
import com.evrilin.data.api.service.ws.WebSocketClientImpl
import com.evrilin.data.api.service.ws.WebSocketCredentials
import com.evrilin.data.api.service.ws.WebSocketStateChecker
import com.evrilin.data.prefs.UserPrefs
import com.evrilin.data.repository.page.PageLocalStore
import com.evrilin.data.repository.page.PageRepository
import com.evrilin.data.util.ConnectivityChecker
import com.evrilin.di.WebSocketDispatcher
import com.evrilin.di.WebSocketHttpClient
import com.evrilin.di.logged.LoggedUserScope
import com.evrilin.tinder.coroutines.CoroutinesStreamAdapterFactory
import com.tinder.scarlet.Scarlet
import com.evrilin.tinder.scarlet.lifecycle.android.AndroidLifecycleFactory
import com.tinder.scarlet.messageadapter.moshi.MoshiMessageAdapter
import com.evrilin.tinder.scarlet.retry.ExponentialWithJitterBackoffStrategy
import com.evrilin.tinder.scarlet.websocket.okhttp.OkHttpClientUtils
import com.evrilin.ui.livechat.common.domain.ConversationLabelsRepository
import com.evrilin.ui.livechat.conversationlist.base.domain.LabelAssignmentFinishedFlow
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * As a Kotlin object module, Dagger calls these provider functions on the single object instance
 * and never creates the module.
 */
@Module
object WebSocketModule {

    /**
     * Every coroutine sent to this dispatcher runs on the same named thread, one at a time, so
     * work dispatched here is serialized.
     */
    @Provides
    @LoggedUserScope
    fun provideWebSocketDispatcher(): CoroutineDispatcher =
        Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "mc-web-socket-dispatcher").apply {
                // Thread.MAX_PRIORITY is 10, so the priority becomes 5, which equals
                // Thread.NORM_PRIORITY.
                priority = Thread.MAX_PRIORITY - 5
            }
        }.asCoroutineDispatcher()

    /**
     * The qualifier keeps this client apart from any other OkHttpClient binding. A network
     * interceptor sees the traffic actually sent, including the upgrade handshake.
     */
    @Provides
    @WebSocketHttpClient
    @LoggedUserScope
    fun provideWebSocketOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addNetworkInterceptor(loggingInterceptor)
            .build()

    /**
     * Scarlet.create generates the WebSocketApi implementation. The two lifecycles decide when the
     * socket may connect: one comes from the app lifecycle owner and one from the connectivity
     * flow. Moshi converts messages, and the coroutine adapter exposes the streams.
     */
    @Provides
    @LoggedUserScope
    fun provideWebSocketApi(
        appLifecycleOwner: LifecycleOwner,
        connectivityChecker: ConnectivityChecker,
        @WebSocketHttpClient okHttpClient: OkHttpClient,
        moshi: Moshi,
        prefs: UserPrefs,
    ): WebSocketApi {
        // The replace call changes every "https" in the string, not only the scheme, and then
        // appends the path. A value beginning with "http" alone keeps its scheme. A null serverUrl
        // throws NullPointerException while the graph is being built.
        val webSocketUrl = prefs.serverUrl!!.replace("https", "wss") + "/connection/websocket"
        return Scarlet.Builder()
            .webSocketFactory(
                OkHttpClientUtils.newWebSocketFactory(okHttpClient, webSocketUrl)
            )
            .lifecycles(
                AndroidLifecycleFactory.createByLifecycleOwner(appLifecycleOwner),
                AndroidLifecycleFactory.createByConnectivityState(
                    appLifecycleOwner,
                    connectivityChecker.asFlow()
                )
            )
            .backoffStrategy(ExponentialWithJitterBackoffStrategy(5000L, 25000L))
            .addStreamAdapterFactory(CoroutinesStreamAdapterFactory())
            .addMessageAdapterFactory(MoshiMessageAdapter.Factory(moshi))
            .build()
            .create(WebSocketApi::class.java)
    }

    /**
     * The dispatcher is the qualified single-thread one from provideWebSocketDispatcher. The
     * unqualified CoroutineScope has to come from another module or from the parent graph.
     */
    @Provides
    @LoggedUserScope
    fun provideWebSocketClient(
        api: WebSocketApi,
        credentials: WebSocketCredentials,
        pageLocalStore: PageLocalStore,
        conversationLabelsRepositoryFactory: ConversationLabelsRepository.Factory,
        labelAssignmentFinishedFlow: LabelAssignmentFinishedFlow,
        pageRepository: PageRepository,
        @WebSocketDispatcher dispatcher: CoroutineDispatcher,
        scope: CoroutineScope
    ): WebSocketClient = WebSocketClientImpl(
        api = api,
        credentials = credentials,
        pageLocalStore = pageLocalStore,
        conversationLabelsRepositoryFactory = conversationLabelsRepositoryFactory,
        labelAssignmentFinishedFlow = labelAssignmentFinishedFlow,
        pageRepository = pageRepository,
        dispatcher = dispatcher,
        appScope = scope,
    )

    /**
     * The cast returns the same scoped client object, so both interfaces observe one connection
     * state. It throws ClassCastException at provision if the bound client does not implement
     * WebSocketStateChecker.
     */
    @Provides
    @LoggedUserScope
    fun provideWebSocketStateChecker(client: WebSocketClient): WebSocketStateChecker =
        client as WebSocketStateChecker

    /**
     * Values are read once, on first request, for each component instance. Later changes to the
     * prefs are not seen by this instance, and any null field throws NullPointerException.
     */
    @Provides
    @LoggedUserScope
    fun provideWebSocketCredentials(
        prefs: UserPrefs
    ) = WebSocketCredentials(
        myId = prefs.myId!!,
        token = prefs.wsToken!!,
        timestamp = prefs.timestamp!!,
        myChannel = prefs.myChannel!!
    )
}
