/*
 * Builds the app's network stack for the dependency graph: it reads the API base URL from
 * developer preferences, creates OkHttp clients with different timeouts and interceptor chains,
 * and assembles one Moshi instance holding the project's custom JSON readers. These are combined
 * into Retrofit instances, from which each REST service interface is created. Most services come
 * from the default Retrofit, AiAssistantApi uses the one with the longer read timeout, and
 * SyvoTroApi has its own Gson-based Retrofit in the nested module. Two single-thread coroutine
 * dispatchers are also supplied. Bindings marked AppScope are created once per component and then
 * shared, so each Retrofit keeps the base URL it read when it was first built.
 */
package com.evrilin.di.app

import android.app.Application
import android.os.Build
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.evrilin.EvriLinApplication
import com.evrilin.data.api.adapter.ChannelJsonReader
import com.evrilin.data.api.adapter.ChannelProfileJsonReader
import com.evrilin.data.api.adapter.CufJsonReader
import com.evrilin.data.api.adapter.FirstAutomationMessageAdapterFactory
import com.evrilin.data.api.adapter.FlowTriggersJsonReader
import com.evrilin.data.api.adapter.MoshiConverterFactoryWrapper
import com.evrilin.data.api.adapter.PageJsonReader
import com.evrilin.data.api.adapter.message.MessageJsonReader
import com.evrilin.data.api.dto.flow.IgPostJsonReader
import com.evrilin.data.api.dto.flow.PublishFlowMessageJsonAdapter
import com.evrilin.data.api.endpoint.ApiEndpointProvider
import com.evrilin.data.api.endpoint.factory.ApiEndpointFactory
import com.evrilin.data.api.interceptor.AcceptLanguageInterceptor
import com.evrilin.data.api.interceptor.ApiStandInterceptor
import com.evrilin.data.api.interceptor.AuthInterceptor
import com.evrilin.data.api.interceptor.CoilAuthInterceptor
import com.evrilin.data.api.interceptor.UserAgentInterceptor
import com.evrilin.data.api.service.rest.AiAssistantApi
import com.evrilin.data.api.service.rest.AnalyticsApi
import com.evrilin.data.api.service.rest.AttachApi
import com.evrilin.data.api.service.rest.AudienceApi
import com.evrilin.data.api.service.rest.AuthApi
import com.evrilin.data.api.service.rest.ConfigApi
import com.evrilin.data.api.service.rest.ConnectedChannelsApi
import com.evrilin.data.api.service.rest.CustomFieldsApi
import com.evrilin.data.api.service.rest.DashboardApi
import com.evrilin.data.api.service.rest.FlowApi
import com.evrilin.data.api.service.rest.InvitationApi
import com.evrilin.data.api.service.rest.LiveChatApi
import com.evrilin.data.api.service.rest.ScheduledMessagesApi
import com.evrilin.data.api.service.rest.SequenceApi
import com.evrilin.data.api.service.rest.SettingsApi
import com.evrilin.data.api.service.rest.SmartSegmentApi
import com.evrilin.data.api.service.rest.StoryApi
import com.evrilin.data.api.service.rest.SubscriberApi
import com.evrilin.data.api.service.rest.TagsApi
import com.evrilin.data.api.service.rest.UpdateScreenApi
import com.evrilin.data.api.service.rest.UserApi
import com.evrilin.data.api.service.rest.automation.AutomationApi
import com.evrilin.data.api.service.rest.automation.DefaultReplyApi
import com.evrilin.data.api.service.rest.automation.FennoZaApi
import com.evrilin.data.api.service.rest.automation.IceBreakersApi
import com.evrilin.data.api.service.rest.automation.KeywordApi
import com.evrilin.data.api.service.rest.automation.SelfServeSegmentApi
import com.evrilin.data.api.service.rest.automation.StoryReplyApi
import com.evrilin.data.api.service.rest.automation.WidgetApi
import com.evrilin.data.api.service.rest.snippet.SnippetApi
import com.evrilin.data.api.service.ws.dto.downstream.DownstreamMessageJsonReader
import com.evrilin.data.api.service.ws.dto.upstream.UpstreamMessageJsonReader
import com.evrilin.data.db.converter.payload.MessageSendAdditionalDataAdapterFactory
import com.evrilin.data.db.converter.payload.RecentAdapterFactory
import com.evrilin.data.prefs.DevPrefs
import com.evrilin.di.AnalyticsDispatcher
import com.evrilin.di.ApiDispatcher
import com.evrilin.di.CoilHttpClient
import com.evrilin.di.FileHttpClient
import com.evrilin.di.LongTimeoutRestHttpClient
import com.evrilin.di.LongTimeoutRetrofit
import com.evrilin.di.RestHttpClient
import com.evrilin.di.UserAgent
import com.evrilin.ex.addDebugInterceptor
import com.evrilin.moshi.ex.retrofit.MoshiEnumConverterFactory
import com.evrilin.moshi.ex.unknown.EnumWithUnknownJsonAdapterFactory
import com.evrilin.push.PushMessageJsonReader
import com.evrilin.ui.automations.base.data.AttachmentJsonReader
import com.evrilin.ui.automations.base.data.FlowMessageJsonReader
import com.evrilin.ui.automations.base.data.FlowQuestionAdapterJsonReader
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroApi
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroStatusDto
import com.evrilin.ui.automations.syvotro.base.data.SyvoTroTypeDto
import com.evrilin.ui.automations.list2.automation.data.AutomationActionsApi
import com.evrilin.ui.automations.list2.base.data.AutomationListApi
import com.evrilin.ui.automations.list2.basicautomations.data.BasicAutomationsApi
import com.evrilin.ui.automations.newautomation.data.AutomationStarterAdapterFactory
import com.evrilin.ui.automations.newautomation.data.AutomationStarterApi
import com.evrilin.ui.automations.results.metrics.common.data.AutomationMetricsApi
import com.evrilin.ui.billing.data.BillingIapApi
import com.evrilin.ui.home.data.HomeApi
import com.evrilin.ui.livechat.common.data.service.ConversationLabelsApi
import com.evrilin.ui.logout.data.LogoutInterceptor
import com.evrilin.ui.logout.domain.LogoutObserverHolder
import com.evrilin.ui.page.channels.data.ConnectedChannelsJsonReader
import com.evrilin.ui.signin.apple.data.AppleAuthResponseJsonReader
import com.evrilin.ui.signin.braze.BrazeApi
import com.evrilin.ui.signin.connect.facebook.data.ConnectFacebookApi
import com.evrilin.ui.signin.connect.instagram.data.ConnectInstagramApi
import com.evrilin.ui.signin.connect.tiktok.data.ConnectTikTokApi
import com.evrilin.ui.signin.google.data.GoogleAuthResponseJsonReader
import com.evrilin.ui.stories.pages.data.adapter.StoryBubbleJsonReader
import com.evrilin.ui.stories.pages.data.adapter.StoryPageLayerJsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create
import com.evrilin.data.api.service.rest.ArticleApi
import com.evrilin.data.api.service.rest.automation.WhatsAppAutomationApi

/**
 * Listing both nested modules here means any component that installs ApiModule also gets the
 * Application binding and the Gson-backed SyvoTro stack without naming them itself.
 */
@Module(includes = [ApiModule.ApplicationProviderModule::class, ApiModule.SyvoTroApiModule::class])
object ApiModule {

    /**
     * Unscoped, so every injection runs ApiEndpointFactory.create against the current DevPrefs and
     * wraps the result in a fresh ApiEndpointProvider; the app-scoped Retrofit instances below
     * read its url only once, when they are first built.
     */
    @Provides
    fun provideApiEndpoint(
        devPrefs: DevPrefs,
    ): ApiEndpointProvider = ApiEndpointFactory
        .create(devPrefs)
        .let(::ApiEndpointProvider)

    /**
     * Rebuilt on each injection, and only the OS release is read at runtime; on an Android 14
     * device, for example, the value ends in "(Build/6040001; Android 14)".
     */
    @Provides
    @UserAgent
    fun provideUserAgent(): String =
        "EvriLin Version/6.4.0 (Build/6040001; Android ${Build.VERSION.RELEASE})"

    /**
     * Default client behind the main Retrofit and the SyvoTro Retrofit. Network interceptors run
     * in the order added on the way out and in reverse on the way back. logoutInterceptor
     * therefore sees the request first and the response last. loggingInterceptor, added last, sees
     * the request after the auth, user-agent and Accept-Language steps, and it sees the raw
     * response first. Network interceptors are skipped for cache hits and run again for each
     * redirect or retry.
     */
    @RestHttpClient
    @AppScope
    @Provides
    fun provideRestOkHttpClient(
        authInterceptor: AuthInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        logoutInterceptor: LogoutInterceptor,
        apiStandInterceptor: ApiStandInterceptor,
        acceptLanguageInterceptor: AcceptLanguageInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .addDebugInterceptor(apiStandInterceptor)
        .addNetworkInterceptor(logoutInterceptor)
        .addNetworkInterceptor(authInterceptor)
        .addNetworkInterceptor(userAgentInterceptor)
        .addNetworkInterceptor(acceptLanguageInterceptor)
        .addNetworkInterceptor(loggingInterceptor)
        .build()

    /**
     * Same interceptor chain and connect and write timeouts as the default REST client. Only the
     * read timeout differs, 40 seconds instead of 20, so a response may stall twice as long
     * between reads before the call fails with a timeout. In this module it feeds only the
     * LongTimeoutRetrofit used by AiAssistantApi.
     */
    @LongTimeoutRestHttpClient
    @AppScope
    @Provides
    fun provideLongTimeoutRestOkHttpClient(
        authInterceptor: AuthInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        logoutInterceptor: LogoutInterceptor,
        apiStandInterceptor: ApiStandInterceptor,
        acceptLanguageInterceptor: AcceptLanguageInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(40, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .addDebugInterceptor(apiStandInterceptor)
        .addNetworkInterceptor(logoutInterceptor)
        .addNetworkInterceptor(authInterceptor)
        .addNetworkInterceptor(userAgentInterceptor)
        .addNetworkInterceptor(acceptLanguageInterceptor)
        .addNetworkInterceptor(loggingInterceptor)
        .build()

    /**
     * Carries no auth, user-agent, logout or language interceptor, only logging, so requests go
     * out with just the headers the caller sets. Its 60-second read timeout is the longest of the
     * clients here.
     */
    @FileHttpClient
    @AppScope
    @Provides
    fun provideFileOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .addNetworkInterceptor(loggingInterceptor)
        .build()

    /**
     * coilAuthInterceptor is added as an application interceptor, which runs once per call and
     * also sees cached responses, unlike the network interceptors above. No timeouts are set, so
     * OkHttp's 10-second defaults apply.
     */
    @CoilHttpClient
    @AppScope
    @Provides
    fun provideCoilOkHttpClient(
        coilAuthInterceptor: CoilAuthInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(coilAuthInterceptor)
        .build()

    /**
     * One instance is shared by the REST, long-timeout and file clients, so whatever level it
     * carries applies to all three. It is constructed with the library's default level.
     */
    @AppScope
    @Provides
    fun provideHttpLoggingInterceptor() = HttpLoggingInterceptor()

    /**
     * Moshi tries user-registered factories in the order they were added and uses the first that
     * returns an adapter. EnumWithUnknownJsonAdapterFactory, added first, therefore claims enum
     * types before any later reader. KotlinJsonAdapterFactory, appended last by the helper, only
     * serves types that none of these handle.
     */
    @AppScope
    @Provides
    fun provideMoshi(): Moshi = moshi {
        add(EnumWithUnknownJsonAdapterFactory)

        add(PageJsonReader)
        add(ChannelJsonReader)
        add(ChannelProfileJsonReader)
        add(MessageJsonReader)
        add(PushMessageJsonReader)
        add(DownstreamMessageJsonReader)
        add(UpstreamMessageJsonReader)
        add(CufJsonReader)
        // Readers that parse nested content get their own Moshi built by the helper. Here the
        // story-layer reader gets one that knows StoryBubbleJsonReader, and the bubble reader gets
        // a plain one with only the Kotlin reflection factory. These inner instances do not
        // include the adapters registered on the outer Moshi, such as the enum factory.
        add(StoryPageLayerJsonReader(moshi { add(StoryBubbleJsonReader(moshi())) }))
        add(AppleAuthResponseJsonReader(moshi()))
        add(GoogleAuthResponseJsonReader(moshi()))
        add(ConnectedChannelsJsonReader(moshi()))
        add(IgPostJsonReader(moshi()))
        add(FlowTriggersJsonReader)
        add(FlowTriggersJsonReader.WidgetPolymorphicAdapterFactory)
        // The flow-message reader and the publish adapter each receive a separate inner Moshi
        // holding attachment and question readers. Those two readers are constructed anew for each
        // one rather than shared.
        add(FlowMessageJsonReader(moshi {
            add(AttachmentJsonReader(moshi()))
            add(FlowQuestionAdapterJsonReader(moshi()))
        }))
        add(PublishFlowMessageJsonAdapter(moshi {
            add(AttachmentJsonReader(moshi()))
            add(FlowQuestionAdapterJsonReader(moshi()))
        }))
        // AttachmentJsonReader is also registered directly on the outer Moshi, so attachments
        // parsed outside flow messages are resolved through this registration.
        add(AttachmentJsonReader(moshi()))
        add(FirstAutomationMessageAdapterFactory)
        add(MessageSendAdditionalDataAdapterFactory)
        add(RecentAdapterFactory)
        add(AutomationStarterAdapterFactory)
    }

    /**
     * Applies fn to a fresh builder, then appends the Kotlin reflection factory and builds, so
     * that factory is always last in lookup order. The default lambda returns the builder
     * unchanged, which gives a Moshi with only the reflection factory and Moshi's built-in
     * adapters. fn's return value is what gets built, so it must end with the builder itself, as
     * each add call returns it.
     */
    private fun moshi(fn: Moshi.Builder.() -> Moshi.Builder = { this }): Moshi = fn(Moshi.Builder())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * A single converter factory wraps the shared Moshi and is reused by both unqualified
     * Retrofits. The SyvoTro stack has its own named factory, and the qualifier keeps the two
     * bindings from colliding.
     */
    @AppScope
    @Provides
    fun provideRetrofitConverterFactory(moshi: Moshi): Converter.Factory =
        MoshiConverterFactoryWrapper(MoshiConverterFactory.create(moshi))

    /**
     * Retrofit asks converter factories in the order added and takes the first converter returned,
     * so MoshiEnumConverterFactory is consulted only for conversions the wrapped Moshi factory
     * declines. baseUrl rejects a URL whose path does not end in '/', so a malformed endpoint
     * fails here, at construction.
     */
    @AppScope
    @Provides
    fun provideRetrofit(
        apiEndpointProvider: ApiEndpointProvider,
        @RestHttpClient httpClient: OkHttpClient,
        converterFactory: Converter.Factory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(apiEndpointProvider.url)
        .client(httpClient)
        .addConverterFactory(converterFactory)
        .addConverterFactory(MoshiEnumConverterFactory)
        .build()

    /**
     * Identical to the default Retrofit apart from the injected client, so both share the same
     * endpoint, converters and JSON rules; only the read timeout differs.
     */
    @LongTimeoutRetrofit
    @AppScope
    @Provides
    fun provideLongTimeoutRetrofit(
        apiEndpointProvider: ApiEndpointProvider,
        @LongTimeoutRestHttpClient httpClient: OkHttpClient,
        converterFactory: Converter.Factory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(apiEndpointProvider.url)
        .client(httpClient)
        .addConverterFactory(converterFactory)
        .addConverterFactory(MoshiEnumConverterFactory)
        .build()

    /**
     * Backed by one thread, so every coroutine dispatched here runs one after another, and a
     * blocking call stalls all others on it. Because the executor is a ScheduledExecutorService,
     * kotlinx also uses it to schedule delay.
     */
    @ApiDispatcher
    @AppScope
    @Provides
    fun provideApiDispatcher(): CoroutineDispatcher = Executors
        .newSingleThreadScheduledExecutor { r -> Thread(r, "mc-api-dispatcher").apply { priority = Thread.NORM_PRIORITY } }
        .asCoroutineDispatcher()

    /**
     * Kept separate from the API dispatcher so that analytics work queues on its own thread and
     * never waits behind API calls, and the reverse.
     */
    @AnalyticsDispatcher
    @AppScope
    @Provides
    fun provideAnalyticsDispatcher(): CoroutineDispatcher = Executors
        .newSingleThreadScheduledExecutor { r -> Thread(r, "mc-analytics-dispatcher").apply { priority = Thread.NORM_PRIORITY } }
        .asCoroutineDispatcher()

    /**
     * create() is Retrofit's reified Kotlin extension, which infers the interface from the return
     * type. Because this binding is app-scoped, the proxy is built once and shared.
     */
    @AppScope
    @Provides
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create()

    @AppScope
    @Provides
    fun provideBrazeApi(retrofit: Retrofit): BrazeApi = retrofit.create()

    @AppScope
    @Provides
    fun provideAnalyticsApi(retrofit: Retrofit): AnalyticsApi = retrofit.create()

    @AppScope
    @Provides
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create()

    @AppScope
    @Provides
    fun provideConversationsApi(retrofit: Retrofit): LiveChatApi = retrofit.create()

    @AppScope
    @Provides
    fun provideLabelsApi(retrofit: Retrofit): ConversationLabelsApi = retrofit.create()

    @AppScope
    @Provides
    fun provideAttachApi(retrofit: Retrofit): AttachApi = retrofit.create()

    @AppScope
    @Provides
    fun provideSettingsApi(retrofit: Retrofit): SettingsApi = retrofit.create()

    @AppScope
    @Provides
    fun provideConfigApi(retrofit: Retrofit): ConfigApi = retrofit.create()

    @AppScope
    @Provides
    fun provideFlowsApi(retrofit: Retrofit): FlowApi = retrofit.create()

    @AppScope
    @Provides
    fun provideSelfServeSegmentApi(retrofit: Retrofit): SelfServeSegmentApi = retrofit.create()

    @AppScope
    @Provides
    fun provideSubscriberApi(retrofit: Retrofit): SubscriberApi = retrofit.create()

    @AppScope
    @Provides
    fun provideUpdateScreenApi(retrofit: Retrofit): UpdateScreenApi = retrofit.create()

    @AppScope
    @Provides
    fun provideTagsApi(retrofit: Retrofit): TagsApi = retrofit.create()

    @AppScope
    @Provides
    fun provideSequencesApi(retrofit: Retrofit): SequenceApi = retrofit.create()

    @AppScope
    @Provides
    fun provideAudienceApi(retrofit: Retrofit): AudienceApi = retrofit.create()

    @AppScope
    @Provides
    fun provideSmartSegmentApi(retrofit: Retrofit): SmartSegmentApi = retrofit.create()

    @AppScope
    @Provides
    fun provideStoriesApi(retrofit: Retrofit): StoryApi = retrofit.create()

    @AppScope
    @Provides
    fun provideCustomFieldsApi(retrofit: Retrofit): CustomFieldsApi = retrofit.create()

    @AppScope
    @Provides
    fun provideDashboardApi(retrofit: Retrofit): DashboardApi = retrofit.create()

    @AppScope
    @Provides
    fun provideConnectedChannelsApi(retrofit: Retrofit): ConnectedChannelsApi = retrofit.create()

    @AppScope
    @Provides
    fun provideBillingIapApi(retrofit: Retrofit): BillingIapApi = retrofit.create()

    @AppScope
    @Provides
    fun provideInvitationApi(retrofit: Retrofit): InvitationApi = retrofit.create()

    @AppScope
    @Provides
    fun provideDefaultReplyApi(retrofit: Retrofit): DefaultReplyApi = retrofit.create()

    @AppScope
    @Provides
    fun provideAutomationApi(retrofit: Retrofit): AutomationApi = retrofit.create()

    @AppScope
    @Provides
    fun provideKeywordApi(retrofit: Retrofit): KeywordApi = retrofit.create()

    @AppScope
    @Provides
    fun provideStoryReplyApi(retrofit: Retrofit): StoryReplyApi = retrofit.create()

    @AppScope
    @Provides
    fun provideFennoZaApi(retrofit: Retrofit): FennoZaApi = retrofit.create()

    @AppScope
    @Provides
    fun provideWidgetApi(retrofit: Retrofit): WidgetApi = retrofit.create()

    @AppScope
    @Provides
    fun provideLanviNiaApi(retrofit: Retrofit): IceBreakersApi = retrofit.create()

    @AppScope
    @Provides
    fun provideSnippetApi(retrofit: Retrofit): SnippetApi = retrofit.create()

    @AppScope
    @Provides
    fun provideScheduledMessagesApi(retrofit: Retrofit): ScheduledMessagesApi = retrofit.create()

    @AppScope
    @Provides
    fun provideHomeApi(retrofit: Retrofit): HomeApi = retrofit.create()

    /**
     * The only service here on the LongTimeoutRetrofit, so its calls get the 40-second read
     * timeout.
     */
    @AppScope
    @Provides
    fun provideAiAssistantApi(
        @LongTimeoutRetrofit retrofit: Retrofit
    ): AiAssistantApi = retrofit.create()

    @AppScope
    @Provides
    fun provideConnectInstagramApi(retrofit: Retrofit): ConnectInstagramApi = retrofit.create()

    @AppScope
    @Provides
    fun provideConnectFacebookApi(retrofit: Retrofit): ConnectFacebookApi = retrofit.create()

    @AppScope
    @Provides
    fun provideConnectTikTokApi(retrofit: Retrofit): ConnectTikTokApi = retrofit.create()

    /**
     * These providers are unscoped, so each injection calls create again and returns a new proxy.
     * Retrofit caches parsed service methods per Retrofit instance, so the repeated cost is mainly
     * the proxy itself.
     */
    @Provides
    fun provideAutomationResultsApi(retrofit: Retrofit): AutomationMetricsApi = retrofit.create()

    @Provides
    fun provideAutomationListApi(retrofit: Retrofit): AutomationListApi = retrofit.create()

    @Provides
    fun provideAutomationActionsApi(retrofit: Retrofit): AutomationActionsApi = retrofit.create()

    @Provides
    fun provideBasicAutomationsApi(retrofit: Retrofit): BasicAutomationsApi = retrofit.create()

    @Provides
    fun provideAutomationStarterApi(retrofit: Retrofit): AutomationStarterApi = retrofit.create()

    // The bindings of ApiModule_ProvideEducationApiFactory and ApiModule_ProvideWhatsAppAutomationApiFactory, which
    // ArticlesRepository_Factory and CreateWhatsAppFlowUC_Factory take.
    @Provides
    fun provideEducationApi(retrofit: Retrofit): ArticleApi = retrofit.create()

    @Provides
    fun provideWhatsAppAutomationApi(retrofit: Retrofit): WhatsAppAutomationApi = retrofit.create()

    /**
     * App-scoped, so every consumer in the component gets the same holder instance.
     */
    @AppScope
    @Provides
    fun provideLogoutObserverHolder() = LogoutObserverHolder()

    /**
     * This binds EvriLinApplication so that anything asking for a plain Application receives the
     * app instance.
     */
    @Module
    interface ApplicationProviderModule {
        // A @Binds method needs no body: Dagger serves Application requests from the
        // EvriLinApplication binding, which must be present in the component.
        @Binds
        fun provideApplication(application: EvriLinApplication): Application
    }

    /**
     * A self-contained Gson stack for SyvoTroApi. Every binding is qualified by name, so it does
     * not clash with the unqualified Moshi-based Converter.Factory and Retrofit above.
     */
    @Module
    object SyvoTroApiModule {
        /**
         * LONG_OR_DOUBLE governs numbers read into untyped targets such as Object or Map values: 5
         * becomes Long 5 and 5.5 becomes Double 5.5, where Gson's default would turn 5 into Double
         * 5.0. serializeNulls writes null fields as explicit JSON nulls instead of dropping them,
         * which changes request bodies. The two registered adapters take over from reflection for
         * the status and type DTOs.
         */
        @AppScope
        @Provides
        @Named("EB_Gson")
        fun provideGson(): Gson = GsonBuilder()
            .registerTypeAdapter(SyvoTroStatusDto::class.java, SyvoTroStatusDto.GsonAdapter)
            .registerTypeAdapter(SyvoTroTypeDto::class.java, SyvoTroTypeDto.GsonAdapter)
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls()
            .create()

        @AppScope
        @Provides
        @Named("EB_Gson_CF")
        fun provideRetrofitConverterFactory(@Named("EB_Gson") gson: Gson): Converter.Factory =
            GsonConverterFactory.create(gson)

        /**
         * Shares the endpoint and the default REST client, so it gets the same interceptors and
         * timeouts. Only conversion differs: Gson's factory is asked first, and
         * MoshiEnumConverterFactory handles only what Gson's factory declines.
         */
        @AppScope
        @Provides
        @Named("EB_Retrofit")
        fun provideRetrofit(
            apiEndpointProvider: ApiEndpointProvider,
            @RestHttpClient httpClient: OkHttpClient,
            @Named("EB_Gson_CF") converterFactory: Converter.Factory
        ): Retrofit = Retrofit.Builder()
            .baseUrl(apiEndpointProvider.url)
            .client(httpClient)
            .addConverterFactory(converterFactory)
            .addConverterFactory(MoshiEnumConverterFactory)
            .build()

        /**
         * The only consumer of the named Retrofit in this module, so SyvoTroApi bodies go through
         * the Gson configuration above rather than the shared Moshi.
         */
        @AppScope
        @Provides
        fun provideSyvoTroApi(@Named("EB_Retrofit") retrofit: Retrofit): SyvoTroApi = retrofit.create()
    }
}
